/*
 * Base router for sheet delegates that keeps a DragSheetBehavior presenter, which setPresenter
 * must store before getPresenter is called. The item, page, scroll, swipe, enabled and attach
 * hooks do nothing here, so subclasses override only the ones they need.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class BaseDelegate extends Router {
    public DragSheetBehavior presenter;

    public final void setPresenter(DragSheetBehavior foo) {
        // The getClass call makes a null presenter fail at once, before the field is set.
        foo.getClass();
        presenter = foo;
    }

    @Override
    public void onResult(Object bar) {
        super.onResult(bar);
    }

    public void onItemSelected(int position) {
    }

    public void onPageChanged(int position) {
    }

    public void onScroll(Object event, float scroll) {
    }

    public void onSwipe(float velocityX, float velocityY) {
    }

    public void setEnabledState(boolean enabled) {
    }

    public void attachTo(ViewGroup parent, ValueCallback callback) {
        parent.getClass();
        callback.getClass();
    }

    public void initialize() {
        // Starts this router at InitialState through Router's static navigateDefault.
        Router.navigateDefault(this, InitialState.class, null, true, 2, null);
    }

    public final DragSheetBehavior getPresenter() {
        DragSheetBehavior dragSheetBehavior = presenter;
        if (dragSheetBehavior != null) {
            return dragSheetBehavior;
        }
        // Reached only when setPresenter has not run yet; the missing value is reported under the
        // name "bar".
        KotlinStubsKt.throwLateinitNotInitialized("bar");
        return null;
    }
}
