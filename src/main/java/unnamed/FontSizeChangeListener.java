/*
 * Applies seek bar moves as font sizes, updating the font controller, the fragment's value label
 * and the stored configuration together.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

public final class FontSizeChangeListener extends SimpleSeekBarListener {

    public final FontController textStyle;
    public final TextSettingsFragment fragment;

    public FontSizeChangeListener(FontController target, TextSettingsFragment fragment) {
        textStyle = target;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bar starts at a font size of 8
        int adjustedProgress = progress + 8;
        float size = adjustedProgress;
        textStyle.setTextSize(size);
        TextSettingsFragment.fontSizeValueViewOf(fragment).setText(String.valueOf(adjustedProgress));
        MmkvConfigStore.getImportValue().setFontSize(size);
    }
}
