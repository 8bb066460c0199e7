/*
 * ViewPager2 adapter backed by an in-memory list of items, where a subclass turns each item into a
 * Fragment. The page count and position lookups read the list directly. Items are appended through
 * addItem, which can report the insertion. The fragment manager is kept so a page's fragment can
 * be found again by its tag.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.collections.CollectionsKt;

public abstract class FragmentPagerBase<Item> extends FragmentStateAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList<Item> items;

    public abstract Fragment createFragment(Item item);

    public FragmentPagerBase(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Throws NullPointerException for a null manager or lifecycle, after the superclass
        // constructor has already run.
        fragmentManager.getClass();
        lifecycle.getClass();
        this.fragmentManager = fragmentManager;
        this.items = new ArrayList<>();
    }

    /**
     * Changes made directly to this list are not reported to the adapter; the caller must notify.
     */
    public final ArrayList<Item> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public final Item getItem(int position) {
        return CollectionsKt.getOrNull(items, position);
    }

    @Override
    public Fragment createFragment(int position) {
        // Unlike getItem, an out-of-range position throws IndexOutOfBoundsException here.
        return createFragment(items.get(position));
    }

    public final void addItem(Item item,
                              boolean notifyDataSetChanged) {
        // The new item's index is the old size; with 3 items, the insertion is reported at
        // position 3.
        int positionStart = items.size();
        items.add(item);
        if (notifyDataSetChanged) {
            notifyItemInserted(positionStart);
        }
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id; the default item id is the
     * position, so position 2 looks up "f2". This works only while ids equal positions.
     */
    public final Fragment findFragmentByPosition(int position) {
        String tag = "f" + position;
        return this.fragmentManager.findFragmentByTag(tag);
    }

}
