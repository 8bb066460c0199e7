/*
 * Label whose text is always the literal "null". A shared INSTANCE exists, though the public
 * constructor allows more copies.
 */
package unnamed;

public final class NullLiteral extends Label {
  public static final NullLiteral INSTANCE = new NullLiteral();
  public static final String nullString;

  static {
    nullString = "null";
  }

  @Override
  public String getLabel() {
    return nullString;
  }

  public NullLiteral() {
    super(null);
  }

  /**
   * Returns the same serializer object on each call.
   */
  public final xr5<NullLiteral> serializer() {
    return NullLiteralSerializer.INSTANCE;
  }
}
