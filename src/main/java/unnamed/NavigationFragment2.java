/*
 * Base editor fragment that hosts a NavigationLayout drawer, bound lazily by id, and exposes it as
 * a showable, cancelable dialog and a back-key handler. After state restore it becomes the
 * drawer's listener and narrows the drawer's first child to at most 80% of the display width. It
 * then registers with the activity's key dispatcher and applies itself as the editor view's style.
 * Back presses close an open drawer. When finished, it requests a save and dismisses any
 * dismissible dialogs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import core.kit.widget.nav.NavigationLayout;
import core.writer.R;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class NavigationFragment2 extends BaseEditorFragment implements Callback, KeyDispatcher.BackListener, ShowableDialog, Labeled3 {
    /**
     * getNavigationLayout2 reads this delegate with properties[0], which the delegate API
     * requires.
     */
    public final LazyView navigationLayoutDelegate = ViewBinder2.bindDefault(this, R.id.navigation_layout, null, 2, null);

    /**
     * Holds the property metadata passed to the delegate; index 0 stands for navigationLayout.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
        new PropertyReference1Impl(NavigationFragment2.class, "navigationLayout", "getNavigationLayout()Lcore/kit/widget/nav/NavigationLayout;", 0)
    };

    /**
     * Adapter for forEachComponent that dismisses one dialog and returns Unit, as the Kotlin
     * function type requires.
     */
    public static Unit dismissDialog(DismissibleDialog dialog) {
        dialog.getClass();
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public void onDetached() {}

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);

        DrawerDragHelper navigator = getNavigationLayout2().getNavigator();
        navigator.setListener(this);

        float maxWidth = AppContext2.getResources().getDimension(R.dimen.navigation_width);
        float displayWidth = DisplayProperties.Companion.getOrCreate().getWidthRealPixels();
        // For example, a 1080-pixel-wide display gives 864. A 1000-pixel navigation_width is then
        // cut to 864, while an 800-pixel one is left alone.
        float targetWidth = displayWidth * 0.8f;

        if (maxWidth > targetWidth) {
            View child = getNavigationLayout2().getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Truncates to whole pixels, so 863.9 becomes 863.
            params.width = (int) targetWidth;
            child.setLayoutParams(params);
        }

        KeyDispatcher dispatcher = requireBaseActivity().getKeyDispatcher();
        // Registers this fragment so the dispatcher consults onBackPressed.
        dispatcher.register(this, 2L);

        getEditor().getViewOpt().setStyle(this);
    }

    @Override
    public void onStopped2() {
        Callback.super.onStopped2();
    }

    public final boolean hasNavigatorPages() {
        return getNavigationLayout2().getNavigator().hasPages();
    }

    /**
     * Returns true to consume the back press only when the drawer was open and has been hidden;
     * false lets other handlers act.
     */
    @Override
    public boolean onBackPressed() {
        NavigationLayout layout = getNavigationLayout2();
        DrawerDragHelper navigator = layout.getNavigator();
        if (navigator.isOpened()) {
            NavigationLayout.hide(layout, false, 1, null);
            return true;
        }
        return false;
    }

    @Override
    public void onStateChanged2(DrawerState state, boolean fromUser) {
        Callback.super.onStateChanged2(state, fromUser);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        NavigationLayout layout = getNavigationLayout2();
        DrawerDragHelper navigator = layout.getNavigator();
        navigator.setEnabled(cancelable);
    }

    @Override
    public String getLabel() {
        // The label is non-null only while the drawer is open.
        DrawerDragHelper navigator = getNavigationLayout2().getNavigator();
        if (navigator.isOpened()) {
            return "Navigation layout showing";
        }
        return null;
    }

    @Override
    public void onFinished() {
        // The save request is posted before the dialogs close.
        getData().post(TransferProgress.REQUEST_SAVE);
        events().forEachComponent(DismissibleDialog.class, NavigationFragment2::dismissDialog);
    }

    public void hide() {
        NavigationLayout.hide(getNavigationLayout2(), false, 1, null);
    }

    @Override
    public boolean isShowing() {
        NavigationLayout layout = getNavigationLayout2();
        return layout.getNavigator().isOpened();
    }

    @Override
    public void onReset() {
        Callback.super.onReset();
    }

    public final NavigationLayout getNavigationLayout2() {
        return (NavigationLayout) this.navigationLayoutDelegate.getValue(this, properties[0]);
    }

    @Override
    public void setTheme(int theme) {
        NavigationLayout layout = getNavigationLayout2();
        layout.goToPage(theme);
    }

    @Override
    public void show() {
        NavigationLayout.show(getNavigationLayout2(), false, 1, null);
    }
}
