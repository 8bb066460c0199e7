/*
 * Callback for a page change, given the page index and both fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentChangeListener {


    void onFragmentChanged(int pageIndex, Fragment previousFragment, Fragment currentFragment);

}
