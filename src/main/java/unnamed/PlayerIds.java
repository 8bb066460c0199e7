/*
 * Holds playButtonResId as a static int that is not final, so it can be reassigned.
 */
package unnamed;

public final class PlayerIds {
  public static int playButtonResId = 2131363220;
}
