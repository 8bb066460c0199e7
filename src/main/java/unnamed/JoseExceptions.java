package unnamed;

import com.nimbusds.jose.JOSEException;

public final class JoseExceptions {
    /**
     * Always throws a checked JOSEException with message prefix followed by obj, and callers need not
     * declare it.
     */
    public static void fail(String prefix, Object obj) {
        try {
            throw new JOSEException(new StringBuilder(prefix).append(obj).toString());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Throws the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
