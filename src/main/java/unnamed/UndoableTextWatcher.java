/*
 * Collects each text change into one TextEditState and hands it to every registered listener once
 * the change completes. onBeforeChange creates the pending state and passes the text and range to
 * setTextSelection, onAfterChange passes the changed range to setComposing, and afterTextChanged
 * delivers the state and clears it. pendingEdit is the state shared by these calls, so a second
 * onBeforeChange arriving before afterTextChanged goes to StateErrors.fail instead. addListener
 * creates the listener list on first use.
 */
package unnamed;

import android.text.Editable;

import androidx.annotation.NonNull;

public final class UndoableTextWatcher extends TextChangeListener {
    public EditListenerList listenerList;
    public TextEditState pendingEdit;

    public static final class EditListenerList extends ItemCollection<EditCommitListener> implements
        EditCommitListener {

        public EditListenerList() {
            super(false, 1, null);
        }

        @Override
        public void onEditCommitted(@NonNull TextEditState editState) {
            for (EditCommitListener listener : getItems()) {
                listener.onEditCommitted(editState);
            }
        }

    }

    public interface EditCommitListener {

        void onEditCommitted(@NonNull TextEditState editState);

    }

    @Override
    public void afterTextChanged(@NonNull Editable s) {
        if (pendingEdit != null) {
            if (listenerList != null) {
                listenerList.onEditCommitted(pendingEdit);
            }
        }
        // Cleared even when no listener is registered, so the next onBeforeChange starts a fresh
        // state instead of failing.
        pendingEdit = null;
    }

    @Override
    public void onBeforeChange(@NonNull CharSequence s, int start, int count) {
        super.onBeforeChange(s, start, count);
        if (pendingEdit == null) {
            TextEditState textEditState = pendingEdit;
            if (textEditState == null) {
                textEditState = new TextEditState(null, null, null, null, null, null, null, 127, null);
                pendingEdit = textEditState;
            }
            textEditState.setTextSelection(s, start, count);
        } else {
            StateErrors.fail("There is an undone operation");
        }
    }

    @Override
    public void onAfterChange(@NonNull CharSequence s, int start, int count) {
        super.onAfterChange(s, start, count);
        TextEditState textEditState = pendingEdit;
        // If onAfterChange arrives without a preceding onBeforeChange, a fresh state is created
        // here so the change is still recorded.
        if (textEditState == null) {
            textEditState = new TextEditState(null, null, null, null, null, null, null, 127, null);
            pendingEdit = textEditState;
        }
        textEditState.setComposing(s, start, count);
    }

    public final void addListener(@NonNull EditCommitListener listener) {
        EditListenerList list = listenerList;
        if (list == null) {
            EditListenerList collection = new EditListenerList();
            listenerList = collection;
            list = collection;
        }
        list.addItem(listener);
    }

    /**
     * Does nothing if no listener was ever added; the list object is kept even once it becomes
     * empty.
     */
    public final void removeListener(@NonNull EditCommitListener listener) {
        ItemCollection<EditCommitListener> listener1 = listenerList;
        if (listener1 != null) {
            listener1.getItems().remove(listener);
        }
    }
}
