/*
 * Subclass of JsonResourceCache that supplies a ConcurrentHashMap as its JSON cache. It offers two
 * array lookups, each passing one of the class's fixed key strings plus the caller's key to the
 * inherited findArray.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class JsonArrayCache extends JsonResourceCache {

    public static final Companion Companion = new Companion(null);

    public static final String firstKey = StringsKt.decodeToString(new byte[]{});

    public static final String secondKey = StringsKt.decodeToString(new byte[]{});

    public static final String thirdKey = StringsKt.decodeToString(new byte[]{});

    public static final String fourthKey = StringsKt.decodeToString(new byte[]{});

    public final JSONArray getFirstArray(String key) {
        return findArray(firstKey, key);
    }

    public final JSONArray getSecondArray(String key) {
        // Unlike getFirstArray, a null key returns null here without calling findArray.
        if (key == null)
            return null;
        return findArray(secondKey, key);
    }

    @Override
    public Map<String, JSONObject> getJsonCache() {
        return cache;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public JsonArrayCache(SettingsReader manager) {
        super(manager);
    }

    /**
     * This field is assigned only after the superclass constructor returns, so getJsonCache yields
     * null if it is called during that constructor. ConcurrentHashMap also rejects null keys and
     * values.
     */
    public final Map<String, JSONObject> cache = new ConcurrentHashMap<>();

}
