package core.writer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources, compiled by aapt, reach the Android host that the tests run in. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        assertEquals("Writer", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
