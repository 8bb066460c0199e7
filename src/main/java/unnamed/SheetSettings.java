package unnamed;

/**
 * A listener that a list's screen hands to its scroller widget (RewardPresenterHolder keeps it for
 * the widget it binds); it declares nothing the widget calls.
 */
public interface SheetSettings {
}
