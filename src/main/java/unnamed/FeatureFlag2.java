/*
 * Supplies a keyed boolean entry whose key is decoded from a byte array and whose value is read
 * live from AppState on every get.
 */
package unnamed;

public final class FeatureFlag2 implements DataEntry {
    public final String settingKey = JvmStringsKt.bytesToString(
            new byte[]{97, 100, 95, 98, 97, 110, 110, 101, 114, 95, 101, 110, 97, 98, 108, 101, 100}
    );

    @Override
    public String getKey() {
        return this.settingKey;
    }

    @Override
    public Boolean get() {
        return AppState.INSTANCE.canShowPanel();
    }
}
