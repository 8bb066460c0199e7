/*
 * Raises Jackson's checked JsonParseException from a method with no throws clause, by rethrowing
 * it through sneakyThrow's unchecked generic cast.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParseException;

public final class JsonParseExceptionThrower {

  public static void throwJsonParseException(com.fasterxml.jackson.core.JsonParser jsonReader, String message) {
    try {
      throw new JsonParseException(jsonReader, message);
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally, so this throw is never reached at run time; it only
      // lets the method end without a return value.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
