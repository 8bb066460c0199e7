/*
 * Groups each text edit into one TextEditState for undo. onBeforeText starts a record with the
 * removed range, and onNewText adds the inserted range, creating the record if none was started.
 * afterTextChanged hands the record to the listeners and clears it. Listeners live in a lazily
 * created UndoListenerList that passes each record on to every member.
 */
package unnamed;

import android.text.Editable;

import java.util.Iterator;

public final class UndoTextWatcher extends DelegatingTextWatcher {
    public interface UndoListener {
        void onChanged(TextEditState item);
    }

    /**
     * Non-null only between the first text callback of an edit and afterTextChanged.
     */
    public TextEditState pendingEdit;
    public UndoListenerList listeners;

    @Override
    public void onBeforeText(CharSequence text, int start, int removeCount) {
        super.onBeforeText(text, start, removeCount);
        TextEditState oldValue = pendingEdit;
        // A record still pending means afterTextChanged did not run after the previous edit, so
        // Errors3.fail reports it and no new record is started.
        if (oldValue != null) {
            Errors3.fail("There is an undone operation");
            return;
        }
        // all constructor arguments left at their defaults
        oldValue = (pendingEdit = new TextEditState(null, null, null, null, null, null, null, 127, null));
        oldValue.setTextSelection(text, start, removeCount);
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextEditState newValue = pendingEdit;
        if (newValue != null) {
            UndoListenerList listeners = this.listeners;
            if (listeners != null) {
                listeners.onChanged(newValue);
            }
        }
        // Cleared even when there are no listeners, so the next onBeforeText starts fresh.
        pendingEdit = null;
    }

    @Override
    public void onNewText(CharSequence text, int start, int addCount) {
        super.onNewText(text, start, addCount);
        TextEditState oldValue = pendingEdit;
        if ((oldValue == null)) {
            oldValue = (pendingEdit = new TextEditState(null, null, null, null, null, null, null, 127, null));
        }
        oldValue.setComposing(text, start, addCount);
    }

    public final void addListener(UndoTextWatcher.UndoListener listener) {
        UndoTextWatcher.UndoListenerList listeners = this.listeners;
        if (listeners == null) {
            listeners = new UndoListenerList();
            this.listeners = listeners;
        }
        listeners.addItem(listener);
    }

    public final void removeListener(UndoTextWatcher.UndoListener listener) {
        UndoTextWatcher.UndoListenerList listeners = this.listeners;
        if (listeners != null) {
            // Removing before any listener was added does nothing, and once created the list stays
            // allocated even when emptied.
            listeners.getItems().remove(listener);
        }
    }

    public static final class UndoListenerList extends SafeList<UndoTextWatcher.UndoListener> implements UndoTextWatcher.UndoListener {
        @Override
        public void onChanged(TextEditState item) {
            Iterator<UndoTextWatcher.UndoListener> iterator = this.getItems().iterator();
            while (iterator.hasNext()) {
                UndoTextWatcher.UndoListener listener = iterator.next();
                listener.onChanged(item);
            }
        }

        public UndoListenerList() {
            super(false);
        }
    }
}
