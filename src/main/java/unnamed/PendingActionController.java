/*
 * Retries editor actions (done, next, send) on an AppEditText when TextSelectionTinter cannot
 * handle them at once. Each request method calls the presenter, and on a false result it stores
 * the imeOptions in the matching pending field and attaches a single value listener to the view.
 * When the view reports a value change, onValueChanged posts flushPending to the view's queue.
 * flushPending hands each stored action to the presenter once more, clearing it first.
 * dispatchIfIdle removes the listener as soon as no action is pending.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import core.writer.widget.text.AppEditText;

public final class PendingActionController {
    public final AppEditText view;
    public final TextSelectionTinter presenter;
    public Integer pendingDone;
    public Integer pendingNext;
    public Integer pendingSend;
    public AppEditText.ValueListener listener;

    public PendingActionController(AppEditText view, TextSelectionTinter presenter) {
        // getClass is used only to throw NullPointerException on a null view or presenter.
        view.getClass();
        presenter.getClass();
        this.view = view;
        this.presenter = presenter;
    }

    public final boolean hasPending() {
        // True while any of the three actions still waits for a retry.
        return (this.pendingDone == null && this.pendingNext == null && this.pendingSend == null) ? false : true;
    }

    public final void attachListener() {
        // At most one listener is registered, however many actions are pending.
        if (this.listener != null) {
            return;
        }
        AppEditText.ValueListener valueListener = new AppEditText.ValueListener() {
            @Override
            public void onValueChanged(int oldValue, int newValue) {
                PendingActionController.dispatchValueChanged(PendingActionController.this, oldValue, newValue);
            }
        };
        this.listener = valueListener;
        this.view.addValueListener(valueListener);
    }

    // An unchanged value retries the pending done action; a changed one retries next/send.
    public final void onValueChanged(int oldValue, int newValue) {
        // The retry runs through view.post, so it happens after the current value-change dispatch
        // returns rather than inside it.
        if (oldValue == newValue) {
            if (this.pendingDone != null) {
                this.view.post(new Runnable() {
                    @Override
                    public final void run() {
                        PendingActionController.runDeferredShow(PendingActionController.this);
                    }
                });
                return;
            }
            return;
        }
        if (this.pendingNext != null || this.pendingSend != null) {
            this.view.post(new Runnable() {
                @Override
                public final void run() {
                    PendingActionController.runDeferredHide(PendingActionController.this);
                }
            });
        }
    }

    public final void clearPending() {
        this.pendingDone = null;
        this.pendingNext = null;
        this.pendingSend = null;
        // The listener field is cleared before removal, so a later attachListener registers a
        // fresh one.
        AppEditText.ValueListener valueListener = this.listener;
        this.listener = null;
        if (valueListener != null) {
            this.view.removeValueListener(valueListener);
        }
    }

    public final void dispatchIfIdle() {
        if (hasPending() || this.listener == null) {
            return;
        }
        AppEditText.ValueListener valueListener = this.listener;
        this.listener = null;
        this.view.removeValueListener(valueListener);
    }

    public final boolean isHostActive() {
        Context context = this.view.getContext();
        // A context that is not an Activity always counts as active, and an Activity counts only
        // until it starts finishing.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public final void flushPending(boolean showDone) {
        if (isHostActive()) {
            if (!showDone) {
                // Each pending value is cleared before the presenter is called, so an action is
                // retried only once here even if the presenter returns false again.
                Integer num3 = this.pendingNext;
                this.pendingNext = null;
                if (num3 != null) {
                    this.presenter.onNext(this.view, num3.intValue());
                }
                Integer num4 = this.pendingSend;
                this.pendingSend = null;
                if (num4 != null) {
                    this.presenter.onSend(this.view, num4.intValue());
                }
                dispatchIfIdle();
                return;
            }
            Integer num5 = this.pendingDone;
            this.pendingDone = null;
            // The listener is released before onDone runs, unless a pending next or send still
            // keeps it attached.
            dispatchIfIdle();
            if (num5 != null) {
                this.presenter.onDone(this.view, num5.intValue());
            }
        }
    }

    public final AppEditText getView() {
        return this.view;
    }

    /**
     * Unlike the other request methods, this one does not store a false result from onGo for
     * retry.
     */
    public final boolean tryImmediateShow(int imeOptions) {
        return this.presenter.onGo(this.view, imeOptions);
    }

    public final boolean requestPrimary(int imeOptions) {
        // Clearing first means a success drops any older pending done value. On failure the new
        // imeOptions replace it; for example, a failed call with 6 leaves pendingDone at 6 until a
        // retry.
        this.pendingDone = null;
        if (this.presenter.onDone(this.view, imeOptions)) {
            dispatchIfIdle();
            return true;
        }
        this.pendingDone = Integer.valueOf(imeOptions);
        attachListener();
        return false;
    }

    public final boolean requestSecondary(int imeOptions) {
        this.pendingNext = null;
        if (this.presenter.onNext(this.view, imeOptions)) {
            dispatchIfIdle();
            return true;
        }
        this.pendingNext = Integer.valueOf(imeOptions);
        attachListener();
        return false;
    }

    public final boolean requestTertiary(int imeOptions) {
        this.pendingSend = null;
        if (this.presenter.onSend(this.view, imeOptions)) {
            dispatchIfIdle();
            return true;
        }
        this.pendingSend = Integer.valueOf(imeOptions);
        attachListener();
        return false;
    }

    public static final void dispatchValueChanged(PendingActionController pendingActionController, int oldValue, int newValue) {
        pendingActionController.onValueChanged(oldValue, newValue);
    }

    public static void runDeferredHide(PendingActionController pendingActionController) {
        pendingActionController.flushPending(false);
    }

    public static void runDeferredShow(PendingActionController pendingActionController) {
        pendingActionController.flushPending(true);
    }
}
