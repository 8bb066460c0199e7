package unnamed;

import java.io.IOException;

public final class Sneaky {
    // Throws the checked IOException without declaring it.
    public static void throwIoException(String prefix, Object value) {
        try {
            // The message is prefix followed by value as text; for example "bad " and 5 give "bad 5".
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable thrown) {
            // The cast to T is erased, so the checked exception escapes undeclared. The return
            // type only gives the throw statement an expression.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
