/*
 * Supplies a boolean flag whose value is read live from ScreenState on every get. Its key is
 * decoded once, at construction, from a fixed byte array.
 */
package unnamed;

public final class FlagSupplier implements ValueProvider4 {
    public final String flagKey;

    public FlagSupplier() {
        this.flagKey = StringDecoder.decode(new byte[]{97, 100, 95, 98, 97, 110, 110, 101, 114, 95, 101, 110, 97, 98, 108, 101, 100});
    }

    @Override
    public String getKey() {
        return this.flagKey;
    }

    @Override
    public Boolean get() {
        return ScreenState.INSTANCE.isFullyReady();
    }
}
