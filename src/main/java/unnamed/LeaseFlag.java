/*
 * Lists lease flags: NONE is 0, and the other two flags are the separate bits 2 and 4. Each value
 * is returned through the EnumWithValue getValue method.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum LeaseFlag implements EnumWithValue<LeaseFlag> {

    SMB2_LEASE_FLAG_NONE(0),
    SMB2_LEASE_FLAG_BREAK_IN_PROGRESS(2),
    SMB2_LEASE_FLAG_PARENT_LEASE_KEY_SET(4);

    public final long value;

    LeaseFlag(long value) {
        this.value = value;
    }

    @Override
    public long getValue() {
        return value;
    }
}
