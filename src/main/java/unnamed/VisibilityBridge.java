package unnamed;

import core.kit.widget.state.StateManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityBridge {
    public static Unit syncVisibility(StateManager stateManager) {
        stateManager.showLoading();
        return Unit.INSTANCE;
    }

    /**
     * isShowing reads the state manager, and show switches it to the empty state. hide runs onHide
     * if one is given, and otherwise does nothing.
     */
    public static final Popup createVisibilityControl(final StateManager stateManager, final Function0<Unit> onHide) {
        stateManager.getClass();
        return new Popup() {
            @Override
            public boolean isShowing() {
                return stateManager.isSpecialController();
            }

            @Override
            public void hide() {
                Function0<Unit> thunk = onHide;
                if (thunk != null) {
                    thunk.invoke();
                }
            }

            @Override
            public void show() {
                stateManager.showEmpty();
            }
        };
    }

    public static Popup createVisibilityControlDefault(StateManager stateManager, Function0<Unit> thunk, int i, Object obj) {
        // Bit 0 of the mask selects the default hide action.
        if ((i & 1) != 0) {
            // The default hide action switches the manager back to loading.
            thunk = () -> syncVisibility(stateManager);
        }
        return createVisibilityControl(stateManager, thunk);
    }
}
