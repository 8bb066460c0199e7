/*
 * Connects StylePanelFrag's five view fields to the views in source with matching ids, and sets
 * them back to null on unbind. The constructor fills every field before use, and unbind only works
 * once per binding.
 */
package core.writer.activity.edit.panel;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class StylePanelFrag_ViewBinding implements Unbinder {
    private StylePanelFrag target;

    public StylePanelFrag_ViewBinding(StylePanelFrag target, View source) {
        this.target = target;

        target.tabLayout = Utils.a(source, R.id.tabLayout_frag_fun_style, "field 'tabLayout'", TabLayout.class);
        target.txtColorPicker = Utils.a(source, R.id.picker_frag_fun_style_txtColor, "field 'txtColorPicker'", ColorHistoryPickerLayout.class);
        target.bgColorPicker = Utils.a(source, R.id.picker_frag_fun_style_bgColor, "field 'bgColorPicker'", ColorHistoryPickerLayout.class);
        target.bgImgPicker = Utils.a(source, R.id.picker_frag_fun_style_bgImg, "field 'bgImgPicker'", ImageHistoryPickerLayout.class);
        target.bgImgAlphaSeekBar = Utils.a(source, R.id.seekBar_frag_fun_style_imgAlpha, "field 'bgImgAlphaSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        StylePanelFrag target = this.target;
        // target was set to null by the first unbind, so a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.txtColorPicker = null;
        target.bgColorPicker = null;
        target.bgImgPicker = null;
        target.bgImgAlphaSeekBar = null;
    }
}
