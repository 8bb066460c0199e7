/*
 * Binds FloatFun's container and length text, and makes a debounced tap anywhere on the container
 * call showCharFilterConfig. The container is also kept in a separate field so unbind can remove
 * its listener after clearing the target's fields; a second unbind throws IllegalStateException.
 */
package core.writer.activity.edit.bar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class FloatFun_ViewBinding implements Unbinder {
  private FloatFun target;

  private View containerView;

  public FloatFun_ViewBinding(FloatFun target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the container field and the click handler, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.view_edit_float_container, "field 'container' and method 'showCharFilterConfig'");
    target.container = view;
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCharFilterConfig();
      }
    });

    target.lengthView = Utils.findRequiredViewAsType(source, R.id.textView_edit_float_textLength, "field 'lengthView'", TextView.class);
  }

  @Override
  public void unbind() {
    FloatFun target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.lengthView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
