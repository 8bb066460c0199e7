/*
 * Four icon resource ids, held in non-final static fields so they can be reassigned.
 */
package unnamed;

public final class ResIds {
  public static  int iconFirst =  2130837543;
  public static  int iconSecond =  2130837540;
  public static  int iconThird =  2130837541;
  public static  int iconFourth =  2130837542;
}
