/*
 * Callback that reports which container swapped one fragment for another, along with both
 * fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentTransitionListener {
    public void onFragmentSwapped(int containerId, Fragment oldFrag, Fragment newFrag);
}
