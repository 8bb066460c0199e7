/*
 * Connects a host fragment's color controls to its theme config. onCreate fills the picker with
 * the stored palette, or the built-in color group when none is stored, and applies swatch picks
 * immediately. The pick button opens a full dialog whose callback receives the theme state read
 * just before it opens. The host fragment must implement ThemeHost, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import kotlin.Unit;

public final class ColorPickerFragment extends BaseFragment3 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Fragment fragment = getHostFragment();
        final ThemeHost host = (ThemeHost) fragment;


        List<Integer> colors = MmkvConfigStore.getImportValue().getColors();


        if (colors.isEmpty()) {
            colors = Ids.toList(IdGroup.COLORS);
        }


        host.getPickButton().setOnClickListener(v -> showColorDialog());

        host.getColorPicker().setColors(colors);

        host.getColorPicker().setOnColorPicked(color -> {
            host.getThemeConfig().setColor(color);
            return Unit.INSTANCE;
        });
    }

    public final void showColorDialog() {

        final Fragment fragment = getHostFragment();

        ThemeHost host = (ThemeHost) fragment;

        // Color, style and image are read before anything changes, so the callback can put them
        // back if the dialog ends with no selection.
        final int selectedColor = host.getThemeConfig().getColor();
        final StyleKeys style = host.getThemeConfig().getStyle();
        final String selectedImage = host.getThemeConfig().getImagePath();


        host.getThemeConfig().setColor(selectedColor);


        final ColorPicker picker = new ColorPicker();

        picker.getConfig().setRadius(0f);
        picker.setInitialColor(selectedColor);
        picker.setPreviewColor(selectedColor);
        picker.setShowAlpha(false);
        picker.setCallback(new ColorPickerCallback(host, style, selectedColor, selectedImage));
        picker.show(host.requireActivity());
    }
}
