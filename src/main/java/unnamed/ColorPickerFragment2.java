/*
 * Fragment wiring the swatch palette and swatch button of its ColorPickerView. On restore it fills
 * the palette with saved recent colors, falling back to a default palette resource, and makes a
 * picked swatch set the target color. The swatch button opens a ColorPickerDialog seeded with the
 * current color, whose outcome is handled by ColorDialogCallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;
import kotlin.Unit;

public final class ColorPickerFragment2 extends BindingFragment {

    public static void handleSwatchClick(ColorPickerFragment2 colorFragment, View v) {
        colorFragment.showColorDialog();
    }

    public static Unit selectColor(ColorPickerView colorPicker, int i) {
        colorPicker.getColorTarget().setColor(i);
        return Unit.INSTANCE;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // The fragment from requireFragment() is cast to ColorPickerView; any other fragment type
        // throws ClassCastException.
        Fragment fragment = requireFragment();

        final ColorPickerView colorPicker = (ColorPickerView)fragment;
        List<Integer> swatchColors = PreferenceHolder.getInstance().getRecentColors();
        // An empty saved list means no colors were stored yet, so the default palette resource is
        // used instead.
        if (swatchColors.isEmpty()) {
            swatchColors = TintUtils.toIntList(ResourceIds3.paletteColors);
        }

        colorPicker.getSwatchButton().setOnClickListener(v -> ColorPickerFragment2.handleSwatchClick(this, v));
        colorPicker.getPalette().setColors(swatchColors);
        colorPicker.getPalette().setOnColorPicked(i -> ColorPickerFragment2.selectColor(colorPicker, i));
    }

    public final void showColorDialog() {
        Fragment fragment = requireFragment();

        final ColorPickerView colorPicker = (ColorPickerView)fragment;

        // Color, mode and image path are captured before anything changes so a dismissed dialog
        // can put the target back as it was.
        final int oldColor = colorPicker.getColorTarget().getColor();
        final PickerMode oldMode = colorPicker.getColorTarget().getMode();
        final String oldImagePath = colorPicker.getColorTarget().getImagePath();

        colorPicker.getColorTarget().setColor(oldColor);

        ColorPickerDialog cpd = new ColorPickerDialog();
        cpd.getOptions().setElevation(0.0f);
        // Both the old and the current dialog color start at the captured color, and the opacity
        // bar is hidden.
        cpd.setOldColor(oldColor);
        cpd.setColor3(oldColor);
        cpd.setShowOpacityBar(false);

        cpd.withListener(new ColorDialogCallback(colorPicker, oldMode, oldColor, oldImagePath));
        cpd.showInActivity(colorPicker.requireActivity());
    }
}
