/*
 * Keeps two stacks of editor commands for undo and redo and tells the save logic whether the text
 * differs from the last save. Recorded commands arrive through recordCommand; undo and redo move a
 * command between the stacks and replay it with history recording off. Both stacks and the saved
 * size survive restarts through UndoState. Each state change is reported to the PageListener, and
 * the buttons are refreshed.
 */
package core.writer.activity.edit.fun;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import core.base.util.ArrayUtils;
import core.writer.activity.edit.BaseEditFun;
import core.writer.edit.CommandHistory;
import core.writer.edit.EditCommand;
import core.writer.view.ViewUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UndoFun extends BaseEditFun
        implements CommandHistory.HistoryListener, SaveMarker, DirtyTracker {

    @BindView
    ImageButton undoImgBtn;
    @BindView
    ImageButton redoImgBtn;

    // Undo stack size at the last save; -1 once that state can no longer be reached
    private int savedStackSize = 0;
    /**
     * push and pop use the head of the list, so element 0 is always the most recent command.
     */
    private final LinkedList<EditCommand> undoStack = new LinkedList<>();
    private final LinkedList<EditCommand> redoStack = new LinkedList<>();

    private CommandHistory history = new CommandHistory();

    @Override
    public Parcelable saveState() {
        return new UndoState(undoStack, redoStack, savedStackSize);
    }

    @Override
    public void restoreState(Parcelable savedState) {
        super.restoreState(savedState);
        UndoState state = (UndoState) savedState;
        if (state != null) {
            undoStack.clear();
            redoStack.clear();
            if (!ArrayUtils.isEmpty(state.undoCommands)) {
                Collections.addAll(undoStack, state.undoCommands);
            }
            if (!ArrayUtils.isEmpty(state.redoCommands)) {
                Collections.addAll(redoStack, state.redoCommands);
            }
            savedStackSize = state.savedSize;
        }
        // Must run on every restore, including a fresh start with null state, because it connects
        // the history to the editor.
        history.setListener(getFun(CommandHistory.HistoryListener.class));
        getEditor().setCommandHistory(history);
        ViewUtils.setupImageButtons(undoImgBtn, redoImgBtn);
    }

    @Override
    public void updateState() {
        super.updateState();
        undoImgBtn.setEnabled(canUndo());
        redoImgBtn.setEnabled(canRedo());
    }

    @Override
    public void setRecordingEnabled(boolean enabled) {
        history.setEnabled(enabled);
    }

    // act: 1 = command recorded, 2 = redo, 3 = undo
    private void onHistoryStepped(int act) {
        switch (act) {
            case 2:
            case 3:
                // Example: a save at 3 commands, then one undo and one redo, gives size 3 again,
                // so needsSave is false.
                getFun(PageListener.class).onStateChanged(act, savedStackSize != -1
                        && undoStack.size() == savedStackSize ? false : true);
                break;
            case 1:
                getFun(PageListener.class).onStateChanged(act, true);
                break;
        }
    }

    @Override
    public void markSaved() {
        // Records the current depth; text equal to it counts as unchanged.
        savedStackSize = undoStack.size();
        getFun(PageListener.class).onStateChanged(0, false);
    }

    @Override
    public boolean hasUnsavedChanges() {
        return savedStackSize == -1 || undoStack.size() != savedStackSize;
    }

    @Override
    public void recordCommand(final EditCommand command) {
        // A new edit after undo clears redo. If the save lay in the discarded redo part, it can no
        // longer be reached. Example: save at 3, undo twice (size 1), then edit: 1 < 3, so
        // savedStackSize becomes -1 and stays dirty until the next markSaved.
        if (!redoStack.isEmpty()) {
            redoStack.clear();
            if (undoStack.size() < savedStackSize) {
                savedStackSize = -1;
            }
        }
        undoStack.push(command);
        updateState();
        onHistoryStepped(1);
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public static class UndoState implements Parcelable {
        EditCommand[] undoCommands;
        EditCommand[] redoCommands;
        int savedSize;

        public UndoState(List<EditCommand> undoStack, List<EditCommand> redoStack, int savedSize) {
            // Arrays keep head-first order, and restoreState appends them in that order, so each
            // stack comes back as it was.
            this(undoStack.toArray(new EditCommand[undoStack.size()]),
                    redoStack.toArray(new EditCommand[redoStack.size()]),
                    savedSize);
        }

        public UndoState(final EditCommand[] undo, final EditCommand[] redo, int savedSize) {
            this.undoCommands = undo;
            this.redoCommands = redo;
            this.savedSize = savedSize;
        }

        public UndoState() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedArray(this.undoCommands, flags);
            dest.writeTypedArray(this.redoCommands, flags);
            dest.writeInt(savedSize);
        }

        /**
         * Reads the fields in the same order writeToParcel writes them.
         */
        protected UndoState(Parcel in) {
            this.undoCommands = in.createTypedArray(EditCommand.CREATOR);
            this.redoCommands = in.createTypedArray(EditCommand.CREATOR);
            this.savedSize = in.readInt();
        }

        public static final Creator<UndoState> CREATOR = new Creator<UndoState>() {
            @Override
            public UndoState createFromParcel(final Parcel source) {
                return new UndoState(source);
            }

            @Override
            public UndoState[] newArray(final int size) {
                return new UndoState[size];
            }
        };
    }

    @OnClick
    public void undo() {
        if (!undoStack.isEmpty()) {
            EditCommand command = undoStack.pop();
            // Recording is switched off while the command is replayed, so the replay's own editor
            // changes are not pushed back as new commands.
            getFun(UndoGuard.class).beginChange();
            history.setEnabled(false);
            command.undo(getEditor());
            history.setEnabled(true);
            getFun(UndoGuard.class).endChange();
            redoStack.push(command);
            onHistoryStepped(3);
            updateState();
        }
    }

    @OnClick
    public void redo() {
        if (!redoStack.isEmpty()) {
            EditCommand command = redoStack.pop();
            getFun(UndoGuard.class).beginChange();
            history.setEnabled(false);
            command.redo(getEditor());
            history.setEnabled(true);
            getFun(UndoGuard.class).endChange();
            undoStack.push(command);
            onHistoryStepped(2);
            updateState();
        }
    }
}
