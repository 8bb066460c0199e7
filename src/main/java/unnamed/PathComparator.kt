/*
 * Orders path and file pairs by their path strings alone, ignoring the File.
 */
package unnamed

import java.io.File

class PathComparator : Comparator<Pair<String, File>> {
    override fun compare(lhs: Pair<String, File>, rhs: Pair<String, File>): Int {
        return lhs.first.compareTo(rhs.first);
    }
}
