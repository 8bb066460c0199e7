/*
 * Splits a varargs array whose last element may be a Throwable: getThrowable returns that element
 * only if it is a Throwable, and withoutLast copies every element but the last, whatever its type.
 */
package unnamed;

public class VarargsUtil {
    public static Throwable getThrowable(Object[] args) {
        if (args != null && args.length != 0) {
            Object last = args[args.length - 1];
            return last instanceof Throwable ? (Throwable) last : null;
        } else {
            return null;
        }
    }

    public static Object[] withoutLast(Object[] args) {
        if (args != null && args.length != 0) {
            int params = args.length - 1;
            Object[] shifted = new Object[params];
            // For a one-element array the result is empty and nothing is copied.
            if (params > 0) {
                System.arraycopy(args, 0, shifted, 0, params);
            }

            return shifted;
        } else {
            StateErrors.fail("non-sensical empty or null argument array");
            return null;
        }
    }
}
