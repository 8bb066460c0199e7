/*
 * Binds EditUndoComp's undo and redo ImageButtons from the inflated view and routes their clicks
 * to undo() and redo(). Each view is also kept in a field so unbind can detach its click listener
 * before the reference is dropped.
 */
package core.writer.activity.edit.comp;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class EditUndoComp_ViewBinding implements Unbinder {
    public EditUndoComp_ViewBinding(EditUndoComp comp, View view) {
        this.target = comp;
        // Throws if the id is missing; the message names both the field and the method that depend
        // on this view.
        View view_undo = Utils.findRequiredView(view, R.id.imageButton_edit_bottomBar_undo, "field 'undoImgBtn' and method 'undo'");
        comp.undoImgBtn = Utils.castView(view_undo, R.id.imageButton_edit_bottomBar_undo, "field 'undoImgBtn'", ImageButton.class);
        this.undoView = view_undo;
        // ButterKnife's debouncing listener filters out rapid repeated clicks, so one tap leads to
        // a single undo.
        view_undo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comp.undo();
            }
        });
        View view_redo = Utils.findRequiredView(view, R.id.imageButton_edit_bottomBar_redo, "field 'redoImgBtn' and method 'redo'");
        comp.redoImgBtn = Utils.castView(view_redo, R.id.imageButton_edit_bottomBar_redo, "field 'redoImgBtn'", ImageButton.class);
        this.redoView = view_redo;
        view_redo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                comp.redo();
            }
        });
    }

    public View undoView;

    public View redoView;

    private EditUndoComp target;

    @Override
    public void unbind() {
        EditUndoComp target = this.target;
        // Clears the component's button fields first, then removes both click listeners so the
        // views stop calling back into the component.
        this.target = null;
        target.undoImgBtn = null;
        target.redoImgBtn = null;
        undoView.setOnClickListener(null);
        undoView = null;
        redoView.setOnClickListener(null);
        redoView = null;
    }
}
