package unnamed;

import kotlin.text.StringsKt;

/**
 * Entry whose value is always the fixed string "7680".
 */
public final class VersionEntry implements DataEntry {

    public final String key = JvmStringsKt.bytesToString(new byte[]{112, 107, 103, 95, 118, 101, 114});

    @Override
    public String get() {
        return "7680";
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
