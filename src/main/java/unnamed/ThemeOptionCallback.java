/*
 * Callback run when a top-bar style option is chosen. It casts the stored option to TopBarStyle
 * and compares it with the theme's current style.
 */
package unnamed;

import kotlin.Unit;

public final class ThemeOptionCallback implements ResultFunction {
    public final int index;
    public final Object option;
    public final ColorPickerView pickerView;

    public ThemeOptionCallback(int index, Object option, ColorPickerView pickerView) {
        this.index = index;
        this.option = option;
        this.pickerView = pickerView;
    }

    public final void applyTheme() {
        TopBarStyle style = (TopBarStyle) this.option;
        // Only when the style differs does it store the new style and put its name in the theme
        // label.
        if (this.pickerView.getTheme().getTopBarStyle2() != style) {
            this.pickerView.getTheme().setTopBarStyle(style);
            this.pickerView.getThemeLabel().setText(style.toString());
        }
    }

    @Override
    public Object invoke() {
        applyTheme();
        return Unit.INSTANCE;
    }
}
