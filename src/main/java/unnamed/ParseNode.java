package unnamed;

/**
 * Plain holder of public fields. The two Element2 methods are stubs.
 */
public class ParseNode implements Element2 {
  public String label;
  public String value;
  public String text;
  public Schema leftSchema;
  public Schema rightSchema;
  public ParseNode[] children;
  public NamedEntry descriptor;
  public String key;
  public String tag;
  public int depth;
  public String content;

  /** Not implemented here; always throws a NullPointerException. */
  public boolean isResolved() {
    throw null;
  }

  /** Not implemented here; always throws a NullPointerException. */
  public boolean zero() {
    throw null;
  }
}
