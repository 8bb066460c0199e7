/*
 * Links the host's seek bar and switch to stored theme preferences. Both controls start from the
 * saved progress and dark flag. Later seek bar changes are written back by ThemeSeekBarListener,
 * and switch toggles are written back by applyTheme.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public final class ThemePreferenceFragment2 extends BaseFragment3 {
   public static void applyTheme(ThemeHost host, CompoundButton button, boolean checked) {
      ThemeMode2 mode;
      // Checked stores the DARK mode's value and unchecked the LIGHT value.
      if (checked) {
         mode = ThemeMode2.DARK;
      } else {
         mode = ThemeMode2.LIGHT;
      }

      host.getPreferences().setThemeMode(mode.getValue());
   }

   @Override
   public void onViewCreated(Bundle savedInstanceState) {
      super.onViewCreated(savedInstanceState);
      Fragment hostFragment = this.getHostFragment();
      // The host fragment must implement ThemeHost, or this cast throws ClassCastException.
      final ThemeHost host = (ThemeHost)hostFragment;
      host.getSeekBar().setProgress(host.getPreferences().getProgress());
      TouchFilter touchFilter = new TouchFilter(host.getSeekBar().getParent());
      host.getSeekBar().setOnTouchListener(touchFilter);
      host.getSeekBar().setOnSeekBarChangeListener(new ThemeSeekBarListener(host));
      host.getSwitch().setChecked(host.getPreferences().isDark());
      host.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> applyTheme(host, buttonView, isChecked));
   }
}
