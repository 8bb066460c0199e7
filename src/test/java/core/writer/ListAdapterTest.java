package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.CharSequenceAdapter;
import unnamed.ChoiceMode;
import unnamed.DiffCallback;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.ListSnapshot;
import unnamed.MultiTypeAdapter;

/** The list screens' adapters: rows diffed by their delegates, stale diffs dropped, rows selected by mode. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
    /** Items are the same when their first letters match; contents when the whole text does. */
    static class WordRow extends ItemDelegate<String, ItemViewHolder<View>> implements DiffCallback<String> {
        @Override
        public ItemViewHolder<View> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
            return new ItemViewHolder<>(new TextView(context));
        }

        @Override
        public void bindViewHolder(ItemViewHolder<View> holder, int position, String item) {
            ((TextView) holder.view).setText(item);
        }

        @Override
        public boolean areItemsTheSame(String oldItem, String newItem) {
            return oldItem.charAt(0) == newItem.charAt(0);
        }

        @Override
        public boolean areContentsTheSame(String oldItem, String newItem) {
            return oldItem.equals(newItem);
        }
    }

    static final List<String> events = new ArrayList<>();

    static MultiTypeAdapter adapter() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new WordRow());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { events.add("all"); }
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start + "+" + count); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start + "+" + count); }
            @Override public void onItemRangeChanged(int start, int count, Object payload) { events.add("change " + start + "+" + count); }
        });
        return adapter;
    }

    @Test
    public void patchSendsOnlyTheDifferences() {
        events.clear();
        MultiTypeAdapter adapter = adapter();
        adapter.addAll(Arrays.asList("apple", "banana", "cherry"));
        adapter.patch(Arrays.asList("apple", "blueberry"), false);
        assertEquals(Arrays.asList("apple", "blueberry"), adapter.getItems());
        assertEquals(Arrays.asList("insert 0+3", "remove 2+1", "change 1+1"), events);
        assertEquals(0, adapter.getItemViewType(1));
    }

    @Test
    public void aDiffOfAnOlderListIsDroppedForTheWholeNewList() {
        events.clear();
        MultiTypeAdapter adapter = adapter();
        adapter.addAll(Arrays.asList("apple", "banana"));
        ListSnapshot<Object> snapshot = adapter.getUpdater();
        snapshot.submit(Arrays.asList("apple", "cherry"), adapter.getCallback(), false);
        adapter.add("date");
        snapshot.applyTo(adapter);
        assertEquals(Arrays.asList("apple", "cherry"), adapter.getItems());
        assertEquals(Arrays.asList("insert 0+2", "insert 2+1", "all"), events);
    }

    @Test
    public void severalRowsSelectInListOrderAndOneRowReplacesTheLast() {
        CharSequenceAdapter adapter = new CharSequenceAdapter();
        adapter.addAll(Arrays.asList("a", "b", "c"));
        adapter.setSelectionMode(ChoiceMode.MULTI);
        adapter.setSelected(2, true);
        adapter.setSelected(0, true);
        assertEquals(Arrays.asList("a", "c"), adapter.getSelectedItems());
        adapter.toggleAll();
        assertEquals(Arrays.asList("b"), adapter.getSelectedItems());
        adapter.setSelectionMode(ChoiceMode.SINGLE);
        assertEquals(0, adapter.getSelectedCount());
        adapter.setSelected(0, true);
        adapter.setSelected(1, true);
        assertEquals(Arrays.asList("b"), adapter.getSelectedItems());
    }

    @Test
    public void anItemOfNoRegisteredClassHasNoViewType() {
        MultiTypeAdapter adapter = adapter();
        adapter.add(42);
        assertThrows(IllegalStateException.class, () -> adapter.getItemViewType(0));
    }
}
