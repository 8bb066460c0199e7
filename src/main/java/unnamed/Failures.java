package unnamed;

public final class Failures {
    public static final Void fail(String str) {
        return FailureSupport.fail(str);
    }
}
