package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The file sheet's section: the entries of the sheet's file part that apply to the sheet, five to a
 * row, below them the file's details, one row each, and the state layout the file's part may show
 * the file in. A tap on an entry runs it unless the sheet's controller takes the tap itself; the
 * sheet then closes unless the entry asks to stay.
 */
public final class StateSection extends BaseFragment3 {
    public StateLayout stateLayout;
    public LinearLayout details;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CacheBottomSheet sheet = (CacheBottomSheet) getHostFragment();
        stateLayout = view.findViewById(ResourceIds11.sheetState);
        details = view.findViewById(ResourceIds11.sheetDetails);

        List<Item2> entries = new ArrayList<>();
        for (Item2 item : sheet.opt.getClickHandlers()) {
            if (item.canHandle(sheet) && sheet.controller.canBind(sheet, sheet.item, item)) {
                entries.add(item);
            }
        }
        RecyclerView list = view.findViewById(ResourceIds11.sheetEntries);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(Item2.class, new RatioAdapter(5.0f / 6.0f));
        adapter.setItems(entries);
        adapter.setClickListener((entryView, position) -> {
            Item2 item = entries.get(position);
            if (sheet.controller.shouldBlock(sheet, sheet.item, item)) {
                return;
            }
            boolean stay = sheet.opt.dispatchClick(item, entryView);
            sheet.controller.onAction(sheet, sheet.item, item, stay);
            if (!stay) {
                sheet.dismiss();
            }
        });
        list.setAdapter(adapter);

        for (OperationInfo info : sheet.opt.getStateHandlers()) {
            attach(info);
        }
    }

    public StateLayout getStateLayout() {
        return stateLayout;
    }

    /** A details row: its title and content, or the row of that title updated. */
    public void attach(OperationInfo info) {
        TextView row = details.findViewWithTag(info.getTitleRes());
        if (row == null) {
            row = (TextView) LayoutInflater.from(details.getContext()).inflate(android.R.layout.simple_list_item_1, details, false);
            row.setTag(info.getTitleRes());
            details.addView(row);
        }
        row.setText(LocaleResourceCache.getCurrentResources().getString(info.getTitleRes()) + ": " + info.getContent());
    }

    /** A scroll view of the details that scrolls inside the sheet. */
    public void addScrollView(View scrollView) {
        ViewCompat.setNestedScrollingEnabled(scrollView, true);
    }
}
