/*
 * Binds BottomBarFun's sign bar and two move buttons, and sends clicks on both buttons to its
 * single onClick, which tells them apart by view id. The click listeners are ButterKnife
 * DebouncingOnClickListener instances. unbind nulls the target's fields and then removes the
 * listeners through the views kept in this binding; calling it twice throws IllegalStateException.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class BottomBarFun_ViewBinding implements Unbinder {
  private BottomBarFun target;

  /**
   * The views are kept here so unbind can detach the listeners after the target's own fields have
   * been nulled.
   */
  private View moveLeftView;
  private View moveRightView;

  public BottomBarFun_ViewBinding(BottomBarFun target, View source) {
    this.target = target;

    target.signBar = Utils.findRequiredView(source, R.id.signBar_edit, "field 'signBar'");

    View view;
    // The error text names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_moveLeft, "field 'moveLeftBtn' and method 'onClick'");
    target.moveLeftBtn = Utils.castView(                view, R.id.imageButton_edit_bottomBar_moveLeft, "field 'moveLeftBtn'", ImageButton.class);
    moveLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imageButton_edit_bottomBar_moveRight, "field 'moveRightBtn' and method 'onClick'");
    target.moveRightBtn = Utils.castView(                view, R.id.imageButton_edit_bottomBar_moveRight, "field 'moveRightBtn'", ImageButton.class);
    moveRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomBarFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signBar = null;
    target.moveLeftBtn = null;
    target.moveRightBtn = null;

    moveLeftView.setOnClickListener(null);
    moveLeftView = null;
    moveRightView.setOnClickListener(null);
    moveRightView = null;
  }
}
