/*
 * Sets a ViewFadeToggle over the given view and the menu icon as the TouchTrigger's listener. It
 * lets the slide trigger fire only while the icon keeps its setup-time rotation, then refreshes
 * the helper.
 */
package unnamed;

import android.view.View;

import com.github.clans.fab.FloatingActionMenu;

import java.util.Objects;

public final class FabMenuAnimator {
    public static boolean isRotationEqual(View view, float f) {
        // Exact float comparison, so 45.0 against 44.999 fails.
        if (view.getRotation() == f) {
            return true;
        }
        return false;
    }

    public static final void setupMenuAnimation(TouchTrigger touchTrigger, FloatingActionMenu floatingActionMenu, View view) {
        touchTrigger.setListener(new ViewFadeToggle(view, Objects.requireNonNull(floatingActionMenu.getMenuIconView())));
        final View menuIconView = floatingActionMenu.getMenuIconView();
        // Captured once, so any rotation already present at setup becomes the reference.
        final float rotation = menuIconView.getRotation();
        // The slide trigger only fires while the icon keeps its initial rotation.
        touchTrigger.slideTrigger().setCondition(() -> FabMenuAnimator.isRotationEqual(menuIconView, rotation));
        touchTrigger.getHelper().update();
    }
}
