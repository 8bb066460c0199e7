/*
 * Extends the base binding for the simple cloud dialog. The superclass constructor first binds
 * viewFlipper and toolbar, then this class binds listView and attaches a debounced click listener
 * to the action button. unbind clears this class's field and listener before calling the base
 * unbind.
 */
package core.writer.activity.main.cloud;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class SimpleCloudDlgFrag_ViewBinding extends AbsCloudDlgFrag_ViewBinding {
  /**
   * Held separately from the superclass target, so each class's unbind guard checks its own
   * reference.
   */
  private SimpleCloudDlgFrag target;

  private View button;

  public SimpleCloudDlgFrag_ViewBinding(SimpleCloudDlgFrag target, View source) {
    super(target, source);
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_dlg_cloud_simple, "field 'listView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_dlg_cloud_simple, "method 'onClick'");
    button = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleCloudDlgFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    button.setOnClickListener(null);
    button = null;

    // Runs last so the base fields are cleared after this class's own; the base check then throws
    // on its own second call.
    super.unbind();
  }
}
