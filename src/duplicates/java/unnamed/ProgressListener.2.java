/*
 * Forwards seek bar progress into the color picker view's settings on every change, and writes the
 * bar's final progress again, after the superclass hook, when dragging stops.
 */
package unnamed;

import android.widget.SeekBar;

public final class ProgressListener extends SimpleSeekBarListener {
    public final ColorPickerView colorPickerView;
    
    public ProgressListener(ColorPickerView colorPickerView) {
        this.colorPickerView = colorPickerView;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.colorPickerView.getSettings().setProgress(progress);
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        this.colorPickerView.getSettings().setProgress(seekBar.getProgress());
    }
}
