package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.andrognito.patternlockview.PatternLockView;
import core.writer.activity.lock.LockActivity;
import core.writer.activity.lock.SetupPatternLockActivity;
import core.writer.activity.lock.LockLifecycleObserver;
import core.writer.activity.recyclebin.RecycleBinActivity;
import core.writer.activity.setting.SettingActivity;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActivityLifecycleTracker;
import unnamed.AutoLockMode;
import unnamed.MmkvConfigStore;
import unnamed.ModuleProvider;
import unnamed.ProcessStateHelper;
import unnamed.SharedScope;

/** The pattern lock: set a pattern, come back to a locked app, unlock with the right pattern. */
@RunWith(RobolectricTestRunner.class)
public class LockJobTest {
    @Before
    public void lockComesBackAtOnce() {
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.IMMEDIATELY);
        // Initiator attaches the screen tracker once per process, to the first test's App: this test's App gets it too.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        ActivityLifecycleTracker.INSTANCE.attach(RuntimeEnvironment.getApplication());
        // A new app has no screen up yet (the tracker's list outlives one test's app).
        ActivityLifecycleTracker.resumedActivities.clear();
    }

    /** The settings store outlives one test's app: the lock goes, so no later test starts locked. */
    @After
    public void removeTheLock() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("");
        MmkvConfigStore.getPublicValue().setAppFingerprintLockEnabled(false);
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.DISABLE);
    }

    @Test
    public void setPatternLocksTheComebackAndTheRightPatternUnlocks() {
        // Settings, its lock row, then the pattern lock's row open the set-up.
        ActivityController<SettingActivity> settings = SettingsJobTest.open(SettingActivity.Companion.createDefaultIntent());
        ActivityController<SettingActivity> lockRows = SettingsJobTest.open(SettingsJobTest.clickRow(settings.get(), R.string.settingsTitle));
        Intent setupIntent = SettingsJobTest.clickRow(lockRows.get(), R.string.X9);
        assertEquals(SetupPatternLockActivity.class.getName(), setupIntent.getComponent().getClassName());
        ActivityController<SetupPatternLockActivity> setup = Robolectric.buildActivity(SetupPatternLockActivity.class, setupIntent).setup();
        PatternLockView setupPad = setup.get().findViewById(R.id.lockPattern);
        draw(setupPad, 0, 1, 2, 5);
        draw(setupPad, 0, 1, 2, 5);
        assertEquals("0125", MmkvConfigStore.getPublicValue().getAppPatternLockPattern());
        assertTrue(setup.get().isFinishing());
        // Finished, the set-up screen goes away: while it stays resumed the app is not away.
        setup.pause().stop().destroy();
        lockRows.pause().stop().destroy();
        settings.pause().stop().destroy();

        // The next start watches for the app going away (Initiator calls this once).
        LockLifecycleObserver.INSTANCE.lockIfNeeded();
        ActivityController<RecycleBinActivity> screen = startScreen();
        running = kotlin.sequences.SequencesKt.toSet(SharedScope.coroutineScope.getChildren());
        screen.pause().stop();
        awaitSharedScope();
        screen.start().resume();

        LockActivity lock = startedLockScreen();
        draw(lock.findViewById(R.id.lockPattern), 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongPatternIsRefusedAndTheLockStays() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("0125");
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        PatternLockView pad = lock.findViewById(R.id.lockPattern);
        draw(pad, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.patternMismatch), ShadowToast.getTextOfLatestToast());
        // The pad takes no new drawing until its reset, 1.5 s later.
        assertFalse(pad.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(pad.isEnabled());
        // Back does not leave the lock screen either.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
    }

    @Test
    public void startInANewProcessShowsTheLockScreen() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("0125");
        // A start in a new process: the saved state comes from another pid.
        ProcessStateHelper.initialized = false;
        Bundle saved = new Bundle();
        saved.putInt("process_state_helper_pid", Process.myPid() + 1);
        saved.putBundle("process_state_helper_bundle", new Bundle());
        LockLifecycleObserver.INSTANCE.lockIfNeeded();
        Robolectric.buildActivity(RecycleBinActivity.class).setup(saved);
        assertEquals(LockActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutALockTheAppComesBackStraightToItsScreen() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("0125");
        LockLifecycleObserver.INSTANCE.lockIfNeeded();
        // The lock is removed on its settings row.
        ActivityController<SettingActivity> lockRows = SettingsJobTest.open(SettingActivity.Companion.createFragmentIntent(ModuleProvider.class));
        SettingsJobTest.clickRow(lockRows.get(), R.string.X9);
        assertEquals("", MmkvConfigStore.getPublicValue().getAppPatternLockPattern());
        lockRows.pause().stop().destroy();
        ActivityController<RecycleBinActivity> screen = startScreen();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        running = kotlin.sequences.SequencesKt.toSet(SharedScope.coroutineScope.getChildren());
        screen.pause().stop();
        awaitSharedScope();
        screen.start().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theAutoLockRowOffersItsDelaysByNameAndTellsTheOnePicked() {
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("0125");
        MmkvConfigStore.getPublicValue().setSecureAutoLockMode(AutoLockMode.DISABLE);
        ActivityController<SettingActivity> lockRows = SettingsJobTest.open(SettingActivity.Companion.createFragmentIntent(ModuleProvider.class));
        SettingsJobTest.clickRow(lockRows.get(), R.string.lockItemTitle);
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals(lockRows.get().getString(R.string.auto_lock_immediately), choices.getAdapter().getItem(0).toString());
        choices.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AutoLockMode.ONE_MINUTE, MmkvConfigStore.getPublicValue().getSecureAutoLockMode());
        CharSequence told = SettingsJobTest.screen(lockRows.get()).findPreference(lockRows.get().getString(R.string.lockItemTitle)).getSummary();
        assertEquals(lockRows.get().getString(R.string.auto_lock_one_minute), told.toString());
    }

    @Test
    public void fingerprintUnlocksWhenItsSwitchIsOn() {
        Security.addProvider(new FakeAndroidKeyStore());
        Security.addProvider(new BouncyCastleProvider());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        MmkvConfigStore.getPublicValue().setAppPatternLockPattern("");
        MmkvConfigStore.getPublicValue().setAppFingerprintLockEnabled(true);

        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.isFinishing());
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
    }

    /** The device key store, which the host JVM lacks: keys kept in memory. */
    public static final class FakeAndroidKeyStore extends Provider {
        static final Map<String, Key> KEYS = new HashMap<>();

        public FakeAndroidKeyStore() {
            super("AndroidKeyStore", "1.0", "in-memory key store for tests");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", AesGenerator.class.getName());
        }

        public static final class AesGenerator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) {}
            @Override protected void engineInit(int keySize, SecureRandom random) {}

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                alias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) {}
            @Override public void engineLoad(java.io.InputStream stream, char[] password) {}
        }
    }

    /** A screen of the app (the recycle bin), which lets the app lock itself. */
    private static ActivityController<RecycleBinActivity> startScreen() {
        ActivityController<RecycleBinActivity> screen = Robolectric.buildActivity(RecycleBinActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static LockActivity startedLockScreen() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !LockActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("no lock screen was started", next != null);
        return Robolectric.buildActivity(LockActivity.class, next).setup().get();
    }

    /** The shared scope's jobs that ran before the pause (the app's own start steps among them). */
    private static java.util.Set<Object> running = java.util.Collections.emptySet();

    /** Waits (at most 60 s of real time) for the lock timer that a pause launched on the shared scope. */
    private static void awaitSharedScope() {
        long until = System.currentTimeMillis() + 60000;
        while (kotlin.sequences.SequencesKt.any(SharedScope.coroutineScope.getChildren(), job -> !running.contains(job))) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError("the lock timer did not finish");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws through the given dots (row * 3 + column) with one touch gesture. */
    static void draw(PatternLockView pad, int... dots) {
        shadowOf(Looper.getMainLooper()).idle();
        float cellWidth = pad.getWidth() / 3f;
        float cellHeight = pad.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = (dot % 3 + 0.5f) * cellWidth;
            float y = (dot / 3 + 0.5f) * cellHeight;
            MotionEvent event = MotionEvent.obtain(time, time + i, action, x, y, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
