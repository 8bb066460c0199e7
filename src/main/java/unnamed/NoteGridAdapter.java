package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The notes page's grid cells: a note's title, the start of its text and its date in the given
 * list's date style. The start of the text loads off the main thread in the owner's scope, as the
 * chapters' previews do, and is kept in the preview cache under the note's path and last change.
 */
public final class NoteGridAdapter extends BaseListAdapter<NoteFile, CharSequence, NoteGridAdapter.Holder> implements StringCodec<NoteFile> {
    public final DatePlace place;
    public final AsyncCache<NoteFile, CharSequence> differ;

    public NoteGridAdapter(LifecycleOwner owner, DatePlace place) {
        this.place = place;
        this.differ = new LoadRequestProvider<NoteFile, CharSequence>(LifecycleScopes.getLifecycleScope(owner)) {
            @Override
            public LoadRequest<CharSequence> provide(NoteFile note) {
                return PreviewChapterTask.Companion.createTask(getScope(), note.getFile(), 400, null);
            }
        };
    }

    @Override
    public Holder createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(LayoutIds.noteGridItem, parent, false));
    }

    @Override
    public AsyncCache<NoteFile, CharSequence> getDiffer() {
        return differ;
    }

    @Override
    public Mapping<NoteFile, CharSequence> getSelector() {
        return this;
    }

    @Override
    public void bindChapter(Holder holder, NoteFile item) {
        holder.title.setText(item.getName());
        holder.date.setText(item.readContent(place));
    }

    @Override
    public void bindTitle(Holder holder, NoteFile item, CharSequence text) {
        item.setContents(text);
        holder.preview.setText(text);
    }

    @Override
    public void bindChapterNumber(Holder holder, NoteFile item) {
        // A note deleted since the list was loaded keeps no text: its load fails and the cell
        // stays empty until the next load drops it.
        holder.preview.setText(item.getContents());
    }

    @Override
    public CharSequence apply(NoteFile note) {
        return encode(note);
    }

    @Override
    public String toKey(NoteFile note) {
        return PreviewTextCache.INSTANCE.keyFor(note.getFile());
    }

    @Override
    public void put(NoteFile note, CharSequence text) {
        decode(note, text);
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
