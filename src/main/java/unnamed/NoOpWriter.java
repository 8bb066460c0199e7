/*
 * A ValueWriter whose overridden write methods all discard their argument, so anything written
 * through it produces no output. INSTANCE is the shared instance; empty holds a resolver from
 * ContextualResolverFactory.
 */
package unnamed;

public final class NoOpWriter extends ValueWriter {
  public static final NoOpWriter INSTANCE = new NoOpWriter();
  public static final ContextualResolver empty = ContextualResolverFactory.create();

  @Override
  public void writeNull() {
  }

  @Override
  public void writeByte(byte b) {
  }

  @Override
  public void writeChar(char c) {
  }

  @Override
  public void writeShort(short s) {
  }

  @Override
  public void writeInt(int i) {
  }

  @Override
  public void writeLong(long l) {
  }

  @Override
  public void writeFloat(float f) {
  }

  @Override
  public void writeDouble(double d) {
  }

  @Override
  public void writeBoolean(boolean b) {
  }

  @Override
  public void writeString(String s) {
  }
}
