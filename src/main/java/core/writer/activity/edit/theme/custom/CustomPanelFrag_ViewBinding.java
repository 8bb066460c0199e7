/*
 * Finds each of the dialog's views by id and stores it in the fragment's fields. The upgrade
 * button is also cast to TextView and given a debounced click listener that calls openUpgrade.
 * Only the upgrade view is kept here, so unbind just removes that listener and leaves the
 * fragment's fields in place. A second unbind throws IllegalStateException because upgradeView is
 * already null.
 */
package core.writer.activity.edit.theme.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import core.writer.R;

public class CustomPanelFrag_ViewBinding implements Unbinder {

    public CustomPanelFrag_ViewBinding(CustomPanelFrag target, View source) {
        target.container = Utils.findRequiredViewAsType(source, R.id.container_dlg_custom, "field 'container'", ViewGroup.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_dlg_custom, "field 'spinner'", Spinner.class);
        target.txtColorPicker = Utils.findRequiredViewAsType(source, R.id.picker_dlg_custom_txtColor, "field 'txtColorPicker'", ColorPickerLayout.class);
        target.bgColorPicker = Utils.findRequiredViewAsType(source, R.id.picker_dlg_custom_bgColor, "field 'bgColorPicker'", ColorPickerLayout.class);
        target.bgImgPicker = Utils.findRequiredViewAsType(source, R.id.picker_dlg_custom_bgImg, "field 'bgImgPicker'", ImagePickerLayout.class);
        target.bgImgAlphaSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar_dlg_custom_imgAlpha, "field 'bgImgAlphaSeekBar'", SeekBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox_dlg_custom, "field 'checkBox'", CheckBox.class);
        // The button is fetched as a plain View so that one reference can carry the listener and
        // be kept for unbind. The description string names both the field and the method for the
        // error message.
        View upgradeBtn = Utils.findRequiredView(source, R.id.button_dlg_custom_upgrade, "field 'upgradeBtn' and method 'openUpgrade'");
        target.upgradeBtn = Utils.castView(upgradeBtn, R.id.button_dlg_custom_upgrade, "field 'upgradeBtn'", TextView.class);
        upgradeView = upgradeBtn;
        // The debouncing listener ignores clicks that arrive before its reset runs, so a quick
        // double tap calls openUpgrade once.
        upgradeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openUpgrade();
            }
        });
    }

    @Override
    public void unbind() {
        if (upgradeView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        upgradeView.setOnClickListener(null);
        upgradeView = null;
    }

    /**
     * Non-null from construction until the first unbind, so it also records whether the bindings
     * are live.
     */
    public View upgradeView;
}
