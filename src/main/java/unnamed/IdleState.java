/*
 * Engine host that always reports the IDLE request, opens SpeechEngine on start, and stores an
 * Integer result that decides whether it can be cancelled.
 */
package unnamed;

public final class IdleState extends EngineHost {
    public final IdleStateEnum state = IdleStateEnum.IDLE;
    public Integer value;

    @Override
    public IdleStateEnum getRequest() {
        return state;
    }

    @Override
    public void onStart() {
        super.onStart();
        Router.navigateDefault(this, SpeechEngine.class, null, false, 6, null);
    }

    @Override
    public boolean isCancelable() {
        Integer num = this.value;
        // True only for a non-null value other than 0: null or 0 gives false, 3 gives true.
        return num != null && (num == null || num.intValue() != 0);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // A result that is not an Integer clears the value to null.
        this.value = result instanceof Integer ? (Integer) result : null;
        EngineHost.notifyStatusDefault(this, false, 1, null);
    }
}
