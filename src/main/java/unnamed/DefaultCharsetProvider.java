/*
 * Passes null to its parent and always returns the JVM default charset, so the result follows the
 * platform setting.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DefaultCharsetProvider extends CharsetProvider {
   public DefaultCharsetProvider() {
      super(null);
   }

   @Override
   public Charset getCharset() {
      return Charset.defaultCharset();
   }
}
