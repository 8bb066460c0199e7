/*
 * A RecyclerView-based editor that inflates a single EditorLayout holding a title and the editable
 * text. It shows that layout through an EditorAdapter laid out by an EditLayoutManager. During
 * setup the text's original movement method is saved and replaced with a BaseMovementMethod, and
 * restoreMovementMethod puts the saved one back. The four operation helpers required by EditorOps
 * are created on first request, each built with this view, and reused afterwards.
 */
package core.writer.activity.edit.view;

import android.content.Context;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.writer.R;
import core.writer.activity.edit.EditLayoutManager;

import app.writer.module.edit.EditorOps;
import app.writer.module.edit.opt.CursorOpt;
import app.writer.module.edit.opt.TextOpt;
import app.writer.module.edit.opt.UndoOpt;
import app.writer.module.edit.opt.ViewOpt;
import app.writer.view.EditorAdapter;

public class EditorView extends RecyclerView implements EditorOps {

    public EditorLayout layout;
    public EditorAdapter adapter;
    public EditLayoutManager layoutManager;

    public ViewOpt viewOpt;
    public UndoOpt undoOpt;
    public TextOpt textOpt;
    public CursorOpt cursorOpt;

    public TextView titleView;
    public EditorText editorText;
    public MovementMethod movementMethod;

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public void restoreMovementMethod() {
        editorText.setMovementMethod(movementMethod);
    }

    /**
     * Final because the constructor calls it, so a subclass could not override it and have it run
     * before its own fields exist.
     */
    public final void initLayout() {
        layoutManager = new EditLayoutManager(getContext());
        setLayoutManager(layoutManager);

        // attachToRoot is false because the adapter, not this inflate call, adds the layout to the
        // list.
        layout = (EditorLayout) LayoutInflater.from(getContext()).inflate(R.layout.activity_edit_editor, this, false);
        titleView = layout.getTitleTxt();
        editorText = layout.getEditorText();
        // Must be captured before the replacement on the next line, since restoreMovementMethod
        // relies on it.
        movementMethod = editorText.getMovementMethod();
        editorText.setMovementMethod(new BaseMovementMethod());

        adapter = new EditorAdapter(layout);
        setAdapter(adapter);
    }

    /**
     * Created on the first call and cached; later calls return the same instance. The other three
     * getters follow the same pattern.
     */
    @Override
    public CursorOpt getCursorOpt() {
        if (cursorOpt == null) {
            cursorOpt = new CursorOpt(this);
        }
        return cursorOpt;
    }

    @Override
    public TextOpt getTextOpt() {
        if (textOpt == null) {
            textOpt = new TextOpt(this);
        }
        return textOpt;
    }

    @Override
    public UndoOpt getUndoOpt() {
        if (undoOpt == null) {
            undoOpt = new UndoOpt(this);
        }
        return undoOpt;
    }

    @Override
    public ViewOpt getViewOpt() {
        if (viewOpt == null) {
            viewOpt = new ViewOpt(this);
        }
        return viewOpt;
    }
}
