/*
 * Applies tint colour resources to an edit text's cursor and selection handles, retrying later
 * when the tinter cannot apply them at once. Each setter asks the EditorCursorTinter to apply its
 * value; if that fails, it stores the value as pending and registers a single selection listener
 * on the edit text. Later selection changes post a flush: an empty selection retries the cursor,
 * and a range retries both handles. The listener stays attached while any of the three values is
 * pending, and is removed once none are, or by reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import core.writer.widget.text.AppEditText;

public final class SelectionWatcher {
    public Integer cursorRes;
    public final AppEditText editText;
    public Integer leftHandleRes;
    public AppEditText.OnSelectionChangedListener listener;
    public Integer rightHandleRes;
    public final EditorCursorTinter tinter;

    public SelectionWatcher(AppEditText appEditText, EditorCursorTinter editorCursorTinter) {
        this.editText = appEditText;
        this.tinter = editorCursorTinter;
    }

    /**
     * Static bridge through which the anonymous listener reaches onSelectionChanged.
     */
    public static final void access$onSelectionChanged(SelectionWatcher selectionWatcher, int start, int end) {
        selectionWatcher.onSelectionChanged(start, end);
    }

    public final void onSelectionChanged(int start, int end) {
        // A range retries the handle values and an empty selection retries the cursor. The flush
        // is posted, so it runs later on the edit text's queue rather than inside the selection
        // callback.
        if (start != end) {
            if (this.leftHandleRes == null && this.rightHandleRes == null) {
                return;
            }
            this.editText.post(() -> {
                SelectionWatcher.flushHandles(this);
            });
        } else if (this.cursorRes == null) {
        } else {
            this.editText.post(() -> {
                SelectionWatcher.flushCursor(this);
            });
        }
    }

    public final void reset() {
        this.cursorRes = null;
        this.leftHandleRes = null;
        this.rightHandleRes = null;
        // The field is cleared before removal, so a second reset finds null and returns.
        AppEditText.OnSelectionChangedListener onSelectionChangedListener = this.listener;
        this.listener = null;
        if (onSelectionChangedListener == null) {
            return;
        }
        this.editText.removeSelectionListener(onSelectionChangedListener);
    }

    public final void flush(boolean cursor) {
        // When the edit text belongs to a finishing Activity, nothing is applied, and the pending
        // values and the listener are kept.
        if (!isHostAlive()) {
            return;
        }
        if (!cursor) {
            // Each pending handle value is cleared before it is passed to the tinter.
            Integer leftRes = this.leftHandleRes;
            this.leftHandleRes = null;
            if (leftRes != null) {
                this.tinter.onEditorActionDone(this.editText, leftRes.intValue());
            }
            Integer rightRes = this.rightHandleRes;
            this.rightHandleRes = null;
            if (rightRes != null) {
                this.tinter.onEditorActionSearch(this.editText, rightRes.intValue());
            }
            removeListenerIfIdle();
            return;
        }
        Integer pendingCursor = this.cursorRes;
        this.cursorRes = null;
        // The listener is dropped before the cursor is applied, unless a handle value is still
        // pending.
        removeListenerIfIdle();
        if (pendingCursor == null) {
            return;
        }
        this.tinter.onEditorActionNext(this.editText, pendingCursor.intValue());
    }

    public final boolean isHostAlive() {
        Context context = this.editText.getContext();
        // A context that is not an Activity always counts as alive.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public final boolean hasPending() {
        return (this.cursorRes == null && this.leftHandleRes == null && this.rightHandleRes == null) ? false : true;
    }

    public final boolean canTint(int colorRes) {
        return this.tinter.onEditorAction(this.editText, colorRes);
    }

    public final AppEditText getEditText() {
        return this.editText;
    }

    /**
     * Example: if onEditorActionNext returns false for resource r, cursorRes becomes r and the
     * listener is attached. The next empty selection posts flush(true), which passes r to the
     * tinter again.
     */
    public final boolean setCursor(int colorRes) {
        // Clearing first means a successful call also discards an older pending cursor value
        // before the idle check.
        this.cursorRes = null;
        if (this.tinter.onEditorActionNext(this.editText, colorRes)) {
            removeListenerIfIdle();
            return true;
        }
        this.cursorRes = Integer.valueOf(colorRes);
        ensureListener();
        return false;
    }

    public final boolean setLeftHandle(int colorRes) {
        this.leftHandleRes = null;
        if (this.tinter.onEditorActionDone(this.editText, colorRes)) {
            removeListenerIfIdle();
            return true;
        }
        this.leftHandleRes = Integer.valueOf(colorRes);
        ensureListener();
        return false;
    }

    public final boolean setRightHandle(int colorRes) {
        this.rightHandleRes = null;
        if (this.tinter.onEditorActionSearch(this.editText, colorRes)) {
            removeListenerIfIdle();
            return true;
        }
        this.rightHandleRes = Integer.valueOf(colorRes);
        ensureListener();
        return false;
    }

    /**
     * Registers at most one listener from this class at a time.
     */
    public final void ensureListener() {
        if (this.listener != null) {
            return;
        }
        AppEditText.OnSelectionChangedListener onSelectionChangedListener = new AppEditText.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int start, int end) {
                SelectionWatcher.access$onSelectionChanged(SelectionWatcher.this, start, end);
            }
        };
        this.listener = onSelectionChangedListener;
        this.editText.addSelectionListener(onSelectionChangedListener);
    }

    public final void removeListenerIfIdle() {
        // Keeps the listener while any of the three values is still waiting.
        if (hasPending()) {
            return;
        }
        AppEditText.OnSelectionChangedListener onSelectionChangedListener = this.listener;
        if (onSelectionChangedListener == null) {
            return;
        }
        this.listener = null;
        this.editText.removeSelectionListener(onSelectionChangedListener);
    }

    public static void flushHandles(SelectionWatcher selectionWatcher) {
        selectionWatcher.flush(false);
    }

    public static void flushCursor(SelectionWatcher selectionWatcher) {
        selectionWatcher.flush(true);
    }
}
