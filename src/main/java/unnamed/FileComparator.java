/*
 * Base File comparator that orders nulls before non-null files and hands other pairs to
 * compareFiles, negating that result when reversed is set.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public abstract class FileComparator implements Comparator<File> {

    public boolean reversed;

    public abstract int compareFiles(File left, File right);

    @Override // java.util.Comparator
    public int compare(File left, File right) {
        if (left == null) {
            if (right == null) {
                return 0;
            }
            return -1;
        }
        if (right == null) {
            return 1;
        }
        // reversed negates only the compareFiles result, so nulls stay first: compare(null, f)
        // returns -1 even when reversed.
        int compare = compareFiles(left, right);
        return reversed ? -compare : compare;
    }

    public final void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
