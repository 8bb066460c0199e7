package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.writer.R;
import kotlin.Unit;

/**
 * The font screen's list page: the default font and every imported font, each in its own
 * typeface. The import part asks it to refresh once a font is in.
 */
public final class FontListPage extends BaseLayoutDelegate implements Refreshable {
    public MultiTypeAdapter adapter;

    public FontListPage() {
        this.layoutRes = R.layout.font_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = requireActivity().findViewById(R.id.recycler_view);
        // A row asks for the list's whole height: it takes its own, so the fonts show as a list.
        list.setLayoutManager(new LinearLayoutManager(list.getContext()) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams row) {
                return row.height != RecyclerView.LayoutParams.MATCH_PARENT;
            }

            @Override
            public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams row) {
                RecyclerView.LayoutParams own = new RecyclerView.LayoutParams((RecyclerView.LayoutParams) row);
                own.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                return own;
            }
        });
        MultiTypeAdapter fonts = new MultiTypeAdapter();
        fonts.register(LoadedFile.class, new FontTypefaceAdapter(this, 0));
        this.adapter = fonts;
        list.setAdapter(fonts);
        refresh();
    }

    @Override
    public void refresh() {
        MultiTypeAdapter fonts = this.adapter;
        FlowBuilder.createTask(new ItemFetcher(), LifecycleOwnerKt.getLifecycleScope(this))
                .onSuccess(items -> {
                    fonts.setItems(items);
                    return Unit.INSTANCE;
                })
                .start();
    }
}
