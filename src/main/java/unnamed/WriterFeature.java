/*
 * Two feature flags, both off by default. Each mask is 1 shifted by the constant's ordinal, giving
 * 1 and 2, and getCount returns it.
 */
package unnamed;

public enum WriterFeature implements StatusCounter {
    CAN_WRITE_BINARY_NATIVELY(false),
    CAN_WRITE_FORMATTED_NUMBERS(false);

    public final boolean enabledByDefault;
    public final int bitMask;

    private WriterFeature(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
        this.bitMask = 1 << ordinal();
    }

    @Override
    public boolean isReady() {
        return this.enabledByDefault;
    }

    @Override
    public int getCount() {
        return this.bitMask;
    }
}
