/*
 * Dialog fragment base that styles its dialog through DialogStyler at successive lifecycle stages
 * and can build its content through a ViewFactory3. A persist flag decides whether the dialog
 * survives. One DialogStyle per instance feeds onCreateDialog, configureDialog, onCreateView,
 * onViewCreated and onActivityCreated. The persist flag is saved in the instance state: a
 * recreated non-persistent dialog dismisses itself instead of initializing, and a configuration
 * change dismisses it too. Failures in show and dismiss are reported to ErrorReporter2 instead of
 * propagating.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

import core.base.arch.BaseApp;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseDialogFragment3 extends EventBusDialogFragment implements
        PartsProvider,
        Refreshable,
        ActivityLauncher,
        ViewFactoryHost {
    public static final Companion COMPANION = new Companion(null);

    public final DialogStyle style;
    /**
     * Insertion-ordered map handed out by getParts.
     */
    public final Map<String, Object> parts;
    public ViewFactory3 viewFactory;
    public boolean persist;
    /**
     * Set once configureDialog has run; onStart checks it together with startedOnce to detect a
     * restart.
     */
    public boolean configured;
    public boolean startedOnce;
    /**
     * Guards applySystemUi so the decor flags are set at most once per instance.
     */
    public boolean systemUiApplied;

    public BaseDialogFragment3() {
        this.style = new DialogStyle(null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, false, false, false, null, null, 1048575, null);
        this.parts = new LinkedHashMap<>();
    }

    @Override
    public boolean shouldInitialize(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setPersist(savedInstanceState.getBoolean("persist"));
            if (!isPersist()) {
                setDismissOnFailure(false);
                super.dismiss();
                return false;
            }
        }
        return super.shouldInitialize(savedInstanceState);
    }

    @Override
    public BaseDialogFragment3 attachDialogListener(LifecycleCallbacks2 eventListener) {
        // Returns this so calls can be chained.
        eventListener.getClass();
        super.attachDialogListener(eventListener);
        return this;
    }

    public final boolean isPersistent() {
        return isPersist();
    }

    @Override
    public void configureDialog(Bundle bundle, Dialog dialog) {
        dialog.getClass();
        super.configureDialog(bundle, dialog);
        // Recorded before window features are applied, so that onStart can tell the dialog has
        // been configured.
        this.configured = true;
        DialogStyler.applyWindowFeatures(getStyle(), dialog);
    }

    public boolean isPersist() {
        return this.persist;
    }

    public DialogStyle getStyle() {
        return this.style;
    }

    public ViewFactory3 getViewFactory() {
        return this.viewFactory;
    }

    /**
     * The flag flips before the activity check, so a call made while the activity is dead still
     * uses up the single application.
     */
    public final void applySystemUi() {
        if (!this.systemUiApplied) {
            this.systemUiApplied = true;
            Activity activity = getActivity();
            // A null activity and one that is no longer alive are both skipped.
            if (activity == null || !Layouts.isAlive(activity)) {
                activity = null;
            }
            if (activity != null) {
                // immersive sticky fullscreen with the navigation bar hidden
                activity.getWindow().getDecorView().setSystemUiVisibility(5638);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is applied to the fragment before super creates the dialog.
        DialogStyler.applyStyle(getStyle(), this);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.getClass();
        // Window features must be requested before content is set on the dialog, so this runs
        // before the view is returned.
        if (getStyle().isNoTitle()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }
        ViewFactory3 vf = getViewFactory();
        // Without a view factory, the default view from super is used.
        return vf != null ? vf.createView(inflater, parent) : super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // bindView runs after super so the view exists; touch feedback is applied last on the same
        // view.
        bindView(this);
        DialogStyler.applyTouchFeedback(getStyle(), this, view);
    }

    public void dismiss() {
        // System UI flags are set before dismissing, whichever branch runs.
        applySystemUi();
        try {
            // Non-persistent dialogs use dismissAllowingStateLoss, so dismissing after state is
            // saved does not throw; persistent ones use the ordinary dismiss.
            if (!isPersist()) {
                dismissAllowingStateLoss();
            } else {
                super.dismiss();
            }
        } catch (Exception e) {
            ErrorReporter2.INSTANCE.report(e, "dismiss: Failed to perform dismiss for dialog " + this);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        // Read back by shouldInitialize under the same key.
        outState.putBoolean("persist", isPersist());
    }

    /**
     * Run by the delayed task in onStart; if the dialog or its window is gone by then, nothing
     * happens.
     */
    public static void applyWindowAnimations(BaseDialogFragment3 baseDialogFragment3, Integer num) {
        Dialog dialog = baseDialogFragment3.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(num.intValue());
            }
        }
    }

    public void onStart() {
        // Example: the first onStart only records startedOnce. A later onStart after
        // configureDialog, with an anim style present, clears window animations to 0 before
        // super.onStart, so the reappearance is not animated. It then restores the style 100 ms
        // later on the main handler. With no anim style, only super.onStart runs.
        if (this.configured && this.startedOnce) {
            Integer num = getStyle().getAnimStyle();
            if (num != null) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(0);
                    }
                }
                super.onStart();
                MainHandlerProvider.getMainHandler(this).postDelayed(() -> applyWindowAnimations(this, num), 100L);
                return;
            }
            super.onStart();
            return;
        }
        super.onStart();
        this.startedOnce = true;
    }

    @Override
    public void setListener(ViewFactory3 listener) {
        this.viewFactory = listener;
    }

    @Override
    public Map<String, Object> getParts() {
        return this.parts;
    }

    public void setPersist(boolean persist) {
        this.persist = persist;
    }

    @Override
    public int getTheme() {
        // A non-null theme from the FragmentHook provider overrides the base theme.
        Integer num = FragmentHook.provider.resolve().onFragmentAttached(this);
        return num != null ? num.intValue() : super.getTheme();
    }

    public void show(FragmentManager manager, String tag) {
        manager.getClass();
        // Failures while showing are reported and swallowed, so callers get no exception.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            ErrorReporter2.INSTANCE.report(e, "show: Failed to show dialog " + this + " with tag " + tag);
        }
    }

    /**
     * Empty here; onResume calls it on every resume, so subclasses override it to reload their
     * content.
     */
    public void refresh() {
    }

    @Override
    public Intent newIntent(Class<?> cls) {
        cls.getClass();
        ContextWrapper baseContext = getActivity();
        if (baseContext == null) {
            // When detached from an activity, the Intent is built on BaseApp.Companion.getInstance().
            baseContext = BaseApp.Companion.getInstance();
        }
        return new Intent(baseContext, cls);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogStyler.applyAttributes(getStyle(), dialog);
        }
    }

    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        // Cancelling applies the system UI flags just as dismiss does.
        applySystemUi();
        super.onCancel(dialogInterface);
    }

    public void onResume() {
        super.onResume();
        refresh();
    }

    public void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        // Non-persistent dialogs do not survive a configuration change.
        if (!isPersist()) {
            dismiss();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
