/*
 * Always throws an IllegalArgumentException whose message joins the five arguments in order, with
 * no separators added.
 */
package unnamed;

public final class ArgumentErrors5 {
  public static void throwWithArgs(
      String prefixString1, Object type, Object connectorSuffix, Object prefixString2, Object requestParam) {
    throw new IllegalArgumentException(prefixString1 + type + connectorSuffix + prefixString2 + requestParam);
  }
}
