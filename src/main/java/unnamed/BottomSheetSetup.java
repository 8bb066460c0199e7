package unnamed;

import android.view.Gravity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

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

    public static w89 expandSheet(BottomSheetSetup sheet) {
        sheet.getOwner().expandSheet();
        return w89.for__4;
    }

    public static w89 expandBehavior(BottomSheetBehavior it) {
        it.p0(true);
        return w89.for__4;
    }

}
