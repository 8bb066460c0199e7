/*
 * Adds three ints to the byte form built by TreeParameters. toByteArray takes the superclass array
 * and writes the values at offsets 16, 20 and 24. The Builder defaults all three values to zero
 * and passes 1 to the TreeParameters builder. build then creates the block from the Builder's
 * fields.
 */
package unnamed;

public final class IntHeaderBlock extends TreeParameters {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public IntHeaderBlock(Builder builder) {
        super(builder);
        this.firstValue = builder.firstValue;
        this.secondValue = builder.secondValue;
        this.thirdValue = builder.thirdValue;
    }

    @Override
    public byte[] toByteArray() {
        byte[] data = super.toByteArray();
        // The offsets step by four, the size of a Java int, so the three values sit in consecutive
        // slots after the first 16 bytes of the superclass output.
        IntByteWriter.writeInt(this.firstValue, data, 16);
        IntByteWriter.writeInt(this.secondValue, data, 20);
        IntByteWriter.writeInt(this.thirdValue, data, 24);
        return data;
    }

    public int getFirstValue() {
        return this.firstValue;
    }

    public int getSecondValue() {
        return this.secondValue;
    }

    public int getThirdValue() {
        return this.thirdValue;
    }

    public static class Builder extends TreeParameters.Builder<Builder> {
        public int firstValue;
        public int secondValue;
        public int thirdValue;

        public Builder() {
            super(1);
            this.firstValue = 0;
            this.secondValue = 0;
            this.thirdValue = 0;
        }

        @Override
        public Builder self() {
            return this;
        }

        public Builder setFirstValue(int value) {
            this.firstValue = value;
            return this;
        }

        public Builder setSecondValue(int value) {
            this.secondValue = value;
            return this;
        }

        public Builder setThirdValue(int value) {
            this.thirdValue = value;
            return this;
        }

        /**
         * The declared return type is TreeParameters, so callers need a cast to IntHeaderBlock to
         * reach the three getters.
         */
        public TreeParameters build() {
            return new IntHeaderBlock(this);
        }
    }
}
