/*
 * Looks up the picker, the SV bar and the opacity bar by id in the fragment's view and stores them
 * in its fields. Each lookup is required, so a layout missing one of these ids fails during
 * binding.
 */
package core.writer.activity.edit.panel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import core.writer.R;

public class ColorPickerPanelFrag_ViewBinding implements Unbinder {
    private ColorPickerPanelFrag target;

    public ColorPickerPanelFrag_ViewBinding(ColorPickerPanelFrag target, View source) {
        this.target = target;

        target.picker = Utils.findRequiredViewAsType(source, R.id.colorPicker_frag_colorPicker, "field 'picker'", ColorPicker.class);
        target.svBar = Utils.findRequiredViewAsType(source, R.id.svBar_frag_colorPicker, "field 'svBar'", SVBar.class);
        target.opacityBar = Utils.findRequiredViewAsType(source, R.id.opacityBar_frag_colorPicker, "field 'opacityBar'", OpacityBar.class);
    }

    @Override
    public void unbind() {
        ColorPickerPanelFrag target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picker = null;
        target.svBar = null;
        target.opacityBar = null;
    }
}
