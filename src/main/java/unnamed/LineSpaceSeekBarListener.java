/*
 * Maps seek bar progress to a multiplier of 1 + progress/32: progress 16 gives 1.5 and the maximum
 * of 32 gives 2.0. The multiplier is passed with the stored shadow radius to the controller's
 * setShadow, the raw progress is displayed, and the multiplier is stored as line spacing.
 */
package unnamed;

import android.widget.SeekBar;

public final class LineSpaceSeekBarListener extends SimpleSeekBarListener {

    public final FontController controller;
    public final FontSettingsDialog owner;

    public LineSpaceSeekBarListener(FontController controller, FontSettingsDialog owner) {
        this.controller = controller;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        float multiplier = 1.0f + (progress / 32.0f);
        controller.setShadow(MmkvConfigStore.getImportValue().getShadowRadius(), multiplier);
        owner.getLineSpaceValueText2().setText(String.valueOf(progress));
        MmkvConfigStore.getImportValue().setLineSpacing(multiplier);
    }
}
