package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/**
 * The notes page's grid cells: a note's title, the start of its text and its date in the given
 * list's date style. The text is read in the owner's scope on the first bind and kept on the note.
 */
public final class NoteGridAdapter extends ItemDelegate<NoteFile, NoteGridAdapter.Holder> {
    public final LifecycleOwner owner;
    public final DatePlace place;

    public NoteGridAdapter(LifecycleOwner owner, DatePlace place) {
        this.owner = owner;
        this.place = place;
    }

    @Override
    public Holder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(LayoutIds.noteGridItem, parent, false));
    }

    @Override
    public void bindViewHolder(Holder holder, int position, NoteFile item) {
        holder.title.setText(item.getName());
        holder.date.setText(item.readContent(place));
        CharSequence contents = item.getContents();
        holder.preview.setText(contents != null ? contents : "");
        if (contents == null) {
            FlowBuilder.createTask(TaskExtKt.simplify(new PreviewChapterTask(), new PreviewChapterTask.Params(item.getFile(), 400, null)),
                            LifecycleScopes.getLifecycleScope(owner))
                    .onSuccess(text -> onPreviewLoaded(this, item, (CharSequence) text))
                    .start();
        }
    }

    public static Unit onPreviewLoaded(NoteGridAdapter adapter, NoteFile item, CharSequence text) {
        item.setContents(text);
        // The note may have left the list while its text was read.
        int index = adapter.getAdapter().indexOf(item);
        if (index >= 0) {
            adapter.getAdapter().notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView preview;
        public final TextView date;

        public Holder(View view) {
            super(view);
            this.title = view.findViewById(ResourceIds12.gridNoteTitle);
            this.preview = view.findViewById(ResourceIds12.gridNotePreview);
            this.date = view.findViewById(ResourceIds12.gridNoteDate);
        }
    }
}
