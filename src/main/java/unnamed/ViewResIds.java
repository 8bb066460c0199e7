/*
 * Holds one mutable static int field set to a fixed value.
 */
package unnamed;

public
final
class ViewResIds
{
    public static int resourceId = 2131230960;
}
