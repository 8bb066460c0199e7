/*
 * Presents an already-built list of paths as a DirectoryStream that hands out the list's iterator
 * at most once and only before the stream is closed.
 */
package unnamed;

import java.nio.file.DirectoryStream;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;

public class PathDirectoryStream implements DirectoryStream<Path> {
    public final List<Path> paths;
    public boolean closed;
    public boolean iteratorTaken;

    public PathDirectoryStream(List<Path> paths) {
        this.paths = paths;
    }

    @Override
    public void close() {
        // Only sets the flag; an iterator taken earlier keeps working over the list.
        this.closed = true;
    }

    @Override
    public Iterator<Path> iterator() {
        if (closed) {
            StateErrors.fail("closed");
        } else if (iteratorTaken) {
            StateErrors.fail("iterator already taken");
        } else {
            iteratorTaken = true;
            return paths.iterator();
        }
        return null;
    }
}
