/*
 * Throws an IllegalArgumentException whose message is the title with the three values appended,
 * unseparated.
 */
package unnamed;

public final class ArgumentErrors6 {
  public static void throwWithArgs(String title, int paramCount, Object returnType, int argCount) {
    throw new IllegalArgumentException(new StringBuilder(title)
      .append(paramCount).append(returnType).append(argCount).toString());
  }
}
