package unnamed;

/**
 * A settings page that acts on an item it is handed (a widget's settings page stores its choices
 * for the widget id); subclasses report a boolean result.
 */
public abstract class ClickableItemBase extends BaseScreen2 {
   public abstract boolean onItemClick(int position);
}
