package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListSelectionController extends MultiTypeAdapter implements ScrollPolicy {
    public static final Companion Companion = new Companion(null);

    public final SelectionCallback selectionHelper = new SelectionCallback(this);
    public final TextLineAdapter viewCallback;

    public Integer spanCount;
    public boolean selected;

    /**
     * Default-argument bridge: bit 0 of i substitutes a spanCount of 2, and bit 1 sets notify to
     * true. obj is ignored.
     */
    public static void setSpanCount$default(ListSelectionController listSelectionController, Integer num, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            num = 2;
        }
        if ((i & 2) != 0) {
            z = true;
        }
        listSelectionController.setSpanCount(num, z);
    }

    /**
     * Only bit 1 is checked, so selected must always be passed. notify defaults to true.
     */
    public static void setSelected$default(ListSelectionController listSelectionController, boolean z, boolean z2, int i, Object obj) {
        if ((i & 2) != 0) {
            z2 = true;
        }
        listSelectionController.setSelected(z, z2);
    }

    /**
     * spanCount starts at 1 here, while the default-argument bridge supplies 2. Plot items are
     * rendered by the TextLineAdapter registered below.
     */
    public ListSelectionController() {
        TextLineAdapter textLineAdapter = new TextLineAdapter(this);
        this.viewCallback = textLineAdapter;
        this.spanCount = 1;
        register(Plot.class, textLineAdapter);
    }

    public SelectionCallback getSelectionHelper() {
        return this.selectionHelper;
    }

    public final Integer getSpanCount() {
        return this.spanCount;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Pass false for z to store several changes and notify once afterwards. A null span count is
     * stored as given.
     */
    public final void setSpanCount(Integer num, boolean z) {
        this.spanCount = num;
        if (z) {
            notifyChanged();
        }
    }

    public final void setSelected(boolean z, boolean z2) {
        this.selected = z;
        if (z2) {
            notifyChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The selection helper is attached to every RecyclerView this adapter is attached to.
        getSelectionHelper().attachTo(recyclerView);
    }

    @Override
    public boolean canFling(RecyclerView recyclerView, int i, int i2) {
        return ScrollPolicy.super.canFling(recyclerView, i, i2);
    }

    /**
     * Intentionally empty, so detaching a holder has no effect here.
     */
    @Override
    public void onDetached(RecyclerView.ViewHolder viewHolder, boolean z) {
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        return ScrollPolicy.super.canDropOver(recyclerView, viewHolder, viewHolder2);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ScrollPolicy.super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
        ScrollPolicy.super.onItemReleased(viewHolder);
    }

    @Override
    public DelegatingListAdapter<?, ?> getDelegate() {
        return this;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
