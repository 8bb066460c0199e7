/*
 * Lists question-and-answer pairs read from resources and opens an answer dialog when a question
 * is tapped. populateList turns R.array.faqs, an array of references to string arrays, into a list
 * of two-element String arrays (question, trimmed answer). It wraps that list in an ItemAdapter
 * that shows only the question. onItemClick reads the same pair back from the adapter by position.
 */
package core.writer.activity.help;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import core.lib.adapter.ItemAdapter;
import core.lib.adapter.ItemHolder;
import core.lib.util.ArrayUtils;
import core.lib.util.Colors;
import core.writer.R;
import core.writer.base.frag.BaseListFrag;
import core.writer.util.Toaster;
import core.writer.view.ListViewStyler;

import java.util.ArrayList;
import java.util.List;

public class FaqFrag extends BaseListFrag {

    @Override
    protected void populateList(ListView listView) {
        super.populateList(listView);
        ListViewStyler.style(listView);
        Resources res = getResources();
        //noinspection ResourceType
        TypedArray typedArray = res.obtainTypedArray(R.array.faqs);
        final int LENGTH = typedArray.length();
        List<String[]> list = new ArrayList<>(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            // Entries that are not resource references give 0 and are skipped, so the list can end
            // up shorter than LENGTH.
            int id = typedArray.getResourceId(i, 0);
            if (id > 0) {
                String array[] = res.getStringArray(id);
                // Each referenced array must hold exactly the question at index 0 and the answer
                // at index 1; any other size aborts the whole list.
                if (ArrayUtils.length(array) != 2) {
                    throw new IllegalStateException("FAQ must be 2 Strings");
                }
                // trim surrounding whitespace from the answer
                array[1] = array[1].trim();
                list.add(array);
            }
        }
        // The TypedArray is recycled only after every id has been read, because it must not be
        // used afterwards.
        typedArray.recycle();
        // adapter
        ItemAdapter<String[]> adapter = new ItemAdapter<String[]>(list) {

            @Override
            protected ItemHolder onCreateHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
                // Horizontal padding comes from the padding dimension resource, while vertical
                // padding is a fixed 8dp converted to pixels.
                int h = (int) Toaster.getInstance().getDimension(R.dimen.padding);
                int v = Colors.dpToPx(8.0F);
                itemView.setPadding(h, v, h, v);
                return new ItemHolder(itemView);
            }

            @Override
            protected void onBindHolder(ItemHolder holder, int position, String[] item, int viewType) {
                holder.setText(android.R.id.text1, item[0]);
            }
        };

        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The cast holds because populateList installed an ItemAdapter of String[]; the position
        // indexes the list built there, so faq[1] is the trimmed answer.
        String[] faq = ((ItemAdapter<String[]>) getAdapter()).getItem(position);
        AnswerDialogFrag.newInstance(faq[0], faq[1]).show(getActivity());
    }
}
