/*
 * Creates a Parser that reads its input from a given stream.
 */
package unnamed;

import java.io.InputStream;

public interface ParserFactory {
    public Parser parse(InputStream stream);
}
