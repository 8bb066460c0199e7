/*
 * Looks up the icon image and name text inside a nav button's view and assigns them to its fields.
 * unbind clears those fields once; later calls return early because the target reference has
 * already been set to null.
 */
package core.writer.activity.main.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class NavStateButton_ViewBinding implements Unbinder {
  private NavStateButton target;

  public NavStateButton_ViewBinding(NavStateButton target, View source) {
    this.target = target;
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView_main_nav_btn_icon, "field 'imgView'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.textView_main_nav_btn_name, "field 'nameTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    NavStateButton target = this.target;
    if (target == null) return;
    this.target = null;
    target.imgView = null;
    target.nameTxt = null;
  }
}
