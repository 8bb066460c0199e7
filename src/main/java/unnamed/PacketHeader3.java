/*
 * Adds three int fields to a VideoFrame. The Builder collects them, the constructor copies them
 * out of the builder, and toBytes lets the superclass serialize first before writing the words
 * into that output.
 */
package unnamed;

/**
 * Header with three int words written at byte offsets 16, 20 and 24.
 */
public final class PacketHeader3 extends VideoFrame {
    public final int firstWord;
    public final int secondWord;
    public final int thirdWord;

    @Override
    public byte[] toBytes() {
        // The words overwrite whatever the superclass placed at those offsets in its byte array.
        byte[] headerBytes = super.toBytes();
        BytePacker.writeIntAt(firstWord, headerBytes, 16);
        BytePacker.writeIntAt(secondWord, headerBytes, 20);
        BytePacker.writeIntAt(thirdWord, headerBytes, 24);

        return headerBytes;
    }


    public int getSecondWord() {
        return secondWord;
    }
    public int getThirdWord() {
        return thirdWord;
    }
    public int getFirstWord() {
        return firstWord;
    }

    public static class Builder extends VideoFrame.Builder<PacketHeader3.Builder> {
        public int firstWord = 0;
        public int secondWord = 0;
        public int thirdWord = 0;

        public Builder() {
            // Passes 0 to the base builder; the three words also default to 0 unless their setters
            // are called.
            super(0);
        }

        /**
         * Returns the base type, so callers need a cast to reach the word getters.
         */
        public VideoFrame build() {
            return new PacketHeader3(this);
        }

        public PacketHeader3.Builder setFirstWord(int firstWord) {
            this.firstWord = firstWord;
            return this;
        }


        public PacketHeader3.Builder setSecondWord(int secondWord) {
            this.secondWord = secondWord;
            return this;
        }


        public PacketHeader3.Builder setThirdWord(int thirdWord) {
            this.thirdWord = thirdWord;
            return this;
        }

        @Override
        public PacketHeader3.Builder self() {
            return this;
        }
    }

    public PacketHeader3(PacketHeader3.Builder builder) {
        super(builder);

        this.firstWord = builder.firstWord;
        this.secondWord = builder.secondWord;
        this.thirdWord = builder.thirdWord;
    }
}
