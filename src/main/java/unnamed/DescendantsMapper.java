package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/** Maps a view to an iterator over its children, or null when it is not a [ViewGroup]. */
public final class DescendantsMapper implements Mapper<View, Iterator<? extends View>> {
    public static final DescendantsMapper INSTANCE = new DescendantsMapper();

    @Override
    public final Iterator<View> invoke(View v) {
        // A null or non-group view fails instanceof and maps to null, not to an empty iterator.
        ViewGroup viewGroup = v instanceof ViewGroup ? (ViewGroup) v : null;
        if (viewGroup != null) {
            FileTree<View> children = ViewGroupKt.getChildrenSequence(viewGroup);
            if (children != null) {
                return children.iterator();
            }
        }
        return null;
    }
}
