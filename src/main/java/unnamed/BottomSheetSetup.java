/*
 * Configures the owner as a bottom sheet when this component is detached, after the superclass
 * step has run. Hiding the sheet dismisses the owner through expandSheet. Each behavior state
 * change sets skip-collapsed through expandBehavior. Width, height, gravity and animation are set
 * on the owner's style.
 */
package unnamed;

import android.view.Gravity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.Unit;

/**
 * Настраивает внешний вид нижнего листа.
 */
public final class BottomSheetSetup extends ViewOwnedComponent {

    @Override
    public void onDetached() {
        super.onDetached();
        getOwner().getSheet().setOnHideListener(() -> expandSheet(this));
        getOwner().getSheetConfig().setStartState(3);
        if (getOwner().isDismissing()) {
            getOwner().getStyle().setWidth(-1);
        } else {
            getOwner().getStyle().setWidth(-3);
        }
        Float width = getOwner().getSheetConfig().getLandscapeHeightPct();
        // Height is the screen height times the landscape fraction, truncated toward zero: 2000 px
        // times 0.45 gives 900. With no fraction set, the height is -1.
        final int HEIGHT = width != null ?
                (int)(AppInfoUtils.getScreenHeight(core.kit.CoreApp.Companion.getInstance()) * width)
                : -1;
        getOwner().getStyle().setHeight(HEIGHT);
        getOwner().getSheet().setOnStateChangedListener(BottomSheetSetup::expandBehavior);
        getOwner().getStyle().setGravity(Gravity.BOTTOM);
        getOwner().getStyle().setAnimStyle(StyleIds3.style1);
    }

    public static Unit expandSheet(BottomSheetSetup sheet) {
        sheet.getOwner().dismiss();
        return Unit.INSTANCE;
    }

    public static Unit expandBehavior(BottomSheetBehavior it) {
        it.setSkipCollapsed(true);
        return Unit.INSTANCE;
    }

}
