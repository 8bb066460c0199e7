/*
 * Dialog fragment that shows its content inside a BottomSheetWrapper and leaves back, dismiss and
 * view-binding decisions to a lazily created presenter. onCreate must run first: it fills
 * sheetConfig with the subclass defaults from initSheet, falls back to a theme color if no
 * background was set, builds the sheet from that config and creates the presenter. createView then
 * puts the inflated content into the sheet's coordinator layout. getSheet fails until onCreate has
 * set the sheet.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseBottomSheetFragment extends BaseDialogFragment3 {
    public boolean dismissing;
    public final kotlin.Lazy<ViewOwnedComponent> presenterLazy;
    public BottomSheetWrapper sheet;
    public final boolean swipeEnabled;
    public final SheetStyle sheetConfig = new SheetStyle();

    public static ViewOwnedComponent createPresenterFor(BaseBottomSheetFragment fragment) {
        return fragment.createPresenter();
    }

    public boolean isDismissing() {
        return this.dismissing;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    public final BottomSheetWrapper getSheet() {
        BottomSheetWrapper bottomSheetWrapper = this.sheet;
        if (bottomSheetWrapper != null) {
            return bottomSheetWrapper;
        }
        KotlinStubsKt.throwLateinitNotInitialized("sheet");
        return null;
    }

    public final SheetStyle getSheetConfig() {
        return this.sheetConfig;
    }

    public BaseBottomSheetFragment() {
        this.swipeEnabled = true;
        // NONE makes the lazy value unsynchronized, so read the presenter from one thread only.
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        kotlin.jvm.functions.Function0<ViewOwnedComponent> initializer = () -> createPresenterFor(this);
        this.presenterLazy = LazyFactory.create(lazyMode, initializer);
    }

    public final ViewOwnedComponent getPresenter() {
        return this.presenterLazy.getValue();
    }

    // Landscape screens get a different presenter than portrait ones.
    public final ViewOwnedComponent createPresenter() {
        ViewOwnedComponent bottomSheetSetup;
        FragmentActivity activity = getActivity();
        // Through getPresenter this choice is made once and cached; a null activity, as before
        // attachment, gives BottomSheetSettings.
        if (activity == null || !AppInfoUtils.isLandscape(activity)) {
            bottomSheetSetup = new BottomSheetSettings();
        } else {
            bottomSheetSetup = new BottomSheetSetup();
        }
        bottomSheetSetup.setOwner(this);
        return bottomSheetSetup;
    }

    public void initSheet() {
        Presets.applyDefaults(this.sheetConfig);
    }

    public final void setSheet(BottomSheetWrapper bottomSheetWrapper) {
        bottomSheetWrapper.getClass();
        this.sheet = bottomSheetWrapper;
    }

    public final void dismissInternal() {
        super.dismiss();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        // Requires onCreate to have set the sheet. The coordinator is returned instead of the
        // inflated view, and content is wrapped into the sheet only when super returns a view.
        CoordinatorLayout coordinator = getSheet().getCoordinatorLayout();
        View viewCreateView = super.createView(layoutInflater, viewGroup);
        if (viewCreateView != null) {
            BottomSheetWrapper.wrapViewDefault(getSheet(), viewCreateView, null, 2, null);
        }
        return coordinator;
    }

    @Override
    public void dismiss() {
        // Before the sheet exists the dismissal goes straight through; afterwards it is dropped
        // while the presenter intercepts touch. dismissInternal skips this check.
        if (this.sheet == null || !getPresenter().isInterceptingTouch()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the fallback below, so a background set by an override wins over the theme
        // color.
        initSheet();
        DialogStyler.withFullScreen(getStyle(), true);
        FragmentActivity activity = getActivity();
        if (this.sheetConfig.getBgRes() == null && this.sheetConfig.getRoundBackgroundColor() == null && activity != null) {
            SheetStyle sheetStyle = this.sheetConfig;
            int i = ResourceIds17.roundBackgroundColorAttr;
            // An unresolved attribute stops onCreate here, before any sheet is built.
            Number numResolveThemeColor = ThemeAttributes.resolveThemeColor(activity, i);
            if (numResolveThemeColor == null) {
                IllegalStates2.throwState(ClassNames.displayNameOf(activity), i);
                return;
            }
            sheetStyle.setRoundBackgroundColor(numResolveThemeColor.intValue());
        }
        BottomSheetWrapper bottomSheetWrapper = new BottomSheetWrapper(Objects.requireNonNull(requireContext()), this.sheetConfig);
        setSheet(bottomSheetWrapper);
        // Creates the presenter here if nothing asked for it earlier, so its type comes from the
        // activity attached during onCreate.
        getPresenter().onDetached();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        getPresenter().onViewBound(view);
    }

    @Override
    public boolean handleKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        dialogInterface.getClass();
        keyEvent.getClass();
        // Back is consumed, with no default handling, while the presenter reports hidden; every
        // other case goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && getPresenter().isHidden()) {
            return true;
        }
        return super.handleKeyEvent(dialogInterface, keyCode, keyEvent);
    }
}
