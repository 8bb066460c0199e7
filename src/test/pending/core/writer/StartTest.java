package core.writer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import core.writer.activity.main.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A cold start: the launcher intent brings MainActivity past the splash to the main content. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartTest {
    @Test
    public void launcherStartsMainScreenPastTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, App.get());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        MainActivity main = controller.get();
        assertFalse(main.isFinishing());
        // Only the main content state lets the screen lock itself; the splash and upgrade states
        // before it do not.
        assertTrue(main.allowAutoLock());
    }
}
