package unnamed;

import kotlin.text.StringsKt;

/**
 * The remote-config key of the ad settings that SettingsParser2 reads; like the other
 * remote-config keys of the tree it came out empty.
 */
public final class AdKeys {
    public static final String propertiesKey = StringsKt.decodeToString(new byte[]{});
}
