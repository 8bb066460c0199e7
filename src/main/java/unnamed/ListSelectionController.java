/*
 * A list adapter that renders Plot items through a TextLineAdapter. It holds a nullable span count
 * and a selected flag, each changed through a setter that can defer notification. It also acts as
 * its own ScrollPolicy delegate, forwarding drag and fling decisions to the interface defaults.
 * Its selection helper hooks onto the RecyclerView when the adapter is attached.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListSelectionController extends MultiTypeAdapter implements ScrollPolicy {
    public static final Companion Companion = new Companion(null);

    /**
     * Created during field initialisation with a reference to this adapter before the constructor
     * body runs.
     */
    public final SelectionCallback selectionHelper = new SelectionCallback(this);
    public final TextLineAdapter viewCallback;

    /**
     * Starts at 1 from the constructor and may be set to null through setSpanCount.
     */
    public Integer spanCount;
    public boolean selected;

    /**
     * Default-argument bridge: bit 0 of mask substitutes a spanCount of 2, and bit 1 sets notify to
     * true. handler is ignored.
     */
    public static void setSpanCount$default(ListSelectionController controller, Integer spanCount, boolean notify, int mask, Object handler) {
        // With mask 3, spanCount becomes 2 and notify becomes true whatever was passed. With mask
        // 0, both arguments are used as given.
        if ((mask & 1) != 0) {
            spanCount = 2;
        }
        if ((mask & 2) != 0) {
            notify = true;
        }
        controller.setSpanCount(spanCount, notify);
    }

    public static void setSelected$default(ListSelectionController controller, boolean selected, boolean notify, int mask, Object handler) {
        // Bit 0 has no effect here, so selected is always taken from the argument, and only notify
        // can be defaulted to true.
        if ((mask & 2) != 0) {
            notify = true;
        }
        controller.setSelected(selected, notify);
    }

    public ListSelectionController() {
        TextLineAdapter textLineAdapter = new TextLineAdapter(this);
        this.viewCallback = textLineAdapter;
        this.spanCount = 1;
        // Items of class Plot are bound by this TextLineAdapter, which is also kept in
        // viewCallback.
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
     * Pass false for notify to store several changes and notify once afterwards. A null span count is
     * stored as given.
     */
    public final void setSpanCount(Integer spanCount, boolean notify) {
        this.spanCount = spanCount;
        if (notify) {
            notifyChanged();
        }
    }

    public final void setSelected(boolean selected, boolean notify) {
        this.selected = selected;
        if (notify) {
            notifyChanged();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs after the superclass attach so the selection helper hooks onto a RecyclerView the
        // adapter is already attached to.
        getSelectionHelper().attachTo(recyclerView);
    }

    @Override
    public boolean canFling(RecyclerView recyclerView, int start, int count) {
        return ScrollPolicy.super.canFling(recyclerView, start, count);
    }

    @Override
    public void onDetached(RecyclerView.ViewHolder viewHolder, boolean z) {
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return ScrollPolicy.super.canDropOver(recyclerView, current, target);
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
        // Returns itself, so the ScrollPolicy defaults operate on this adapter.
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
