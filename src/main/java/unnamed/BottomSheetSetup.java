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
        getOwner().getSheetController().addCallback(() -> expandSheet(this));
        getOwner().getLayoutSpec().setMode(3);
        if (getOwner().isFullSize()) {
            getOwner().getWindowParams().setWidth(-1);
        } else {
            getOwner().getWindowParams().setWidth(-3);
        }
        Float width = getOwner().getLayoutSpec().getSizeFraction();
        final int HEIGHT = width != null ?
                (int)(DisplayProperties.Companion.getCurrent().getScreenHeight() * width)
                : -1;
        getOwner().getWindowParams().setHeight(HEIGHT);
        getOwner().getSheetController().withBehavior(BottomSheetSetup::expandBehavior);
        getOwner().getWindowParams().setGravity(Gravity.BOTTOM);
        getOwner().getWindowParams().setAnimationStyle(StyleIds3.style1);
    }

    public static Unit expandSheet(BottomSheetSetup sheet) {
        sheet.getOwner().expandSheet();
        return Unit.INSTANCE;
    }

    public static Unit expandBehavior(BottomSheetBehavior it) {
        it.p0(true);
        return Unit.INSTANCE;
    }

}
