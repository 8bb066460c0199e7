package unnamed;

public class NoopInvoker {
    /**
     * Invokes the static no-argument getNoop of class str; any failure, including a missing class
     * or method, returns t instead.
     */
    public static <T> T callNoop(T t, String str) {
        try {
            return (T) Class.forName(str).getDeclaredMethod("getNoop", (Class[]) null).invoke(null, (Object[]) null);
        } catch (Exception unused) {
            return t;
        }
    }
}
