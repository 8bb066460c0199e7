/*
 * A TreeParameters subclass with three extra int values that come from a fluent builder and are
 * serialized on top of the base class's byte form. Set values on a TripleIntBlockBuilder and call
 * build, which passes the builder to the constructor. The constructor copies the three values
 * through static readers before toByteArray writes them out.
 */
package unnamed;

/**
 * Parameters block with three extra int values, written at offsets 16, 20 and 24.
 */
public final class TripleIntBlock extends TreeParameters {

  public final int firstValue;
  public final int secondValue;
  public final int thirdValue;

  public TripleIntBlock(TripleIntBlockBuilder builder) {
    // The base class must take its own fields from the builder before the three values are read.
    super(builder);
    this.firstValue = TripleIntBlockBuilder.readFirstValue(builder);
    this.secondValue = TripleIntBlockBuilder.readSecondValue(builder);
    this.thirdValue = TripleIntBlockBuilder.readThirdValue(builder);
  }

  @Override
  public byte[] toByteArray() {
    // The base array is taken as-is and then overwritten; four bytes each at 16, 20 and 24 means
    // bytes 16 to 27 are used, so the base array needs at least 28 bytes.
    byte[] block = super.toByteArray();
    IntByteWriter.writeInt(firstValue,  block, 16);
    IntByteWriter.writeInt(secondValue, block, 20);
    IntByteWriter.writeInt(thirdValue,  block, 24);
    return block;
  }

  public int getSecondValue() {
    return secondValue;
  }

  public int getThirdValue() {
    return thirdValue;
  }
  public int getFirstValue() {
    return firstValue;
  }

  /**
   * A new builder with default parameters set.
   */
  public static class TripleIntBlockBuilder
      extends TreeParameters.Builder<TripleIntBlockBuilder> {

    //parameters
    public int firstValue = 0;
    /**
     * Unset values stay 0, so new TripleIntBlockBuilder().setFirstValue(5).build() gives values 5,
     * 0 and 0.
     */
    public int secondValue = 0;
    public int thirdValue = 0;

    public TripleIntBlockBuilder() {
      super(0);
    }

    public static int readFirstValue(TripleIntBlockBuilder builder) {
      return builder.firstValue;
    }

    public static int readSecondValue(TripleIntBlockBuilder builder) {
      return builder.secondValue;
    }

    public static int readThirdValue(TripleIntBlockBuilder builder) {
      return builder.thirdValue;
    }

    public TreeParameters build() {
      // The static return type is TreeParameters, so callers must cast to reach the extra getters.
      return new TripleIntBlock(this);
    }

    public TripleIntBlockBuilder setFirstValue(int firstValue) {
      this.firstValue = firstValue;
      return this;
    }

    @Override
    public TripleIntBlockBuilder self() {
      // Returns this builder with its own type, so the base builder's chained setters keep the
      // subclass type.
      return this;
    }

    public TripleIntBlockBuilder setSecondValue(int secondValue) {
      this.secondValue = secondValue;
      return this;
    }

    public TripleIntBlockBuilder setThirdValue(int thirdValue) {
      this.thirdValue = thirdValue;
      return this;
    }
  }
}
