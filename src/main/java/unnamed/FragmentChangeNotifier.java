package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

/**
 * The pager's listeners: each change is passed on to every listener added, in the order added.
 */
public final class FragmentChangeNotifier extends SafeList<FragmentChangeListener> implements FragmentChangeListener {
    public FragmentChangeNotifier() {
        super(false);
    }

    @Override
    public void onFragmentChanged(int pageIndex, Fragment previousFragment, Fragment currentFragment) {
        Iterator<FragmentChangeListener> it = getItems().iterator();
        while (it.hasNext()) {
            it.next().onFragmentChanged(pageIndex, previousFragment, currentFragment);
        }
    }
}
