package unnamed;

import core.kit.widget.state.StateDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityBridge {
    public static Unit syncVisibility(StateDelegate stateManager) {
        // Only a loading layer that still shows gives way to the content: a layer the finished
        // work chose meanwhile (empty, error) stays.
        if (stateManager.isLoadingPresenter()) {
            stateManager.showContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * isShowing tells whether the loading layer shows, and show switches to it. hide runs onHide if
     * one is given, and otherwise does nothing.
     */
    public static final Popup createVisibilityControl(final StateDelegate stateManager, final Function0<Unit> onHide) {
        stateManager.getClass();
        return new Popup() {
            @Override
            public boolean isShowing() {
                return stateManager.isLoadingPresenter();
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
                stateManager.showLoading();
            }
        };
    }

    public static Popup createVisibilityControlDefault(StateDelegate stateManager, Function0<Unit> thunk, int mask, Object unused) {
        // Bit 0 of the mask selects the default hide action.
        if ((mask & 1) != 0) {
            // The default hide action switches back to the content.
            thunk = () -> syncVisibility(stateManager);
        }
        return createVisibilityControl(stateManager, thunk);
    }
}
