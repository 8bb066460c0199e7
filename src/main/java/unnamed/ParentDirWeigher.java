package unnamed;

import java.io.File;
import java.util.Iterator;

/**
 * Weighs files by the index their parent folder gives them, else by last-modified time.
 **/
public final class ParentDirWeigher extends CachedDistanceComparator
        implements SortingComparator<File> {

    /**
     * First parent seen for a file without an index.
     */
    public File lastParent;

    public ParentDirWeigher() {
        super(true);
    }

    @Override
    public void reset() {
        lastParent = null;
    }

    @Override
    public double measure(File file) {
        int result;
        File parent = file.getParentFile();
        if (parent != null) {
            // A file indexed by its folder's order weighs that index.
            if ((result = MmkvConfigStore.getStaticValue().getPreferences().indexOf(parent, file)) >= 0) {
                return result;
            }
        }

        // No index for this file: remember its parent and fall back to last-modified time.
        if (lastParent == null) {
            lastParent = parent;
        }
        // Otherwise the weight is the last-modified time, negated when the order is not ascending.
        return file.lastModified() * (MmkvConfigStore.getConstValue().getPlaceNewChapterAtBottom() ? 1.0 : -1.0);
    }

    @Override
    public void drainDeferred(Iterator<?> it, UnaryFunction<Object, ? extends File> unboxer) {
        // The first unindexed parent is handed to applyOrder once and then cleared, so the next
        // pass starts empty.
        File focusedParent = lastParent;
        lastParent = null;
        if (focusedParent == null) {
            return;
        }
        MmkvConfigStore.getStaticValue().getPreferences().applyOrder(focusedParent, it, unboxer);
    }
}
