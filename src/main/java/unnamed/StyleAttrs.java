/*
 * Holds six mutable static integer identifiers named for tint, shape, colour, size, icon and label
 * attributes.
 */
package unnamed;

public final class StyleAttrs {
  public static int attrTint = 2130772021;
  public static int attrShape = 2130772022;
  public static int attrColor = 2130772018;
  public static int attrSize = 2130772023;
  public static int attrIcon = 2130772019;
  public static int attrLabel = 2130772020;

}
