/*
 * Wires a color picker's seek bar and theme toggle to its settings when state is restored: each
 * control is first set from the stored value, then given a listener that writes user changes back.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;

public final class ProgressSettingsFragment extends BindingFragment {
    public static void onThemeToggled(ColorPickerView colorPickerView, CompoundButton compoundButton, boolean isDark) {
        // Checked maps to DARK and unchecked to LIGHT; the settings store the mode's value.
        ThemeMode2 mode = isDark ? ThemeMode2.DARK : ThemeMode2.LIGHT;
        colorPickerView.getSettings().setThemeMode(mode.getValue());
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        ColorPickerView colorPickerView = (ColorPickerView) this.getFragment();
        SeekBar seekbar = colorPickerView.getSeekBar();
        // Progress is set before the change listener is attached, so restoring does not
        // immediately write back through ProgressListener.
        seekbar.setProgress(colorPickerView.getSettings().getProgress());
        ParentTouchListener touchListener = new ParentTouchListener(seekbar.getParent());
        seekbar.setOnTouchListener(touchListener);
        seekbar.setOnSeekBarChangeListener(new ProgressListener(colorPickerView));
        CompoundButton toggle = colorPickerView.getToggle();
        toggle.setChecked(colorPickerView.getSettings().isDarkTheme());
        toggle.setOnCheckedChangeListener((compoundButton, isDark) -> onThemeToggled(colorPickerView, compoundButton, isDark));
    }
}
