/*
 * Wires the convert menu component to the inflated layout. It assigns the scrollable preview, the
 * tuner bar container, the toggle button, the button row, the tuner tabs and pager, and the reset
 * button by id. It attaches a click listener that calls toggleMenu. Each lookup is required, so
 * Butter Knife throws, naming the field, if any view is missing or has the wrong type.
 */
package core.writer.activity.convert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import core.writer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConvertMenuComp_ViewBinding implements Unbinder {
    public View toggleView;

    public ConvertMenuComp_ViewBinding(final ConvertMenuComp target, View source) {
        View view;
        target.previewContainer = Utils.findRequiredViewAsType(source, R.id.scrollView_convert_preview, "field 'previewContainer'", NestedScrollView.class);
        target.tunerBarContainer = Utils.findRequiredViewAsType(source, R.id.viewGroup_convert_tuners_container, "field 'tunerBarContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.imageButton_convert_tuners_toggle, "field 'toggleBtn' and method 'toggleMenu'");
        target.toggleBtn = Utils.castView(view, R.id.imageButton_convert_tuners_toggle, "field 'toggleBtn'", ImageButton.class);
        // Keeps the toggle button that carries the click listener, so the binder holds a reference
        // to the view it wired.
        toggleView = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a fast double tap toggles the menu once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleMenu();
            }
        });

        target.btnContainer = Utils.findRequiredView(source, R.id.linearLayout_frag_layout_btns, "field 'btnContainer'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_convert_tuners, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_convert_tuners, "field 'viewPager'", ViewPager.class);
        // Only the reset button's field is set here; no click handling is attached to it in this
        // binder.
        target.resetBtn = Utils.findRequiredView(source, R.id.button_convert_tuners_reset, "field 'resetBtn'");
    }

    @Override
    public void unbind() {

    }
}
