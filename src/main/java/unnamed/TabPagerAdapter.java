/*
 * Creates each page's view from the RewardItemView at that position and labels the matching tab
 * from the same item, so pages and tabs are paired by index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * An adapter whose pages are created from a list of items and which configures the tab
 * of each position.
 */
public final class TabPagerAdapter extends ColumnListAdapter<RewardItemView, ItemViewHolder<View>> implements TabLayoutMediator.TabConfigurationStrategy {

    public TabPagerAdapter( List<? extends RewardItemView> tabTypes) {
        super(tabTypes, null, 2, null);

    }

    @Override
    public ItemViewHolder<View> createItemViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, int index) {

        RewardItemView tabType = get(index);
        // createView may return null; attachView runs only on a non-null view, and a null view is
        // sent to NullChecks.fail instead.
        View view = tabType.createView(layoutInflater, viewGroup);

        if (view != null){
            tabType.attachView(view);
            return new ItemViewHolder<>(view);
        }
        NullChecks.fail("Required value was null.");
        return null;
    }


    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position)
    { tab.setText(get(position).getLayoutId());
    }

    @Override
    public void bindItem(ItemViewHolder<View> holder, int pos, RewardItemView item, int bindId) {
    }

    @Override
    public int getItemViewType(int position) {

        // Each position reports a view type equal to its index, so no two positions share a type.
        return position;
    }
}
