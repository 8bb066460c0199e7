package core.writer.activity.main.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

/**
 * Both ids must exist in the layout with these types; findRequiredViewAsType throws otherwise,
 * naming the field.
 */
public class NavStateButton_ViewBinding implements Unbinder {
  public NavStateButton_ViewBinding(NavStateButton target, View source) {
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView_main_nav_btn_icon, "field 'imgView'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.textView_main_nav_btn_name, "field 'nameTxt'", TextView.class);
  }
}
