package core.writer;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.IntPreference;
import unnamed.MmkvPreferences;
import unnamed.StringListSource;
import unnamed.StringPreference;

/** Settings kept by the preference delegates in an MMKV store, as the settings classes keep them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private static final KProperty<?> HOME_PATH =
            new MutablePropertyReference1Impl(SettingsStoreTest.class, "homePath", "getHomePath()Ljava/lang/String;", 0);
    private static final KProperty<?> START_TIMES =
            new MutablePropertyReference1Impl(SettingsStoreTest.class, "startTimes", "getStartTimes()I", 0);

    private MmkvPreferences store;
    private StringListSource<MmkvPreferences> holder;

    @Before
    public void openStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication(), null);
        store = new MmkvPreferences(MMKV.mmkvWithID("settings_test"));
        holder = () -> store;
    }

    @Test
    public void settingsWithoutKeysKeepTheirOwnValues() {
        // As in the settings classes, whose keys are empty: each setting takes its property's name.
        new StringPreference(holder, "", null).setValue(this, HOME_PATH, "/books");
        new IntPreference(holder, "", 0).setValue(this, START_TIMES, 3);

        assertEquals("/books", new StringPreference(holder, "", null).getValue(this, HOME_PATH));
        assertEquals(3, (int) new IntPreference(holder, "", 0).getValue(this, START_TIMES));
        assertEquals(2, store.getAllKeys().size());
    }

    @Test
    public void aSettingWithAKeyIsKeptUnderThatKey() {
        new StringPreference(holder, "home_dir", null).setValue(this, HOME_PATH, "/notes");

        assertEquals("/notes", store.getString("home_dir", null));
        assertEquals(false, store.contains("homePath"));
    }
}
