/*
 * Callback receiving a fragment manager and the fragment reported as attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachListener {
   void onFragmentAttached(FragmentManager fm, Fragment f);
}
