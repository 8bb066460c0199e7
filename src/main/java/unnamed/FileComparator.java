package unnamed;

import java.io.File;
import java.util.Comparator;

public abstract class FileComparator implements Comparator<File> {

    public boolean reversed;

    public abstract int compareFiles(File file, File file2);

    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        // Nulls always sort first, even when reversed, because reversal applies only to the result
        // of compareFiles. Two nulls compare equal.
        if (file == null) {
            if (file2 == null) {
                return 0;
            }
            return -1;
        }
        if (file2 == null) {
            return 1;
        }
        int compare = compareFiles(file, file2);
        return reversed ? -compare : compare;
    }

    public final void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
