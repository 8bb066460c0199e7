package unnamed;

import java.security.spec.InvalidKeySpecException;

public final class SneakyThrow {
  /**
   * Throws an {@link InvalidKeySpecException} carrying the text of the given object,
   * without declaring the checked exception.
   */
  public static void throwInvalidKey(Object key) {
    try{
      throw new InvalidKeySpecException(key.toString());
    }catch(Throwable t){
      throw uncheck(t);
    }
  }

  private static <T extends Throwable> RuntimeException uncheck(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
