package unnamed;

/**
 * Exposes a text label and an icon resource for one item.
 */
public interface LabelledItem {
   CharSequence getLabel();

   IconResource getIcon();
}
