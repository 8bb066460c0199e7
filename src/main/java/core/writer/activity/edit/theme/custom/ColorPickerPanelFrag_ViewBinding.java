/*
 * Butter Knife binding that finds the four picker views in the inflated dialog layout by id and
 * assigns them to the fragment's fields. The lookup fails if any view is missing or has another
 * type. unbind clears those fields and the held target; a second call returns early because target
 * is already null.
 */
package core.writer.activity.edit.theme.custom;

import android.view.View;
import android.widget.TextView;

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
        target.picker = Utils.findRequiredViewAsType(source, R.id.colorPicker_dlg_colorPicker, "field 'picker'", ColorPicker.class);
        target.svBar = Utils.findRequiredViewAsType(source, R.id.svBar_dlg_colorPicker, "field 'svBar'", SVBar.class);
        target.opacityTitle = Utils.findRequiredViewAsType(source, R.id.textView_dlg_colorPicker_opacityTitle, "field 'opacityTitle'", TextView.class);
        target.opacityBar = Utils.findRequiredViewAsType(source, R.id.opacityBar_dlg_colorPicker, "field 'opacityBar'", OpacityBar.class);
    }

    @Override
    public void unbind() {
        ColorPickerPanelFrag target = this.target;
        if (target == null) return;
        this.target = null;
        target.picker = null;
        target.svBar = null;
        target.opacityTitle = null;
        target.opacityBar = null;
    }
}
