package core.writer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.MultiTypeAdapter;

/**
 * The book page's list of books and the notes page's grid of notes.
 */
public class ColumnView extends RecyclerView {

    public ColumnView(Context context) {
        super(context);
    }

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean hasAdapter() {
        return getAdapter() != null;
    }

    /** The list's adapter; a first call sets a new one on the list. */
    public MultiTypeAdapter getMultiTypeAdapter() {
        if (!(getAdapter() instanceof MultiTypeAdapter)) {
            setAdapter(new MultiTypeAdapter());
        }
        return (MultiTypeAdapter) getAdapter();
    }
}
