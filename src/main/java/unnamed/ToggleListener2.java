/*
 * Single-method callback receiving one boolean toggle state.
 */
package unnamed;

public  interface ToggleListener2 {

      void onToggled(boolean toggled);

}
