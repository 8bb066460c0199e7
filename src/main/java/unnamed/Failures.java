package unnamed;

public final class Failures {
    public static final Void fail(String str) {
        throw new IllegalStateException(str);
    }
}
