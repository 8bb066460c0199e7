/*
 * Butter Knife binding for RewardRateDlgFrag. It assigns the container and reward stub fields and
 * routes the store button to openMarket through a debouncing listener. unbind undoes all of this.
 */
package core.writer.activity.dlg;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class RewardRateDlgFrag_ViewBinding implements Unbinder {
  public View openMarketButton;

  private RewardRateDlgFrag target;

  public RewardRateDlgFrag_ViewBinding(final RewardRateDlgFrag frag, View source) {
    this.target = frag;
    frag.oriLayout = Utils.findRequiredView(source, R.id.viewGroup_dlg_rewardRate_container, "field 'oriLayout'");
    // The stub must be a ViewStub, or the lookup throws, naming the field.
    frag.rewardViewStub = Utils.findRequiredViewAsType(source, R.id.viewStub_dlg_rewardRate_rewarded, "field 'rewardViewStub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_dlg_rewardRate_openMarket, "method 'openMarket'");
    openMarketButton = view;
    // Debouncing lets rapid repeat taps reach openMarket only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        frag.openMarket();
      }
    });
  }

  @Override
  public void unbind() {
    RewardRateDlgFrag target = this.target;
    // A repeated unbind is a no-op, because target is nulled on the first call.
    if (target == null) return;
    this.target = null;
    target.oriLayout = null;
    target.rewardViewStub = null;
    // Detaching the listener drops the button's reference to the fragment.
    openMarketButton.setOnClickListener(null);
    openMarketButton = null;
  }
}
