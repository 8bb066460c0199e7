/*
 * Pager adapter backed by an ordered item list. Each page's fragment is built from the item at its
 * position through the abstract createFragment, and the page count is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentItemAdapter<Item> extends PagerFragmentAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList<Item> items;

    public FragmentItemAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.items = new ArrayList<>();
    }

    public abstract Fragment createFragment(Item item);

    @Override
    public Fragment getFragment(int position) {
        // ArrayList.get throws for a position outside the list.
        return createFragment(items.get(position));
    }

    public final void addItem(Item item, boolean notify) {
        int n = items.size();
        // The old size n becomes the new item's index, for example 3 items gives index 3. It is
        // reported only when notify is true; otherwise the adapter is not told of the insert.
        items.add(item);
        if (notify) {
            notifyItemInserted(n);
        }
    }

    public final Item getItem(int position) {
        return CollectionUtils4.getOrNull(items, position);
    }

    public final Fragment findFragment(int position) {
        // Tag is "f" plus the position, for example "f2"; findFragmentByTag returns null when
        // nothing is attached under it.
        String tag = "f" + position;
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Returns the live list, so edits through it bypass insert notifications.
     */
    public final ArrayList<Item> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
