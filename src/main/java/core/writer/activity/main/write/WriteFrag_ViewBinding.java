/*
 * Wires WriteFrag's container, toolbar and reward button fields to views found in the source
 * layout. It makes the search button call showSearchDlg through a debouncing click listener.
 */
package core.writer.activity.main.write;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;
import core.writer.activity.main.ad.RewardButton;

public class WriteFrag_ViewBinding implements Unbinder {
  public View searchBtnView;

  public WriteFrag_ViewBinding(final WriteFrag target, View source) {
    target.container = Utils.findRequiredViewAsType(source, R.id.frameLayout_frag_write_root, "field 'container'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rewardButton = Utils.findRequiredViewAsType(source, R.id.rewardButton, "field 'rewardButton'", RewardButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_frag_write_search, "method 'showSearchDlg'");
    // Kept only so unbind can detach the click listener. The null check in unbind turns repeated
    // calls into no-ops.
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSearchDlg();
      }
    });
  }

  @Override
  public void unbind() {
    if (searchBtnView != null) {
      searchBtnView.setOnClickListener(null);
      searchBtnView = null;
    }
  }
}
