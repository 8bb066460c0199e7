/*
 * Seek bar listener base whose start-tracking and stop-tracking hooks only check for null, so
 * subclasses need to implement just onProgressChanged.
 */
package unnamed;

import android.widget.SeekBar;

public abstract class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

}
