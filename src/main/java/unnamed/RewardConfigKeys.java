package unnamed;

import kotlin.text.StringsKt;

/**
 * The remote-config key of the rewards settings that ConfigSerializer reads; like the other
 * remote-config keys of the tree it came out empty.
 */
public final class RewardConfigKeys {
    public static final String key = StringsKt.decodeToString(new byte[]{});

    public static String get() {
        return key;
    }
}
