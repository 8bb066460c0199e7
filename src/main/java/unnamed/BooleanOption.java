package unnamed;

/**
 * BooleanOption is for value true or false.
 */
public final class BooleanOption extends LocaleFormatBase {


  /**
   * Sentinel that leaves the value unset when passed to the constructor.
   */
  @Deprecated
  public static final Object sentinel = new Object();

  /**
   * Creates an option without a value.
   */
  public BooleanOption() {
    super();
  }

  public BooleanOption(Object sentinel) {
    super();

    // This is an identity check. Only this exact object leaves the value unset; any other
    // argument, null included, goes to setValue.
    if (sentinel != BooleanOption.sentinel) {
      setValue(sentinel);
    }
  }

  public String[] truthyValues = new String[] {
      "true", "yes", "y", "on", "1"
  };
  public String[] falsyValues = new String[] {
      "false", "no", "n", "off", "0"
  };
}
