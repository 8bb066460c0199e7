package unnamed;

/**
 * A listener that a list's screen hands to its scroller widget (RewardPresenterHolder keeps it for
 * the widget it binds): it hears when the thumb's drag starts and ends, with the list's scroll
 * fraction then (null while the list shows all it holds).
 */
public interface SheetSettings {
    void onScrollStateChanged(boolean dragging, Float progress);
}
