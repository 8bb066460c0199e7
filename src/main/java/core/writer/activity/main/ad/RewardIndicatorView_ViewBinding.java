/*
 * Looks up the ad icon ImageView inside a source view and assigns it to the view's imgView field,
 * then clears that field on unbind.
 */
package core.writer.activity.main.ad;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class RewardIndicatorView_ViewBinding implements Unbinder {
  private RewardIndicatorView target;

  public RewardIndicatorView_ViewBinding(RewardIndicatorView target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not an ImageView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imageView_main_ad_icon, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardIndicatorView target = this.target;
    // A second unbind throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
  }
}
