/*
 * Declares a string write step and a finish step, each able to throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoCallback {
    void write(String data) throws IOException;

    void finish() throws IOException;
}
