/*
 * Treats a folder as selected when ExpandedState marks its full path as expanded, so selection and
 * expansion are one flag keyed by path. toggle reads the flag, writes its inverse and returns the
 * new value. collectExpanded uses the same check to decide which folders add their chapters after
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TreeSelections {
    public static final boolean toggle(ExpandedState state, Folder element) {
        state.getClass();
        element.getClass();
        boolean current = TreeSelections.isSelected(state, element);
        TreeSelections.setSelected(state, element, !current);
        return !current;
    }

    // Flattens the folders, following each expanded folder with its chapters.
    public static final List<Object> collectExpanded(
            ExpandedState state,
            List<Folder> value
    ) {
        state.getClass();
        // Null and empty input both return early with CollectionsKt.emptyList().
        if (value == null || value.isEmpty())
            return CollectionsKt.emptyList();

        List<Object> output = new ArrayList<>();
        for (Folder element : value) {
            output.add(element);
            // Folders with the same full path share one flag, so expanding one expands them all.
            if (TreeSelections.isSelected(state, element)) {
                output.addAll(element.getChapters());
            }
        }
        return output;
    }

    public static final boolean isSelected(ExpandedState state, Folder element) {
        state.getClass();
        element.getClass();
        return state.isExpanded(element.getFullPath());
    }

    public static final void setSelected(ExpandedState state, Folder element, boolean expanded) {
        state.getClass();
        element.getClass();
        state.setExpanded(element.getFullPath(), expanded);
    }
}
