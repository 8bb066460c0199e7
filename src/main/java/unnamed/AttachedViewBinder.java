/*
 * Binds a bar to a parent view and an animation source, then navigates to Screen. When a result
 * arrives and a screen is present, openScreen undoes that wiring, but only while the bar reports
 * itself visible.
 */
package unnamed;

import android.view.ViewGroup;

public final class AttachedViewBinder extends BaseBarFragment {

    @Override
    public void prepareView(ViewGroup parent, FloatSource animation) {
        if (parent == null) {
            throw new NullPointerException();
        }
        if (animation == null) {
            throw new NullPointerException();
        }
        super.prepareView(parent, animation);
        getBar().attachTo(parent);
        getBar().setAnimation(animation);
        // This registration is undone in openScreen, which reads the animation back from the bar
        // so the same listener can be removed.
        animation.addListener(getBar());
        Router.navigate$default(this, Screen.class, null, false, 6, null);
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        if (getScreen() != null) {
            openScreen();
        }
    }

    @Override
    public void openScreen() {
        super.openScreen();
        if (!getBar().isVisible()) {
            return;
        }
        // Cleanup runs in reverse order: the view is detached, the listener is removed, and then
        // the bar's animation and parent are cleared.
        ViewUtils2.removeFromParentDefault(getBar().getView(), false, 1, null);
        FloatSource animation = getBar().getAnimation();
        if (animation != null) {
            animation.removeListener(getBar());
        }
        getBar().setAnimation(null);
        getBar().attachTo(null);
    }
}
