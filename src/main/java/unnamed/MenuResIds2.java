/*
 * Holds one mutable static int field set to a fixed value.
 */
package unnamed;

public
final
class MenuResIds2
{
    public static int resourceId = 2131034112;
}
