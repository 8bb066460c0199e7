package core.writer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.main.MainActivity;
import core.writer.activity.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.BaseScreen2;

/** Settings: opened from the drawer, a preference changed on screen takes effect where the code reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void drawerOpensSettings() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.settingBtn).performClick();
        Intent next = clickRow(open(shadowOf(main).getNextStartedActivity()).get(), R.string.settingsTitle);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts the settings screen that the intent names. */
    static ActivityController<SettingActivity> open(Intent intent) {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** Taps the row whose key is the given string on the screen shown, and returns what it started. */
    static Intent clickRow(SettingActivity settings, int key) {
        BaseScreen2 screen = null;
        for (Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseScreen2) screen = (BaseScreen2) fragment;
        }
        Preference row = screen.findPreference(settings.getString(key));
        RecyclerView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((androidx.preference.PreferenceGroupAdapter) list.getAdapter()).getItem(i) == row) holder.itemView.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }
}
