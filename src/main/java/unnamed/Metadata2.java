/*
 * Abstract value holder created through of, which wraps a non-null string in StringMetadata.
 */
package unnamed;

public abstract class Metadata2 implements EntryParams {

  @Override
  public abstract String getValue();
  public static final Metadata2 EMPTY = Metadata2.of("");

  public static Metadata2 of(String value) {
    if (value == null) {
      // A null value is reported and answered with the shared EMPTY instance.
      ArgChecks.reportNullArgument(EntryParams.class, "create", "metadata");
      return EMPTY;
    } else {
      return new StringMetadata(value);
    }
  }
}
