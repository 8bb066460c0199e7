/*
 * Contract for turning an input stream into a RuleSet.
 */
package unnamed;

import java.io.InputStream;

public interface ParserFactory3 {
    RuleSet parse(InputStream byteArrayInputStream);
}
