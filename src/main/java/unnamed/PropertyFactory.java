package unnamed;

/**
 * Builds a named element whose codec only reports the given codec as its child;
 * its other operations are unsupported.
 */
public final class PropertyFactory {
  /**
   * Only childCodecs works; read, write and getElement all throw IllegalStateException. Each
   * childCodecs call returns a new one-element array.
   */
  public static final <T> ParameterizedElement createProperty(final String fieldName, final ArrayCodec<T> adapter) {
    return new WrappedValueElement(fieldName, new ElementCodec<T>() {
      @Override
      public T read(Value reader) {
        throw new IllegalStateException("unsupported");
      }

      @Override
      public void write(ValueSink writer, T value) {
        throw new IllegalStateException("unsupported");
      }

      @Override
      public ArrayCodec<?>[] childCodecs() {
        return new ArrayCodec[]{adapter};
      }

      @Override
      public ParameterizedElement getElement() {
        throw new IllegalStateException("unsupported");
      }
    });
  }
}
