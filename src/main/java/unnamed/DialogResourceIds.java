/*
 * Holds three public static int IDs that are not final, so other code can reassign them.
 */
package unnamed;

public final class DialogResourceIds {
  public static int dialogTitleId = 2131165398;

  public static int dialogButtonId = 2131165419;

  public static int dialogMessageId = 2131165399;

}
