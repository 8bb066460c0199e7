/*
 * Throws an UnsupportedDataTypeException whose message is the prefix followed directly by the
 * item, with no separator; a null item appends "null".
 */
package unnamed;

import jakarta.activation.UnsupportedDataTypeException;

public final class UnsupportedTypeErrors {
   public static void throwUnsupported(String prefix, Object item) throws UnsupportedDataTypeException {
      throw new UnsupportedDataTypeException(new StringBuilder(prefix).append(item).toString());
   }
}
