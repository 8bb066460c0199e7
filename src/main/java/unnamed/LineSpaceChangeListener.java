/*
 * Turns seek bar progress into a line space multiplier, applies it through the font controller
 * together with the stored extra spacing, shows the raw progress and stores the multiplier.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LineSpaceChangeListener extends SimpleSeekBarListener {

    public final FontController textStyle;
    public final TextSettingsFragment fragment;

    public LineSpaceChangeListener(FontController target, TextSettingsFragment fragment) {
        this.textStyle = target;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0..32 maps to 1.0..2.0, so progress 16 gives 1.5.
        float scale = 1.0F + (progress / 32.0F);
        textStyle.setShadow(MmkvConfigStore.getImportValue().getLineSpaceExtra(), scale);
        TextView topView = TextSettingsFragment.lineSpaceValueViewOf(fragment);
        topView.setText(String.valueOf(progress));
        MmkvConfigStore.getImportValue().setLineSpaceMultiplier(scale);
    }
}
