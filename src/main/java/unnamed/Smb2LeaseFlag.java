/*
 * Bit flags for lease states, with static helpers that test a state value against single or
 * combined bits.
 */
package unnamed;

public enum Smb2LeaseFlag implements EnumWithValue<Smb2LeaseFlag> {
    SMB2_LEASE_NONE(0),
    SMB2_LEASE_READ_CACHING(1),
    SMB2_LEASE_HANDLE_CACHING(2),
    SMB2_LEASE_WRITE_CACHING(4);

    public final long value;

    Smb2LeaseFlag(long i) { value = i; }

    public static boolean hasReadCaching(long shareAccess) {
        return (shareAccess & SMB2_LEASE_READ_CACHING.getValue()) != 0;
    }

    /**
     * True only when both bits are set: 3 passes, 1 or 2 fail.
     */
    public static boolean hasReadAndHandleCaching(long leaseState) {
        return hasReadCaching(leaseState) && hasHandleCaching(leaseState);
    }

    /**
     * 1 | 2 = 3, the combined read-and-handle mask.
     */
    public static long readHandleMask() {
        return SMB2_LEASE_READ_CACHING.getValue() | SMB2_LEASE_HANDLE_CACHING.getValue();
    }

    public static boolean hasHandleCaching(long shareAccess) {
        return (shareAccess & SMB2_LEASE_HANDLE_CACHING.getValue()) != 0;
    }

    @Override
    public long getValue() {
        return value;
    }
}
