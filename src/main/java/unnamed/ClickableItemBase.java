package unnamed;

/**
 * Subclasses decide what a click on the item at the given position does and report a boolean
 * result.
 */
public abstract class ClickableItemBase extends BasePreferenceFragment {
   public abstract boolean onItemClick(int position);
}
