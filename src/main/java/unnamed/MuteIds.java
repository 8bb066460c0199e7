/*
 * Holds one resource id as a static int that is not final, so it can be reassigned.
 */
package unnamed;

public final class MuteIds {
  public static int resourceId = 2131363223;
}
