/*
 * Source that yields one line of text per call and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface LineReader2 {
    String readLine() throws IOException;
}
