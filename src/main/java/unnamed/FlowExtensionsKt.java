package unnamed;

public final class FlowExtensionsKt {
    public static final FileSystemType flowOn(FileSystemType flow, LocalFile context) {
        // These calls throw NullPointerException at once if either argument is null.
        flow.getClass();
        context.getClass();
        return FlowOps.flowOn(context, flow, null, 4, null);
    }
}
