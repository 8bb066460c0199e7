package unnamed;

public final class SafeAccept {
    /**
     * Catches every Throwable from the consumer, Errors included, and logs it under tag str.
     */
    public static final void acceptSafely(androidx.core.util.Consumer<WorkerFailureInfo> consumer, WorkerFailureInfo workerFailureInfo, String str) {
        try {
            consumer.accept(workerFailureInfo);
        } catch (Throwable th) {
            Logger2.getInstance().error(str, "Exception handler threw an exception", th);
        }
    }
}
