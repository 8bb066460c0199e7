/*
 * Builds the payload of a lease create context, paired with the fixed contextName bytes by
 * toContextData. encode writes the lease key, the flags, the parent-flag word and eight zero
 * bytes. The V2 dialect then appends the parent key, or sixteen zero bytes when there is none,
 * followed by an int zero and a short zero.
 */
package unnamed;

public class LeaseContext {
    public final Dialect dialect;
    public final LeaseKey leaseKey;
    public final long flags;
    public final LeaseKey parentLeaseKey;
    public final long parentLeaseFlags;

    /**
     * Fixed name bytes that identify this context inside a ContextEntry.
     */
    public static final byte[] contextName =
            new byte[]{(byte) 82, (byte) 113, (byte) 76, (byte) 115};


    public static enum Dialect  {
        V1, V2;

        public static Dialect[] all() {
            return values();
        }

        Dialect() {
        }
    }

    public LeaseContext(Dialect dialect,
                        LeaseKey leaseKey,
                        long flags,
                        LeaseKey parentLeaseKey) {
        this.dialect = dialect;
        this.leaseKey = leaseKey;
        this.flags = flags;
        // A zero parent key is treated as absent.
        boolean hasParentKey = parentLeaseKey != null && !parentLeaseKey.isZero();
        this.parentLeaseKey = hasParentKey ? parentLeaseKey : null;
        // The parent-key flag value is set only when a parent key was kept; otherwise zero is
        // written.
        this.parentLeaseFlags = hasParentKey ?
                Smb2LeaseFlag.SMB2_LEASE_FLAG_PARENT_LEASE_KEY_SET.getValue() : 0L;
    }

    public ContextEntry toContextData() {
        return new ContextEntry(contextName, encode());
    }

    public byte[] encode() {
        SmbWriteBuffer buffer = new SmbWriteBuffer();
        // The write order here defines the wire layout, so reordering these calls changes the
        // encoded bytes.
        buffer.writeBytes(leaseKey.copyBytes());
        buffer.writeLong(flags);
        buffer.writeLong(parentLeaseFlags);
        buffer.putZeros(8);

        byte[] bytes;
        // V1 payloads stop after the zero padding; only V2 carries the parent key and trailing
        // fields.
        if (dialect == Dialect.V2) {
            bytes = parentLeaseKey != null ? parentLeaseKey.copyBytes() : new byte[16];
            buffer.writeBytes(bytes);
            buffer.writeInt(0);
            buffer.putZeroShort();
        }

        return buffer.toByteArray();
    }


    /**
     * Always produces a V2 context.
     */
    public static LeaseContext create(LeaseKey key, long flags, LeaseKey parentLeaseKey) {
        return new LeaseContext(
                Dialect.V2,
                key,
                flags,
                parentLeaseKey
        );
    }
}
