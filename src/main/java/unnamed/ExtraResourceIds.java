/*
 * Holds four public, non-final static resource ids, so any code can read or reassign them.
 */
package unnamed;

public final class ExtraResourceIds {

  public static int resIdOne = 2131100162;

  public static int resIdTwo = 2131099989;

  public static int resIdThree = 2131099992;

  public static int resIdFour = 2131100161;

  public ExtraResourceIds() {
  }
}
