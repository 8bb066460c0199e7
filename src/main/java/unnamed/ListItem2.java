/*
 * Plain holder for a list entry's title, subtitle, icon and image, filled through its public
 * fields and read back through getters.
 */
package unnamed;

public class ListItem2 {
    public String title;

    public String subtitle;
    public ItemIcon icon;
    public ItemImage image;

    /**
     * Getters
     */

    public String getSubtitle() {
        return subtitle;
    }
    public String getTitle() {
        return title;
    }
    public ItemIcon getIcon() {
        return icon;
    }
    public ItemImage getImage() {
        return image;
    }
}
