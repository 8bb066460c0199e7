package unnamed;

import android.util.Log;

import java.util.List;

/**
 * The analytics writer PgProvider builds: user properties and events go to the debug log; no
 * analytics service receives them.
 */
public final class Page extends DataDispatcher<BundleValueWriter> {
    private static final String TAG = "Analytics";

    public Page() {
        super(Page.class.getSimpleName());
    }

    @Override
    public void putValue(String key, Object value) {
        Log.d(TAG, "property " + key + "=" + value);
    }

    @Override
    public void dispatch(DataEntry sharedPref, List<? extends DataEntry> events) {
        putValue(sharedPref.getKey(), sharedPref.get());
        for (DataEntry entry : events) {
            putValue(entry.getKey(), entry.get());
        }
    }

    @Override
    public BundleValueWriter getStore() {
        return new BundleWriter();
    }

    @Override
    public void setStore(String key, BundleValueWriter value) {
        Log.d(TAG, "event " + key + " " + value);
    }
}
