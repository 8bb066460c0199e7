/*
 * Immutable description of a crypto service by name, code, optional parameters and purpose,
 * exposed as a clicked item through its name.
 */
package unnamed;

public class CryptoServiceParams implements ClickedItem {
  public final String name;
  public final int code;
  public final Object params;
  public final CryptoServicePurpose purpose;

  public CryptoServiceParams(String name, int code) {
    this(name, code, null, CryptoServicePurpose.ANY);
  }

  public CryptoServiceParams(String name, int code, Object params, CryptoServicePurpose purposes) {
    this.name = name;
    this.code = code;
    this.params = params;
    // throw null raises a NullPointerException, so construction stops even if the fail call
    // returns.
    if (params instanceof CryptoServicePurpose) {
      ArgumentChecks.fail("params should not be CryptoServicePurpose");
      throw null;
    }
    this.purpose = purposes;
  }

  @Override
  public String getName() {
    return name;
  }
}
