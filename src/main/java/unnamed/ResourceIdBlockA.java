/*
 * Holds two mutable static integer identifiers whose values differ by one.
 */
package unnamed;

public final class ResourceIdBlockA {
 
    public static int resIdFirst = 2131100050;
 
    public static int resIdSecond = 2131100051;
}
