/*
 * Binds UndoFun's undo and redo buttons in the bottom bar and routes their clicks to undo() and
 * redo().
 */
package core.writer.activity.edit.fun;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class UndoFun_ViewBinding implements Unbinder {
  private UndoFun target;

  private View undoView;

  private View redoView;

  public UndoFun_ViewBinding(final UndoFun target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_undo, "field 'undoImgBtn' and method 'undo'");
    target.undoImgBtn = Utils.castView(view, R.id.imageButton_edit_bottomBar_undo, "field 'undoImgBtn'", ImageButton.class);
    undoView = view;
    // The debouncing listener drops rapid repeated clicks, so one fast double tap does not undo
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_redo, "field 'redoImgBtn' and method 'redo'");
    target.redoImgBtn = Utils.castView(view, R.id.imageButton_edit_bottomBar_redo, "field 'redoImgBtn'", ImageButton.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View p) {
        target.redo();
      }
    });
  }

  @Override
  public void unbind() {
    UndoFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.undoImgBtn = null;
    target.redoImgBtn = null;

    // Removes both click listeners so the views no longer call into the unbound UndoFun.
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
  }
}
