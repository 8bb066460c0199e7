package unnamed;

public class NoopInvoker {
    /**
     * Invokes the static no-argument getNoop of class className; any failure, including a missing class
     * or method, returns fallback instead.
     */
    public static <T> T callNoop(T fallback, String className) {
        try {
            return (T) Class.forName(className).getDeclaredMethod("getNoop", (Class[]) null).invoke(null, (Object[]) null);
        } catch (Exception unused) {
            return fallback;
        }
    }
}
