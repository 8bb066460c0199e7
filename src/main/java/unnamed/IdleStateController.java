/*
 * Controls the idle state and always reports IDLE as its target. onEvent marks the host not busy
 * and calls notifyStateDefault with default arguments, onExit marks the host busy again, and
 * checkRequest navigates to ActiveState, passing the received config.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class IdleStateController extends StateNotifierBase {

    @NonNull
    public final StateTarget state = StateTarget.IDLE;

    public IdleStateController() {
        super(null);
    }

    @Override
    @NonNull
    public StateTarget getStateTarget() {
        return state;
    }

    @Override
    public void checkRequest(@NonNull ServerConfig input) {
        super.checkRequest(input);
        Router.navigateDefault(this, ActiveState.class, input, false, 4, null);
    }

    @Override
    public void onEvent(@NonNull Object event) {
        super.onEvent(event);
        getHost().setBusy(false);
        StateNotifierBase.notifyStateDefault(this, null, null, 3, null);
    }

    @Override
    public void onExit() {
        super.onExit();
        getHost().setBusy(true);
    }

}
