/*
 * Controls the soft keyboard for an editor screen through InputMethodManager. It shows the
 * keyboard on the screen's content view, either at once or after 600 ms, and hides it on dismiss,
 * on hide() and on every view-option change. The screen and a FileChecker are resolved from
 * events() components on first access. After state is restored, a listener on the view option ties
 * changes to hiding the keyboard. getText yields a dismissing message only for a recent status
 * that is not showing.
 */
package unnamed;

import core.kit.CoreApp;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class KeyboardFragment extends KeyboardInsetsPart implements Showable, LabelProvider3 {
    public static final KeyboardFragment.Companion companion;

    /**
     * Starts as false when the class is loaded.
     */
    public static final ValueHolder4<Boolean> debugFlag;

    /**
     * Built with LazyThreadSafetyMode.NONE, so the first resolution of the editor screen is not
     * synchronized.
     */
    public final kotlin.Lazy viewLazy;

    /**
     * Resolves a FileChecker from events() the first time its value is read.
     */
    public final kotlin.Lazy callbackLazy;

    /**
     * Holds the inverse of the import setting's enabled state and is returned by isUseBlur.
     */
    public boolean keyboardEnabled;

    public final InputMethodManager inputMethodManager;

    /**
     * Fixed at 1 and returned boxed by getLastTimestamp.
     */
    public final long priority;

    public static final class Companion {

        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(KeyboardFragment.Companion.class, "debug", "getDebug()Z", 0)};

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    static {
        companion = new Companion(null);

        debugFlag = new ValueHolder4<Boolean>(Boolean.FALSE);
    }

    public KeyboardFragment() {
        Function0 viewInitializer = () -> resolveView(this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.viewLazy = LazyFactory.create(mode, viewInitializer);
        this.callbackLazy = LazyFactory.create(mode, () -> resolveCallback(this));
        // Example: if the import value is enabled, keyboardEnabled is false.
        this.keyboardEnabled = !MmkvConfigStore.getImportValue().isEnabled();
        Object systemService = CoreApp.Companion.getInstance().getSystemService("input_method");
        // Calling getClass() throws NullPointerException here if no input method service is
        // returned, before the cast.
        systemService.getClass();
        this.inputMethodManager = (InputMethodManager) systemService;
        this.priority = 1;
    }

    public static void showKeyboardDeferred(KeyboardFragment fragment) {
        // This runs 600 ms after posting, so the finishing check skips showing the keyboard for an
        // activity that is closing.
        if (!fragment.isActivityFinishing()) {
            fragment.inputMethodManager.showSoftInput(fragment.getView3().getContent(), 0);
        }
    }

    public static FileChecker resolveCallback(KeyboardFragment fragment) {
        return fragment.events().requireComponent(FileChecker.class);
    }

    public static EditorScreen resolveView(KeyboardFragment fragment) {
        return fragment.events().requireComponent(EditorEventsProvider.class).getScreen();
    }

    public final EditorScreen getView3() {
        return (EditorScreen) this.viewLazy.getValue();
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        // After restoring state, this fragment follows the view option's touch changes again.
        getView3().getViewOpt().setOnChangeListener(visible -> {
            onVisibilityChanged(visible);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setShowing(boolean delayed) {
        if (delayed) {
            // The delay is posted on the content view, so the deferred show runs on that view's
            // handler.
            long delayMs = (long) 600;
            getView3().getContent().postDelayed(() -> showKeyboardDeferred(this), delayMs);
        } else {
            this.inputMethodManager.showSoftInput(getView3().getContent(), 0);
        }
    }

    public void onDismiss() {
        hide();
    }

    @Override
    public String getText() {
        ViewState status = getStatus();
        // A message is produced only when a status exists, is not showing and was measured within
        // the last 200 ms. Otherwise the result is null.
        boolean timeout = status != null && !status.isShowing() && status.isRecent(200);
        String text;
        if (timeout) {
            // Example result: "Keyboard dismissing within 200 ms".
            text = "Keyboard dismissing within " + String.valueOf(200) + " ms";
        } else {
            text = null;
        }
        return text;
    }

    @Override
    public void hide() {
        this.inputMethodManager.hideSoftInputFromWindow(getView3().getContent().getWindowToken(), 0);
    }

    public boolean isCancelable() {
        // Cancelling is allowed only once the editor events provider reports it is ready.
        if (!events().requireComponent(EditorEventsProvider.class).isReady()) {
            return false;
        }
        return true;
    }

    public Long getLastTimestamp() {
        return this.priority;
    }

    public boolean isUseBlur() {
        return this.keyboardEnabled;
    }

    public boolean isLegacyBlurEnabled() {
        return false;
    }

    public void onVisibilityChanged(boolean visible) {
        // Both true and false hide the keyboard.
        hide();
    }
}
