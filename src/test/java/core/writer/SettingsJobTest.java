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
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AutoLockMode;
import unnamed.BaseScreen2;
import unnamed.MmkvConfigStore;
import unnamed.ModuleProvider;
import unnamed.SharedScope;

/** Settings: opened from the drawer, a preference changed on screen takes effect where the code reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    @Test
    public void autoLockChosenInTheSettingsLocksTheComeback() {
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.DISABLE);
        LockJobTest.watchScreens();
        MainActivity main = MainTabsTest.startMain();
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("0125");

        // The drawer's settings row, then the lock row.
        main.findViewById(R.id.settingBtn).performClick();
        ActivityController<SettingActivity> settings = open(shadowOf(main).getNextStartedActivity());
        ActivityController<SettingActivity> lockRows = open(clickRow(settings.get(), R.string.settingsTitle));

        // The auto-lock row asks for the time: at once.
        clickRow(lockRows.get(), R.string.lockItemTitle);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AutoLockMode.IMMEDIATELY, MmkvConfigStore.getPublicValue().getSecureAutoLockMode());

        // Read where the app goes away: coming back shows the lock screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        settings.pause().stop();
        LockJobTest.running = kotlin.sequences.SequencesKt.toSet(SharedScope.coroutineScope.getChildren());
        lockRows.pause().stop();
        LockJobTest.awaitSharedScope();
        lockRows.start().resume();
        LockJobTest.startedLockScreen();
    }

    @After
    public void removeTheLock() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("");
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.DISABLE);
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
