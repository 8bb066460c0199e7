/*
 * Ties a scroll model to a floating action menu: it registers a listener that toggles the toolbar
 * view together with the menu icon, sets when the animation stops, and then starts the animator.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.github.clans.fab.FloatingActionMenu;

import java.util.Objects;

public final class FabAnimationHelper {
    public static final void attachRotationAnimation(ScrollCoordinatorModel toolbarModel, FloatingActionMenu fabMenu, View fabToolbars) {
        toolbarModel.addListener(new VisibilityToggler(fabToolbars, Objects.requireNonNull(fabMenu.getMenuIconView())));
        ImageView imageView = fabMenu.getMenuIconView();

        // Read before start() so that the stop condition compares against the icon's rotation at
        // setup time.
        float fab2_2StartRotation = imageView.getRotation();
        // Stop once the menu icon is back at its starting rotation.
        toolbarModel.getController().setStopCondition(() -> ((imageView.getRotation() == fab2_2StartRotation)));

        toolbarModel.getAnimator().start();
    }
}
