package unnamed;

public abstract class BaseTask extends EngineHost {
    public Executor2 result;
    public TaskContext content;
    public Integer code;

    public final TaskContext requireContent() {
        TaskContext loginContent = this.content;
        if (loginContent != null) {
            return loginContent;
        }
        // The null return below is reached only if ErrorReporter.fail returns. The same holds for
        // the other require methods.
        ErrorReporter.fail("Required value was null.");
        return null;
    }

    public final Executor2 requireResult() {
        Executor2 callbacks = this.result;
        if (callbacks != null) {
            return callbacks;
        }
        ErrorReporter.fail("Required value was null.");
        return null;
    }

    public final int requireCode() {
        Integer num = this.code;
        if (num != null) {
            return num.intValue();
        }
        ErrorReporter.fail("Required value was null.");
        return 0;
    }

    @Override
    public void onExit() {
        super.onExit();
        // All three fields are cleared on exit, so require* calls afterwards hit the null path.
        this.result = null;
        this.content = null;
        this.code = null;
    }

    @Override
    public Executor2 getCallbacks() {
        return this.result;
    }

    public TaskContext getContent() {
        return this.content;
    }

    @Override
    public void onEvent(Object event) {
        // super.onEvent runs before the fields are replaced.
        super.onEvent(event);
        ResultHolder resultHolder;
        // The result comes from a ResultHolder's non-null result. Failing that, it is the event
        // itself if it is an Executor2; otherwise it is null.
        if (event instanceof ResultHolder) {
            resultHolder = (ResultHolder) event;
        } else {
            resultHolder = null;
        }
        Executor2 eventResult;
        if (resultHolder == null || (eventResult = resultHolder.getResult()) == null) {
            if (event instanceof Executor2) {
                eventResult = (Executor2) event;
            } else {
                eventResult = null;
            }
        }
        this.result = eventResult;
        ContentHolder contentHolder;
        if (event instanceof ContentHolder) {
            contentHolder = (ContentHolder) event;
        } else {
            contentHolder = null;
        }
        TaskContext eventContent;
        // Content follows the same fallback order as the result.
        if (contentHolder == null || (eventContent = contentHolder.getContent()) == null) {
            if (event instanceof TaskContext) {
                eventContent = (TaskContext) event;
            } else {
                eventContent = null;
            }
        }
        this.content = eventContent;
        CodeHolder codeHolder;
        if (event instanceof CodeHolder) {
            codeHolder = (CodeHolder) event;
        } else {
            codeHolder = null;
        }
        // code becomes null unless the event is a CodeHolder.
        this.code = codeHolder != null ? Integer.valueOf(codeHolder.getCode()) : null;
        // Every event overwrites all three fields. An event with no result is reported through
        // ThrowHelper5 after the fields have already been set.
        if (this.result == null) {
            ThrowHelper5.throwIllegalState("Failed to parse speech from params ", event);
        }
    }
}
