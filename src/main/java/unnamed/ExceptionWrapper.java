package unnamed;

public final class ExceptionWrapper {

    public static final Object wrapException(Throwable th) {
        th.getClass();
        return new Result6.SpeedManagerByExoPlayer(th);
    }

    public static final void throwIfFailure(Object obj) {
        if (obj instanceof Result6.SpeedManagerByExoPlayer) {
            throw sneakyThrow(((Result6.SpeedManagerByExoPlayer) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
