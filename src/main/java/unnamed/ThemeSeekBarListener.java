/*
 * Saves the seek bar position to the theme host's preferences on every progress change and again
 * when dragging stops.
 */
package unnamed;

import android.widget.SeekBar;

public final class ThemeSeekBarListener extends SimpleSeekBarListener {
   public final ThemeHost theme;

   public ThemeSeekBarListener(ThemeHost theme) {
      super();
      this.theme = theme;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Runs for programmatic changes as well, since fromUser is not checked.
      this.theme.getPreferences().setProgress(progress);
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      super.onStopTrackingTouch(seekBar);
      this.theme.getPreferences().setProgress(seekBar.getProgress());
   }
}
