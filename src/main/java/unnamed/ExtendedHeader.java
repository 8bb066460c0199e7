/*
 * Holds an immutable header built from a fluent builder and serializes it by adding three ints to
 * the byte array from its parent. Builder setters store version and length, build() creates the
 * header, and toByteArray() writes the values.
 */
package unnamed;

public final class ExtendedHeader
        extends TreeParameters {
    public final int version3;
    public final int length;
    public final int checksum;

    public ExtendedHeader(Builder extendedHeadBuiler) {
        super(extendedHeadBuiler);
        // version3 is always zero, because no builder value feeds it.
        this.version3 = 0;
        // length takes the builder's version field, and checksum below takes the builder's length
        // field.
        this.length = Builder.getVersion(extendedHeadBuiler);
        this.checksum = Builder.getLength(extendedHeadBuiler);
    }

    @Override
    public byte[] toByteArray() {
        byte[] bytes = super.toByteArray();
        // Overwrites the array returned by super in place at offsets 16, 20 and 24, then returns
        // that same array.
        IntByteWriter.writeInt(this.version3, bytes, 16);
        IntByteWriter.writeInt(this.length, bytes, 20);
        IntByteWriter.writeInt(this.checksum, bytes, 24);
        return bytes;
    }

    public int getLength() {
        return this.length;
    }

    public int getChecksum() {
        return this.checksum;
    }

    public static class Builder
            extends TreeParameters.Builder<Builder> {
        public int version = 0;
        public int length = 0;

        public Builder() {
            super(2);
        }

        public TreeParameters build() {
            return new ExtendedHeader(this);
        }


        @Override
        public Builder self() {
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setLength(int length) {
            this.length = length;
            return this;
        }

        /**
         * These static accessors let the outer constructor read the builder's fields.
         */
        public static int getVersion(Builder builder) {
            return builder.version;
        }

        public static int getLength(Builder builder) {
            return builder.length;
        }
    }
}
