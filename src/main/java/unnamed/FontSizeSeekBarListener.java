/*
 * Converts font-size seek bar progress to a text size by adding 8, so progress 0..24 gives sizes
 * 8..32. The size is applied to the controller, shown in the dialog and then stored.
 */
package unnamed;

import android.widget.SeekBar;

public final class FontSizeSeekBarListener extends SimpleSeekBarListener {

    public final FontController controller;
    public final FontSettingsDialog owner;

    public FontSizeSeekBarListener(FontController controller, FontSettingsDialog owner) {
        this.controller = controller;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        int newSize = progress + 8;
        controller.setTextSize(newSize);
        owner.getFontSizeValueText2().setText(String.valueOf(newSize));
        MmkvConfigStore.getImportValue().setFontSize(newSize);
    }
}
