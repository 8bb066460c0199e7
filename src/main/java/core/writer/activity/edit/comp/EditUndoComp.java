/*
 * Drives the editor's undo and redo buttons from the host's UndoOpt history and reports each state
 * change to the UndoStateListener. Snapshots arrive through onRecord, and onTextChanged refreshes
 * the buttons after an edit. undo and redo wrap each restore in onBeforeRestore and onAfterRestore
 * calls. onCreate binds the UndoOpt to this component. Listeners receive a command code: 0 for a
 * recorded snapshot, 1 for an edit or reset, 2 for redo and 3 for undo.
 */
package core.writer.activity.edit.comp;

import android.os.Parcelable;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import shared.app.text.TextChange;
import shared.app.text.TextChangeObserver;
import shared.app.ui.comp.BaseComp;
import shared.app.ui.comp.history.UndoOpt;
import shared.app.ui.comp.listener.ChangeStateListener;
import shared.app.ui.comp.listener.UndoStateListener;
import shared.app.ui.comp.listener.text.TextInputListener;
import shared.app.util.ViewUtils;

public class EditUndoComp extends BaseComp implements ChangeStateListener, TextInputListener, TextChangeObserver.Listener {
    /*
     *
     * Consumer Field
     *
     */
    @BindView
    public ImageButton undoImgBtn;

    @BindView
    public ImageButton redoImgBtn;


    /*
     *
     * Listener Method
     *
     */
    @OnClick
    public void undo() {
        // Check undo state
        UndoOpt op = getHost().getUndoOpt();
        // A click with nothing to undo is ignored, and listeners are not told.
        if (!op.canUndo()) {
            return;
        }

        // Do undo
        getListener(UndoStateListener.class).onBeforeRestore();
        // If undo returns false, listeners have already had onBeforeRestore but never get
        // onAfterRestore, and the exception propagates out of the click.
        if (op.undo()) {
            getListener(UndoStateListener.class).onAfterRestore();
            notifyUndoState(3);
            refresh();
        } else {
            // Consider a bug
            throw new IllegalStateException("Undo failed");
        }
    }

    @OnClick
    public void redo() {
        // Check redo state
        UndoOpt op = getHost().getUndoOpt();
        if (!op.canRedo()) {
            return;
        }

        // Do redo
        getListener(UndoStateListener.class).onBeforeRestore();
        // Same sequence as undo, reported with command 2.
        if (op.redo()) {
            getListener(UndoStateListener.class).onAfterRestore();
            notifyUndoState(2);
            refresh();
        } else {
            // Consider a bug
            throw new IllegalStateException("Redo failed");
        }
    }


    /*
     *
     * Text Input Listener
     *
     */
    @Override
    public void onRecord(Object s) {
        // Record only
        getHost().getUndoOpt().record(s);
        // Code 0 has no case in notifyUndoState, so it is sent directly here with UndoOpt's
        // changed flag.
        getListener(UndoStateListener.class).onUndoStateChanged(0, isChanged());
    }

    @Override
    public void onInputReady() {
    }


    /*
     *
     * Text Change Listener
     *
     */
    @Override
    public void onTextChanged(TextChange change) {
        // Refreshing first means the buttons' enabled state already matches the history when
        // listeners hear of the edit.
        refresh();
        notifyUndoState(1);
    }

    @Override
    public void onReset() {
        // Clears the history; code 1 then reports the document as changed.
        getHost().getUndoOpt().reset();
        notifyUndoState(1);
    }


    /*
     *
     * Change State Listener
     *
     */
    @Override
    public boolean isChanged() {
        return getHost().getUndoOpt().isChanged();
    }

    @Override
    public void setChanged(boolean is) {
        getHost().getUndoOpt().setChanged(is);
    }


    /*
     *
     * Public Method
     *
     */
    @Override
    public void onCreate(Parcelable parcelable) {
        super.onCreate(parcelable);

        // Bind undo
        getHost().getUndoOpt().bind(this);

        ViewUtils.setup(undoImgBtn, redoImgBtn);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Update enable
        undoImgBtn.setEnabled(getHost().getUndoOpt().canUndo());
        redoImgBtn.setEnabled(getHost().getUndoOpt().canRedo());
    }

    public final void notifyUndoState(int command) {
        // Code 1 always reports changed as true. Codes 2 and 3 pass UndoOpt's own changed flag.
        // Any other code, including 0, sends nothing.
        switch (command) {
            // Normal edit
            case 1:
                getListener(UndoStateListener.class).onUndoStateChanged(command, true);
                break;
            // Redo or undo
            case 2:
            case 3:
                getListener(UndoStateListener.class).onUndoStateChanged(command, isChanged());
                break;
        }
    }
}
