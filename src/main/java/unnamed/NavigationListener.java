package unnamed;

/**
 * A page part told that its toolbar's navigation button was tapped.
 */
public interface NavigationListener {
    void onNavigationClicked();
}
