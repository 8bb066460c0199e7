/*
 * Relays emitted integer states to a touch trigger: state 1 shows it and state 2 hides it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateDispatcher
        implements Emitter {

    public final TouchTrigger target;

    public StateDispatcher(TouchTrigger target) {
        // Null check: a null target throws NullPointerException here.
        target.getClass();
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The value must be a Number, or this throws ClassCastException.
        return handleState(((Number) value).intValue(), continuation);
    }

    /**
     * Any other state, such as 0 or 3, is ignored.
     */
    public Object handleState(int state, Continuation<? super Unit> continuation) {
        switch (state) {
            case 1:
                target.show();
                break;
            case 2:
                target.hide();
                break;
        }
        return Unit.INSTANCE;
    }
}
