/*
 * Holds eight style identifiers as public static int fields that are not final.
 */
package unnamed;

public final class StyleIds3 {
  public static int style1 = 2132017532;
  public static int style2 = 2132017526;
  public static int style3 = 2132017527;
  public static int style4 = 2132017522;
  public static int style5 = 2132017529;
  public static int style6 = 2132017523;
  public static int style7 = 2132017530;
  public static int style8 = 2132017524;
}
