/*
 * Declares attach, detach, enabled-state, refresh and back-navigation callbacks for a navigation
 * component.
 */
package unnamed;

public interface NavigationCallbacks {

  public void onAttach();

  public void onDetach();

  public boolean isEnabled();

  public void onRefresh();

  public void onBack();
}
