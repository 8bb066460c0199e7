package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The editor's undo history (EditorScreen.getUndoOpt): each edit of the content view, as the
 * UndoTextWatcher records it, goes on the history; undo applies the edit backwards, redo forwards.
 * A new edit after undos drops the edits that were undone.
 */
public final class UndoController implements Ownable {
    public final EditorScreen owner;
    public final UndoTextWatcher watcher = new UndoTextWatcher();
    public final List<TextEditState> history = new ArrayList<>();
    public final UndoTextWatcher.UndoListenerList listeners = new UndoTextWatcher.UndoListenerList();
    public final List<Function1<? super Boolean, Unit>> changeListeners = new ArrayList<>();
    public UnaryFunction<? super Integer, Unit> onUndoRequest;
    /** How many edits of the history are applied: undo steps it back, redo forward. */
    public int index;
    /** The index at the last save; -1 once the edits up to it were dropped. */
    public int savedIndex;
    public boolean enabled = true;
    /** True while undo or redo edits the text, so those edits are not recorded. */
    public boolean applying;

    public UndoController(EditorScreen owner) {
        this.owner = owner;
        watcher.addListener(this::record);
        owner.getContent().addTextChangedListener(watcher);
    }

    @Override
    public EditorScreen getOwner() {
        return owner;
    }

    public final void record(TextEditState edit) {
        if (applying || !enabled) {
            return;
        }
        if (savedIndex > index) {
            savedIndex = -1;
        }
        while (history.size() > index) {
            history.remove(history.size() - 1);
        }
        history.add(edit);
        index = history.size();
        notifyChanged(edit);
    }

    public final boolean canUndo() {
        return index > 0;
    }

    public final boolean canRedo() {
        return index < history.size();
    }

    public final void undo() {
        if (!canUndo()) {
            return;
        }
        TextEditState edit = history.get(--index);
        apply(edit, true);
    }

    public final void redo() {
        if (!canRedo()) {
            return;
        }
        TextEditState edit = history.get(index++);
        apply(edit, false);
    }

    private void apply(TextEditState edit, boolean backwards) {
        applying = true;
        try {
            if (backwards) {
                edit.applyToEditor(owner, false);
            } else {
                edit.applyToEditorSwapped(owner, false);
            }
        } finally {
            applying = false;
        }
        notifyChanged(edit);
        if (onUndoRequest != null) {
            onUndoRequest.invoke(index);
        }
    }

    private void notifyChanged(TextEditState edit) {
        listeners.onChanged(edit);
        notifyModified();
    }

    /** The change listeners hear whether the text is unsaved. */
    private void notifyModified() {
        boolean changed = isModified();
        for (Function1<? super Boolean, Unit> listener : new ArrayList<>(changeListeners)) {
            listener.invoke(changed);
        }
    }

    /** The listener hears each recorded, undone or redone edit. */
    public final void register(UndoTextWatcher.UndoListener listener) {
        listeners.addItem(listener);
    }

    public final void unregister(UndoTextWatcher.UndoListener listener) {
        listeners.getItems().remove(listener);
    }

    /** Whether the text differs from what was last saved (or loaded). */
    public final boolean isModified() {
        return index != savedIndex;
    }

    /** The text as it stands is saved: the listeners hear that nothing is left unsaved. */
    public final void markSaved() {
        savedIndex = index;
        notifyModified();
    }

    /** The listener hears, after each change of the history, whether the text is unsaved. */
    public final void addOnTextChangedListener(Function1<? super Boolean, Unit> listener) {
        changeListeners.add(listener);
    }

    public final void setOnUndoRequest(UnaryFunction<? super Integer, Unit> listener) {
        this.onUndoRequest = listener;
    }

    public final int getUndoIndex() {
        return index;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Forgets every edit, e.g. once a text is loaded. */
    @Override
    public void reset() {
        history.clear();
        index = 0;
        savedIndex = 0;
        notifyModified();
    }
}
