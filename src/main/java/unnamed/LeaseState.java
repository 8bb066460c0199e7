/*
 * Maps SMB2 lease-state bit flags to enum constants and tests a combined long flag value for the
 * read-caching and handle-caching bits.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum LeaseState implements EnumWithValue<LeaseState> {
    SMB2_LEASE_NONE(0x0L),
    SMB2_LEASE_READ_CACHING(0x1L),
    SMB2_LEASE_HANDLE_CACHING(0x2L),
    SMB2_LEASE_WRITE_CACHING(0x4L);

    public final long value;

    LeaseState(long value) {
        this.value = value;
    }

    @Override
    public long getValue() {
        return this.value;
    }

    public static boolean hasHandleCaching(long flags) {
        return (flags & SMB2_LEASE_HANDLE_CACHING.value) != 0;
    }

    public static boolean hasReadAndHandleCaching(long flags) {
        // Both bits are needed: flags 0x3 give true, while 0x1 or 0x2 alone give false.
        return hasReadCaching(flags) && hasHandleCaching(flags);
    }

    public static boolean hasReadCaching(long flags) {
        return (flags & SMB2_LEASE_READ_CACHING.value) != 0;
    }

    public static long readAndHandleMask() {
        // Yields 0x1 | 0x2 = 0x3.
        return LeaseState.SMB2_LEASE_READ_CACHING.getValue()
                | LeaseState.SMB2_LEASE_HANDLE_CACHING.getValue();
    }
}
