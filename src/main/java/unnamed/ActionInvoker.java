package unnamed;

public final class ActionInvoker extends WeakRefTask {
    public ActionInvoker(ResultFunction<UnitValue> action) {
        super(action);
    }

    @Override
    public void invoke(Object action) {
        // Bridge from the untyped call. An argument that is not a ResultFunction fails the cast.
        invoke((ResultFunction) action);
    }

    public void invoke(ResultFunction<UnitValue> action) {
        action.invoke();
    }
}
