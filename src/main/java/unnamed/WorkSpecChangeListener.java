/*
 * Receives a ManualSortingMode value through its single callback method.
 */
package unnamed;

public interface WorkSpecChangeListener {
   void onWorkSpecChanged(ManualSortingMode mode);
}
