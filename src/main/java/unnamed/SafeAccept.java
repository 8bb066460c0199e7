package unnamed;

public final class SafeAccept {
    /**
     * Catches every Throwable from the consumer, Errors included, and logs it under the given tag.
     */
    public static final void acceptSafely(androidx.core.util.Consumer<WorkerFailureInfo> consumer, WorkerFailureInfo workerFailureInfo, String tag) {
        try {
            consumer.accept(workerFailureInfo);
        } catch (Throwable throwable) {
            Logger2.getInstance().error(tag, "Exception handler threw an exception", throwable);
        }
    }
}
