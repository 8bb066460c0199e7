/*
 * Connects ConvertMenuFun's view fields to required views in the source layout and wires the
 * toggle button to toggleMenu. Each lookup is a required one, so a missing or wrongly typed view
 * fails at bind time, and the quoted field name appears in the message. unbind nulls every field,
 * detaches the toggle listener, and throws IllegalStateException when called a second time.
 */
package core.writer.activity.convert;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class ConvertMenuFun_ViewBinding implements Unbinder {
  private ConvertMenuFun target;
  private View toggleView;

  public ConvertMenuFun_ViewBinding(final ConvertMenuFun target, View source) {
    this.target = target;
    target.previewContainer = Utils
      .findRequiredViewAsType(source,
        R.id.scrollView_convert_preview,
        "field 'previewContainer'",
        NestedScrollView.class);
    target.tunerBarContainer = Utils
      .findRequiredViewAsType(source,
        R.id.viewGroup_convert_tuners_container,
        "field 'tunerBarContainer'",
        ViewGroup.class);
    // One view serves both as the ImageButton field toggleBtn and as the click source, and it is
    // kept in toggleView so unbind can remove its listener.
    View toggleView = Utils
      .findRequiredView(source, R.id.imageButton_convert_tuners_toggle,
        "field 'toggleBtn' and method 'toggleMenu'");
    target.toggleBtn = Utils
      .castView(toggleView, R.id.imageButton_convert_tuners_toggle,
        "field 'toggleBtn'",
        ImageButton.class);
    this.toggleView = toggleView;
    // The debouncing listener filters rapid repeated taps, so a double tap does not toggle the
    // panel open and shut at once.
    toggleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.toggleMenu();
      }
    });
    target.btnContainer = Utils
      .findRequiredView(source,
        R.id.linearLayout_frag_layout_btns,
        "field 'btnContainer'");
    target.tabLayout = Utils
      .findRequiredViewAsType(source, R.id.tabLayout_convert_tuners,
        "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils
      .findRequiredViewAsType(source, R.id.viewPager_convert_tuners,
        "field 'viewPager'", ViewPager.class);
    target.resetBtn = Utils
      .findRequiredView(source, R.id.button_convert_tuners_reset,
        "field 'resetBtn'");
  }

  @Override
  public void unbind() {
    ConvertMenuFun target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.previewContainer = null;
    target.tunerBarContainer = null;
    target.toggleBtn = null;
    target.btnContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.resetBtn = null;
    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
