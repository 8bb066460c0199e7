/*
 * Carries fixed descriptor values (type, timestamp, flags, length) copied once from a builder and
 * written into a 32-byte array. Subclasses supply a concrete Builder: flags are fixed when the
 * builder is created, the other values default to 0, and each setter returns self() so calls chain
 * on the subclass type. The constructor reads the builder only through Builder's static getters.
 */
package unnamed;

public abstract class Descriptor3 {

    public final int type;
    public final long timestamp;
    public final int flags;
    public final int length;

    public Descriptor3(final Descriptor3.Builder<?> builder) {
        this.type = Builder.getType(builder);
        timestamp = Builder.getTimestamp(builder);
        flags = Builder.getFlags(builder);
        length = Builder.getLength(builder);
    }

    public byte[] toBytes() {
        // Layout: type at offset 0 (4 bytes), timestamp at 4 (8 bytes), flags at 12 and length at
        // 28. Bytes 16 to 27 stay zero because nothing writes them.
        byte[] buffer = new byte[32];
        ByteArrayWriter.writeInt(type, buffer, 0);
        ByteArrayWriter.writeLong(timestamp, buffer, 4);
        ByteArrayWriter.writeInt(flags, buffer, 12);
        ByteArrayWriter.writeInt(length, buffer, 28);
        return buffer;
    }

    public final int getType() {
        return this.type;
    }

    public final int getLength() {
        return this.length;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Base class for the descriptor builders.
     *
     * @param <T> concrete builder class
     */
    public abstract static class Builder<T extends Descriptor3.Builder<?>> {
        public final int flags;
        public int type = 0;
        public long timestamp = 0;
        public int length = 0;

        public Builder(final int flags) {
            this.flags = flags;
        }

        public T setType(final int type) {
            this.type = type;
            return self();
        }

        public T setTimestamp(final long timestamp) {
            this.timestamp = timestamp;
            return self();
        }

        public T setLength(final int length) {
            this.length = length;
            return self();
        }

        /**
         * Must return the concrete builder so chained setters keep the subclass type.
         */
        public abstract T self();

        public static int getType(Descriptor3.Builder<?> builder) {
            return builder.type;
        }

        public static long getTimestamp(Descriptor3.Builder<?> builder) {
            return builder.timestamp;
        }

        public static int getFlags(Descriptor3.Builder<?> builder) {
            return builder.flags;
        }

        public static int getLength(Descriptor3.Builder<?> builder) {
            return builder.length;
        }


    }
}
