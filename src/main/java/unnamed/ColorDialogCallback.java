/*
 * Handles the result of a color dialog for one ColorPickerView, holding the mode, color and image
 * path captured before the dialog opened. A chosen color is added to the palette, the swatch list
 * is saved as recent colors and the color is applied; a dismissal without a color restores the
 * earlier state. Each live change is applied at once as a preview.
 */
package unnamed;

public final class ColorDialogCallback implements ColorPickerDialog.ColorListener {
    public final ColorPickerView picker;
    public final PickerMode mode;
    public final int initialColor;
    public final String source;

    public ColorDialogCallback(ColorPickerView picker, final PickerMode mode, int initialColor, String source) {
        super();
        this.picker = picker;
        this.mode = mode;
        this.initialColor = initialColor;
        this.source = source;
    }

    @Override
    public void onDismissed(Integer color) {
        ColorPickerDialog.ColorListener.super.onDismissed(color);

        if (color != null) {
            // The palette is updated before the swatch list is read, so the saved recent colors
            // include the new choice.
            picker.getPalette().addColor(color);
            PreferenceHolder.getInstance().setRecentColors(picker.getSwatchList().getColors());
            picker.getColorTarget().setColor(color);
        } else {
            // Restore order: COLOR mode gets the initial color back, IMAGE mode with a known path
            // gets the image back, and any other case falls back to a resource color.
            PickerMode oldMode = this.mode;
            if (oldMode == PickerMode.COLOR) {
                picker.getColorTarget().setColor(this.initialColor);
            } else if (oldMode == PickerMode.IMAGE && this.source != null) {
                picker.getColorTarget().setImage(this.source);
            } else {
                picker.getColorTarget().setColor(StringProvider.getInstance().getColor(ResourceIds25.publicId));
            }
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        ColorPickerDialog.ColorListener.super.onColorChanged(newColor);
        picker.getColorTarget().setColor(newColor);
    }
}
