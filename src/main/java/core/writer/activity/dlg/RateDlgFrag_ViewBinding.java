/*
 * Butter Knife binding for RateDlgFrag that wires the required rate button to openMarket and keeps
 * the button in openMarketButton.
 */
package core.writer.activity.dlg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class RateDlgFrag_ViewBinding implements Unbinder {
  public View openMarketButton;

  public RateDlgFrag_ViewBinding(final RateDlgFrag frag, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button_dlg_rate, "method 'openMarket'");
    openMarketButton = view;
    // The debouncing listener lets rapid repeat taps trigger openMarket only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        frag.openMarket();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
