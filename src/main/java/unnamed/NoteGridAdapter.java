package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The notes page's grid cells: a note's title, the start of its text and its date in the given
 * list's date style. The start of the text is read on the note's first bind and kept on the note.
 */
public final class NoteGridAdapter extends ItemDelegate<NoteFile, NoteGridAdapter.Holder> {
    public final DatePlace place;

    public NoteGridAdapter(DatePlace place) {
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
        if (contents == null) {
            // A note deleted since the list was loaded shows no text until the next load drops it.
            contents = item.getFile().exists() ? PreviewChapterTask.Companion.readPreviewText(item.getFile(), 400, null) : "";
            item.setContents(contents);
        }
        holder.preview.setText(contents);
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
