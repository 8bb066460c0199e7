/*
 * Wraps a BufferedReader as a Kotlin Sequence of lines, reading ahead one line at a time inside
 * hasNext. Each call to iterator() creates a fresh iterator over the same reader, so a second pass
 * continues from wherever the reader was left rather than restarting.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;

// Lazily yields the lines of a reader, one per iteration step.
public final class LineIterable implements kotlin.sequences.Sequence<String> {
    public final BufferedReader reader;

    public LineIterable(BufferedReader reader) {
        this.reader = reader;
    }

    public static final BufferedReader getReader(LineIterable iterable) {
        return iterable.reader;
    }

    @Override
    public Iterator<String> iterator() {
        // nextLine caches a line read ahead but not yet returned; done latches once readLine gives
        // null, so the reader is not read past end of stream.
        final class LineIterator implements Iterator<String>, kotlin.jvm.internal.markers.KMappedMarker {
            public boolean done;
            public String nextLine;

            @Override
            public boolean hasNext() {
                try {
                    String line = this.nextLine;
                    // Repeated hasNext calls read nothing new while a line is cached. For input
                    // "a\nb": hasNext reads "a", next returns it, hasNext reads "b", next returns
                    // it, then hasNext sees null and sets done.
                    if (line == null && !done) {
                        line = LineIterable.getReader(LineIterable.this).readLine();
                        this.nextLine = line;
                        if (line == null) {
                            done = true;
                        }
                    }
                    return line != null;
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public String next() {
                if (hasNext()) {
                    String line = this.nextLine;
                    this.nextLine = null;
                    return line;
                }
                IteratorErrors.noSuchElement();
                return null;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
}
