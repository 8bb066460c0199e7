package unnamed;

import kotlin.text.StringsKt;

/**
 * The remote-config key of the rate-us settings that SettingsSerializer reads; like the other
 * remote-config keys of the tree it came out empty.
 */
public final class RateUsConfigCodec {
    public static final String key = StringsKt.decodeToString(new byte[]{});

    public static String getInstance() {
        return key;
    }
}
