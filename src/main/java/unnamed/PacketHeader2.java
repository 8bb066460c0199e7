/*
 * Binary header descriptor built through a fluent Builder that carries a length and an offset. The
 * constructor copies these from the builder and fixes reserved at 0. toBytes writes the three
 * values into the array the superclass produces.
 */
package unnamed;

public final class PacketHeader2 extends Descriptor3 {
    public final int reserved;

    public final int length2;

    public final int offset;

    public static class Builder extends Descriptor3.Builder<Builder> {
        /**
         * Length and offset default to 0 when the builder setters are never called.
         */
        public int length3 = 0;

        public int offset = 0;

        public Builder() {
            // Passes 2 to the Descriptor3 builder for this header kind.
            super(2);
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Declared as Descriptor3, so callers need a cast to reach getLength2 or getOffset.
         */
        public Descriptor3 build() {
            return new PacketHeader2(this);
        }

        public Builder withLength(final int length) {
            this.length3 = length;
            return this;
        }

        public Builder withOffset(final int offset) {
            this.offset = offset;
            return this;
        }
        public static int getBuilderLength(PacketHeader2.Builder builder){
            return builder.length3;
        }
        public static int getBuilderOffset(PacketHeader2.Builder builder){
            return builder.offset;
        }
    }

    public PacketHeader2(final Builder builder) {
        super(builder);

        this.reserved = 0;
        this.length2 = Builder.getBuilderLength(builder);
        this.offset = Builder.getBuilderOffset(builder);
    }
    @Override
    public byte[] toBytes(){

        // The three ints are written at byte positions 16, 20 and 24 of the superclass's array,
        // which must be large enough to hold them.
        final byte[] bytes = super.toBytes();

        ByteUtil.writeInt(reserved, bytes, 16);
        ByteUtil.writeInt(length2, bytes, 20);
        ByteUtil.writeInt(offset, bytes, 24);

        return bytes;
    }

    public int getLength2() {
        return length2;
    }

    public int getOffset() {
        return offset;
    }
}
