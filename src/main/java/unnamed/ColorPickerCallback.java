/*
 * Handles a color picker dialog's result for a theme host. A non-null selection is recorded as
 * recent, the host's palette is saved to the import config store, and the color is applied. A null
 * selection restores the theme state captured when the dialog opened. Live changes during picking
 * are applied at once.
 */
package unnamed;

import java.util.List;

public final class ColorPickerCallback implements ColorPicker.Callback  {


    public final ThemeHost host;
    public final StyleKeys style;
    public final int color;
    public final String imagePath;

    public ColorPickerCallback(ThemeHost host, StyleKeys style, int color, String imagePath) {
        this.host = host;
        this.style = style;
        this.color = color;
        this.imagePath = imagePath;
    }

    @Override
    public void onColorSelected(Integer color) {
        ColorPicker.Callback.super.onColorSelected(color);

        if (color != null) {
            // 1. Agregar el color actualmente seleccionado a los "colores recientes".
            this.host.getColorPicker().addRecentColor(color);

            List<Integer> colors = this.host.getColorPalette().getColors();
            MmkvConfigStore.getImportValue().setColors(colors);

            this.host.getThemeConfig().setColor(color);
        } else {
            // The style captured at open decides the restore: COLOR reapplies the saved color,
            // IMAGE reapplies the saved path when one exists, and anything else uses the default
            // theme color resource.
            final StyleKeys chameleonStyle = style;

            if (chameleonStyle == StyleKeys.COLOR) {
                this.host.getThemeConfig().setColor(this.color);
            } else if (chameleonStyle == StyleKeys.IMAGE && imagePath != null) {
                this.host.getThemeConfig().setImage(imagePath);
            } else {
                this.host.getThemeConfig().setColor(
                        LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.DEFAULT_THEME_COLOR));
            }


        }
    }

    @Override
    public void onColorChanged(int color) {
        ColorPicker.Callback.super.onColorChanged(color);
        this.host.getThemeConfig().setColor(color);
    }
}
