package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppConfig;
import unnamed.AppDirectories;
import unnamed.MmkvConfigStore;
import unnamed.PreviewCacheCleaner;
import unnamed.PreviewStore;
import unnamed.PreviewTextCache;
import unnamed.SessionTimeTracker;

/** The start: the App, and the start steps' own rules. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsAndSetsUpTheWorkingFolder() {
        assertEquals(App.get(), RuntimeEnvironment.getApplication());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue(AppDirectories.INSTANCE.resolveRootDir().isDirectory());
        assertTrue(App.Companion.isReady());
    }

    @Test
    public void theMainScreensStartCountsOneLaunchPerProcess() throws Exception {
        // A new process starts with the start step not yet scheduled.
        java.lang.reflect.Field scheduled = Initiator.class.getDeclaredField("scheduled");
        scheduled.setAccessible(true);
        scheduled.setBoolean(null, false);
        AppConfig config = MmkvConfigStore.getPublicValue();
        config.setStartTimes(1);
        MainTabsTest.startMain();
        assertEquals(2, config.getStartTimes());
        MainTabsTest.startMain();
        assertEquals(2, config.getStartTimes());
    }

    @Test
    public void previewCleanupKeepsOnlyTheWorkingFolderTextsPreviews() throws Exception {
        // The preview store is held from the run's first test on: earlier tests' previews are gone.
        for (String key : PreviewStore.INSTANCE.getKeys()) {
            PreviewStore.INSTANCE.remove(key);
        }
        File root = AppDirectories.INSTANCE.resolveRootDir();
        root.mkdirs();
        File text = new File(root, "kept.txt");
        Files.write(text.toPath(), "kept".getBytes());
        PreviewTextCache.INSTANCE.writeCache(PreviewTextCache.INSTANCE.keyFor(text), "kept", true);
        PreviewTextCache.INSTANCE.writeCache(PreviewTextCache.INSTANCE.cacheKey("/gone.txt", 1L), "gone", true);

        Object removed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new PreviewCacheCleaner().exec(Unit.INSTANCE, cont));

        assertEquals(1, removed);
        assertEquals("kept", PreviewTextCache.INSTANCE.getCached(PreviewTextCache.INSTANCE.keyFor(text)));
        assertEquals(1, PreviewStore.INSTANCE.getKeys().length);
    }

    @Test
    public void previewCleanupKeepsALonePreviewOfAWorkingFolderText() throws Exception {
        for (String key : PreviewStore.INSTANCE.getKeys()) {
            PreviewStore.INSTANCE.remove(key);
        }
        File text = new File(AppDirectories.INSTANCE.resolveRootDir(), "lone.txt");
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "lone".getBytes());
        PreviewTextCache.INSTANCE.writeCache(PreviewTextCache.INSTANCE.keyFor(text), "lone", true);

        Object removed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new PreviewCacheCleaner().exec(Unit.INSTANCE, cont));
        assertEquals(0, removed);
        assertEquals(1, PreviewStore.INSTANCE.getKeys().length);
    }

    @Test
    public void aNewVersionIsRecordedAndAnnouncedOnce() {
        AppConfig config = MmkvConfigStore.getPublicValue();
        config.setUpdateAppNoticeShownTimes(3);
        SessionTimeTracker.INSTANCE.onResult(() -> 7700);
        assertEquals(7700, config.getLastReceivedUpdateVersion());
        assertEquals(0, config.getUpdateAppNoticeShownTimes());
        NotificationManager notices = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, notices.getActiveNotifications().length);

        config.setUpdateAppNoticeShownTimes(3);
        SessionTimeTracker.INSTANCE.onResult(() -> 7700);
        assertEquals(3, config.getUpdateAppNoticeShownTimes());
        // A version code at or below 7680 is no news.
        SessionTimeTracker.INSTANCE.onResult(() -> 7680);
        assertEquals(7700, config.getLastReceivedUpdateVersion());
    }
}
