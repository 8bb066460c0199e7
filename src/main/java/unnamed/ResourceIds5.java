/*
 * Four consecutive integer ids, held in non-final static fields.
 */
package unnamed;

public final class ResourceIds5 {
    public static int fourthId = 2131363242;
    public static int firstId = 2131363239;
    public static int secondId = 2131363240;
    public static int thirdId = 2131363241;
}
