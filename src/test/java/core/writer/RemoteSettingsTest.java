package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.BaseLoader;
import unnamed.LocalConfigLoader;
import unnamed.RemoteConfigValues;

/** The remote settings with no config server: the app's cached config, else each value's default. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {
    private Application app;
    private LocalConfigLoader loader;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        loader = new LocalConfigLoader();
        loader.initialize(app);
    }

    private void cache(String text) throws Exception {
        Files.write(new File(app.getFilesDir(), "remote_config.json").toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void withoutACacheEveryValueKeepsItsDefault() {
        RemoteConfigValues values = new RemoteConfigValues(loader.buildRequest());

        assertEquals(72, values.getRefreshInterval());
        assertEquals(30000L, values.getTimeoutMillis());
    }

    @Test
    public void aSyncReadsTheCacheAndTheValuesKeepTheirLimits() throws Exception {
        // The keys came out empty, so one cached value stands for each of them.
        cache("{\"\": 300}");
        AtomicReference<Boolean> synced = new AtomicReference<>();
        loader.load(new BaseLoader.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                synced.set(result);
            }
        });
        RemoteConfigValues values = new RemoteConfigValues(loader.buildRequest());

        assertEquals(Boolean.TRUE, synced.get());
        assertEquals(300, values.getRefreshInterval());
        // A cache age of an hour or less falls back to the default.
        assertEquals(57600000L, values.getMaxCacheAgeMillis());
    }

    @Test
    public void anUnreadableCacheFailsTheSync() throws Exception {
        cache("not json");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        loader.load(new BaseLoader.Callback<Boolean>() {
            @Override
            public void onError(Throwable t) {
                failure.set(t);
            }
        });

        assertNotNull(failure.get());
        assertEquals(72, new RemoteConfigValues(loader.buildRequest()).getRefreshInterval());
    }
}
