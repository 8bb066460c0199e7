package unnamed;

import android.os.Bundle;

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
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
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
