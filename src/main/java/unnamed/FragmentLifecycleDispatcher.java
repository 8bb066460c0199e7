/*
 * Passes each fragment swap on to every registered listener, in iteration order, with the same
 * index and fragments. Because it is itself a listener, one dispatcher can be registered inside
 * another.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

public final class FragmentLifecycleDispatcher extends SafeList<FragmentTransitionListener> implements FragmentTransitionListener {
    public FragmentLifecycleDispatcher() {
        super(false);
    }

    @Override // unnamed.FragmentTransitionListener
    public void onFragmentSwapped(int index, Fragment previousFragment, Fragment newFragment) {
        Iterator<FragmentTransitionListener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onFragmentSwapped(index, previousFragment, newFragment);
        }
    }
}
