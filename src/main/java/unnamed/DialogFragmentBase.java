/*
 * Provides a dialog fragment base that inflates its content from layoutRes through LayoutProvider
 * and binds lazy views through ViewBinder2's default methods. It builds its Dialog in two steps,
 * createDialog and then configureDialog, which registers this fragment as the dialog's show and
 * key listener; subclasses can override either step or handleKeyEvent. Dialog show, cancel and
 * dismiss are relayed to one LifecycleCallbacks2, which attachDialogListener can grow into a
 * combined listener and onDestroy clears. Activity results go to a ResultDispatcher that exists
 * only after getResultDispatcher has been called once.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import kotlin.Unit;

public abstract class DialogFragmentBase extends ThemedDialogFragment implements LayoutProvider, ViewBinder2,
        ResultDispatcherHost, DialogInterface.OnShowListener, DialogInterface.OnKeyListener {

    /**
     * Held only for ViewBinder2's getter and setter below; nothing in this class reads the list
     * itself.
     */
    public List<LazyView<?>> viewProperties;
    /**
     * Stays null until getResultDispatcher first runs, so onActivityResult drops any result that
     * arrives before then.
     */
    public ResultDispatcher resultDispatcher;
    /**
     * Either a single listener or the combined listener built by attachDialogListener; it is set
     * to null in onDestroy.
     */
    public LifecycleCallbacks2 dialogListener;
    /**
     * Layout resource id that getLayoutRes hands to LayoutProvider.
     */
    public int layoutRes;

    public DialogFragmentBase() {
    }

    // ---------------------------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------------------------

    @Override
    public <T extends View> LazyView<T> bind(int id, UnaryFunction<? super T, Unit> binder) {
        // This override and the binding overrides after it forward unchanged to the interface
        // defaults, so their behaviour is whatever ViewBinder2 defines.
        return ViewBinder2.super.bind(id, binder);
    }

    @Override
    public <T extends View> LazyView<T> bindClick(int id, UnaryFunction<? super View, Unit> listener) {
        return ViewBinder2.super.bindClick(id, listener);
    }

    @Override
    public <T extends View> LazyView<T> bindDebounceClick(int id, long interval, UnaryFunction<? super View, Unit> listener) {
        return ViewBinder2.super.bindDebounceClick(id, interval, listener);
    }

    @Override
    public void bindView(ViewFinder target) {
        ViewBinder2.super.bindView(target);
    }

    @Override
    public void bindView(View view) {
        ViewBinder2.super.bindView(view);
    }

    @Override
    public void bindView(Fragment fragment) {
        ViewBinder2.super.bindView(fragment);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return LayoutProvider.super.createView(inflater, container);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public ResultDispatcher getResultDispatcher() {
        // The dispatcher is created on the first request and cached, so later calls and
        // onActivityResult share the same instance.
        ResultDispatcher currentResultDispatcher = resultDispatcher;
        if (currentResultDispatcher == null) {
            currentResultDispatcher = new ResultDispatcher();
            resultDispatcher = currentResultDispatcher;
        }
        if (currentResultDispatcher != null) {
            return currentResultDispatcher;
        }
        StateErrors.fail("Required value was null.");
        return null;
    }

    @Override
    public List<LazyView<?>> getViewProperties() {
        return viewProperties;
    }

    @Override
    public void setViewProperties(List<LazyView<?>> viewProperties) {
        this.viewProperties = viewProperties;
    }

    /**
     * Shows the dialog in the activity's support fragment manager and returns the tag it used, or
     * returns null without showing when the activity is null or already finishing.
     */
    public final String showInActivity(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
            String tag = buildUniqueTag();
            show(fragmentActivity.getSupportFragmentManager(), tag);
            return tag;
        } return null;
    }

    /**
     * Unlike showInActivity, this method does no state check, so the caller must pass a usable
     * manager.
     */
    public final String showWithManager(FragmentManager fragmentManager) {
        String tag = this.buildUniqueTag();
        show(fragmentManager, tag);
        return tag;
    }

    // ---------------------------------------------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view comes from createView, that is, from the layout id in layoutRes.
        return createView(inflater, container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The order matters: configureDialog attaches the show and key listeners to the finished
        // dialog, so an override of configureDialog that skips super loses the onShow and onKey
        // callbacks.
        Dialog dialog = this.createDialog(savedInstanceState);
        this.configureDialog(savedInstanceState, dialog);
        return dialog;

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        LifecycleCallbacks2 listener = this.dialogListener;
        if (listener != null) {
            // A show event is reported as onExit.
            listener.onExit(this);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        LifecycleCallbacks2 listener = this.dialogListener;
        if (listener != null) {
            // A cancel event is reported as onSuspend, after the parent's own cancel handling.
            listener.onSuspend(this);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LifecycleCallbacks2 listener = this.dialogListener;
        if (listener != null) {
            // A dismiss event is reported as onEnter, after the parent's own dismiss handling.
            listener.onEnter(this);
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only key-up events reach handleKeyEvent; for any other action the method returns false,
        // so the event is not consumed and the dialog's default handling still runs.
        switch (event.getAction()) {

            case KeyEvent.ACTION_UP: {
                handled = this.handleKeyEvent(dialog, keyCode, event);
                break;
            }

            default: {
                break;
            }
        } return handled;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ItemCollection.Companion companion = ItemCollection.Companion;
        // When the listener is a collection built by attachDialogListener, its items are emptied
        // before the reference is dropped; a single listener is simply dropped.
        ItemCollection itemCollection = this.dialogListener instanceof ItemCollection ? (ItemCollection) this.dialogListener : null;
        if(itemCollection != null) {
            itemCollection.getItems().clear();
        } this.dialogListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultDispatcher currentResultDispatcher = this.resultDispatcher;
        if (currentResultDispatcher != null) {
            currentResultDispatcher.dispatch(requestCode, resultCode, data);
        }

    }

    // ---------------------------------------------------------------------------------------
    // Modifiers
    // ---------------------------------------------------------------------------------------

    // Combines the new listener with any already attached one.
    public DialogFragmentBase attachDialogListener(LifecycleCallbacks2 listener) {
        // Passing this fragment itself is rejected through StateErrors.fail; otherwise the method
        // returns this so calls can be chained.
        if (!Objects2.objectsEqual(listener, this)) {
            LifecycleCallbacks2 newListener;
            ItemCollection existingCastedItemCollection;
            CompositeLifecycle2 newComposedItemCollection;
            ItemCollection.Companion companion = ItemCollection.Companion;
            LifecycleCallbacks2 existingListener = this.dialogListener;
            // The first listener is stored as is. If the current listener is already an
            // ItemCollection, the new one is appended to it. Otherwise both are wrapped in a new
            // CompositeLifecycle2, keeping the old one first.
            if (existingListener != null) {
                if (existingListener instanceof ItemCollection) {
                    existingCastedItemCollection = (ItemCollection) existingListener;
                } else {
                    existingCastedItemCollection = null;
                } ItemCollection itemCollection2 = existingCastedItemCollection;
                if (itemCollection2 != null) {
                    itemCollection2.addItem(listener);
                    newListener = existingListener;
                } else {
                    newComposedItemCollection = new CompositeLifecycle2();
                    newComposedItemCollection.addItem(existingListener);
                    newComposedItemCollection.addItem(listener);
                    newListener = newComposedItemCollection;
                }
            } else {
                newListener = listener;
            }

            this.dialogListener = newListener;
            return this;
        } else {
            StateErrors.fail("Setting self as a dialog listener is prohibited");
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Others
    // ---------------------------------------------------------------------------------------

    public void configureDialog(Bundle savedInstanceState, Dialog dialog) {
        // Subclasses that override this method should call super, or show and key events stop
        // reaching this fragment.
        dialog.setOnShowListener(this);
        dialog.setOnKeyListener(this);
    }


    public Dialog createDialog(Bundle savedInstanceState) {
        // Falls back to the parent's default dialog; override it to supply a custom Dialog, which
        // configureDialog still configures afterwards.
        return super.onCreateDialog(savedInstanceState);
    }

    public final String buildUniqueTag() {
        // Joins the class name and an id from CommonUtilsKt.nextId with an underscore; if nextId
        // returned 7, the tag would be the class name followed by "_7".
        return this.getClass().getName() + "_" + CommonUtilsKt.nextId();
    }

    /**
     * Hook for key-up events only; returning true marks the event as consumed.
     */
    public boolean handleKeyEvent(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return false;
    }
}
