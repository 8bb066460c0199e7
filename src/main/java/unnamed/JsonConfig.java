package unnamed;

import kotlin.text.StringsKt;

/**
 * The remote-config key of the update settings that ResultLoader reads; like the other
 * remote-config keys of the tree it came out empty.
 */
public final class JsonConfig {
    public static final String key = StringsKt.decodeToString(new byte[]{});

    public static String create() {
        return key;
    }
}
