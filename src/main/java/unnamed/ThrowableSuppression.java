/*
 * Reaches Throwable.addSuppressed and getSuppressed through reflection. The nested holder looks
 * both up once, when it is first accessed, and addSuppressed invokes the found method or does
 * nothing when none was found. Any failure of the call is rethrown as is, without wrapping.
 */
package unnamed;

import java.lang.reflect.Method;

public class ThrowableSuppression {

  public void addSuppressed(Throwable target, Throwable suppressed) {
    try {
      Method method = SuppressionMethods.addSuppressedMethod;

      if (method != null) {
        method.invoke(target, suppressed);
      }
    } catch (Throwable cause) {
      throw rethrow(cause);
    }
    

  }
  
  /**
   * The cast to T is erased, so the original Throwable, checked or not, propagates unchanged; the
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
    throw (T) cause;
  }
  
  public AbstractRandom newStrategy() {
    return new DefaultRandom();
  }

  public static final class SuppressionMethods {
    public static final SuppressionMethods INSTANCE;
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
      SuppressionMethods v = new SuppressionMethods();
      INSTANCE = v;
      Method[] methods = Throwable.class.getMethods();

      Method found = null;

      Method[] arr = methods;
      int index = 0;

      for(int length = arr.length; index < length; ++index) {
        Method it = arr[index];
        // Keeps the first addSuppressed whose parameter types, passed through ByteArrays.describe,
        // equal Throwable.class; getSuppressed below is matched by name only.
        if (Objects2.equal(it.getName(), "addSuppressed")) {
          Class[] parameterTypes = it.getParameterTypes();
          if (Objects2.equal(ByteArrays.describe(parameterTypes), Throwable.class)) {
            found = it;
            break;
          }
        }
      }
      
      addSuppressedMethod = found;
      found = null;
      Method[] candidates = methods;
      index = 0;

      for(int length = candidates.length; index < length; ++index) {
        Method it = candidates[index];
        if (Objects2.equal(it.getName(), "getSuppressed")) {
          found = it;
          break;
        }
      }
      getSuppressedMethod = found;
    }
  }

}
