/*
 * SMB2 oplock levels, each carrying the numeric value exposed through EnumWithValue.getValue.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum OplockLevel implements EnumWithValue<OplockLevel> {
    SMB2_OPLOCK_LEVEL_NONE(0x0L),
    SMB2_OPLOCK_LEVEL_II(0x01L),
    SMB2_OPLOCK_LEVEL_EXCLUSIVE(0x08L),
    SMB2_OPLOCK_LEVEL_BATCH(0x09L),
    SMB2_OPLOCK_LEVEL_LEASE(0xFFL);

    public final long value;

    OplockLevel(long value) {
        this.value = value;
    }

    /**
     * Builds a new array on every call, in declaration order, so a caller may change it without
     * affecting other callers.
     */
    public static OplockLevel[] all() {
        return new OplockLevel[]{
            SMB2_OPLOCK_LEVEL_NONE,
            SMB2_OPLOCK_LEVEL_II,
            SMB2_OPLOCK_LEVEL_EXCLUSIVE,
            SMB2_OPLOCK_LEVEL_BATCH,
            SMB2_OPLOCK_LEVEL_LEASE
        };
    }

    @Override
    public long getValue() {
        return value;
    }
}
