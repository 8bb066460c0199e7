package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Makes the nodes of a tree from the values of a walk (FileSequences.toFileList). */
public interface TreeNodeFactory<T, N> {
    N createNode(T value);

    /** Whether a value gets a node of its own, to which the values under it are added. */
    boolean isBranch(T value);

    /** Adds a value found under parent's value; a branch's node is made first. */
    default void addChild(N parent, T child) {
    }

    /** The nodes the tree shows, in the order the walk met them. */
    default List<N> collectRoots(Map<T, N> children) {
        return new ArrayList<>(children.values());
    }
}
