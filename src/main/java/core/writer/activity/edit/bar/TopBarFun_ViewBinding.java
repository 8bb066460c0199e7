/*
 * Binds TopBarFun's toolbar by id and sends debounced clicks on the top bar's fun button to
 * TopBarFun.show. The button has no field in the target, so only this binding keeps a reference to
 * it. unbind nulls the toolbar, removes the button's listener, and throws IllegalStateException if
 * called twice.
 */
package core.writer.activity.edit.bar;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class TopBarFun_ViewBinding implements Unbinder {
  private TopBarFun target;

  private View funView;

  public TopBarFun_ViewBinding(TopBarFun target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar_edit, "field 'toolbar'", Toolbar.class);

    View view;
    view = Utils.findRequiredView(source, R.id.imageButton_edit_topBar_fun, "method 'show'");
    funView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
  }

  @Override
  public void unbind() {
    TopBarFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    funView.setOnClickListener(null);
    funView = null;
  }
}
