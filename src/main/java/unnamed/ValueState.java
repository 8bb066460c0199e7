/*
 * Holds the latest Integer result of an engine controller and reports changes. Cancelling routes
 * to SpeechController.
 */
package unnamed;

public final class ValueState extends BaseEngineController {

    public final EngineState engineState = EngineState.IDLE;
    public Integer value;

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Mask 6 leaves two optional arguments of transitionTo at their defaults.
        Router.transitionTo$default(this, SpeechController.class, null, false, 6, null);
    }

    @Override
    public EngineState getEngineConfig() {
        return this.engineState;
    }

    @Override
    public boolean isRetryable() {
        Integer current = this.value;
        // Retryable only when a value exists and is nonzero. For example, null gives false, 0
        // gives false and 5 gives true.
        return current != null && (current == null || current != 0);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        Integer newValue;
        if (result instanceof Integer) {
            // Results that are not Integers clear the value to null, which makes isRetryable
            // false.
            newValue = (Integer) result;
        } else {
            newValue = null;
        }

        this.value = newValue;
        BaseEngineController.notifyChanged$default(this, false, 1, null);
    }
}
