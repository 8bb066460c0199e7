/*
 * Abstract RecyclerView adapter that attaches click and long-click listeners to each item view as
 * its holder is created, tagging the view with its holder. When a view is tapped, the static
 * handlers read the holder back from the tag, check its position against getItemCount, and
 * dispatch to onItemClick or onItemLongClick, which forward to the listeners set on the adapter.
 * Each of the two listeners is created lazily once per adapter and shared by every item view.
 * Clicks are debounced through ViewUtils2 unless clickDelay is zero or less.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;

public abstract class ClickableRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Built on the first debounced attach and then reused as the click filter for every later item
     * view.
     */
    public UnaryFunction<? super View, Boolean> blockedClickHandler;
    public ItemClickListener clickListener;
    /**
     * NONE mode skips synchronization, so the listener must be first read from one thread only,
     * normally the UI thread that creates holders.
     */
    public final kotlin.Lazy clickHandler = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createClickListener(this));
    public boolean clickEnabled = true;
    public ViewPredicate longClickListener;
    public final kotlin.Lazy longClickHandler = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createLongClickListener(this));
    public boolean longClickEnabled = true;
    public RecyclerView recyclerView;
    /**
     * Passed as the debounce delay; zero or a negative value attaches the plain click listener
     * instead.
     */
    public long clickDelay = 400;

    public abstract VH createItemViewHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType);

    public boolean isClickEnabled() {
        return this.clickEnabled;
    }

    public boolean isLongClickEnabled() {
        return this.longClickEnabled;
    }

    public long getClickDelay() {
        return this.clickDelay;
    }

    public final View.OnClickListener getClickListener() {
        return (View.OnClickListener) this.clickHandler.getValue();
    }

    public final View.OnLongClickListener getLongClickListener() {
        return (View.OnLongClickListener) this.longClickHandler.getValue();
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public static View.OnClickListener createClickListener(ClickableRecyclerAdapter adapter) {
        return adapter.buildClickListener();
    }

    public static View.OnLongClickListener createLongClickListener(ClickableRecyclerAdapter adapter) {
        return adapter.buildLongClickListener();
    }

    public final View.OnClickListener buildClickListener() {
        return view -> handleClick(this, view);
    }

    public final View.OnLongClickListener buildLongClickListener() {
        return view -> handleLongClick(this, view);
    }

    /**
     * Drops the click when the view carries no holder tag or the position is null, negative or
     * past the end: with 5 items, position 5 or -1 is ignored.
     */
    public static void handleClick(ClickableRecyclerAdapter adapter, View view) {
        RecyclerView.ViewHolder viewHolderTag = ViewTagHelpers.getViewHolderTag(view);
        Integer position = null;
        if (viewHolderTag != null) {
            position = ViewTagHelpers.getPosition(viewHolderTag);
        }
        if (position != null && position.intValue() >= 0 && position.intValue() < adapter.getItemCount()) {
            adapter.onItemClick(viewHolderTag, view, position.intValue());
        }
    }

    /**
     * Subclasses may override this; the default only forwards view and position to clickListener,
     * if one is set.
     */
    public void onItemClick(VH holder, View view, int position) {
        ItemClickListener itemClickListener = this.clickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Wrapped by ItemClickBlockedFunction and installed as the debounced listener's click filter;
     * the default always returns true.
     */
    public boolean onItemClickBlocked(View view) {
        return true;
    }

    /**
     * Returns false when the click is not dispatched, so the long press is reported to Android as
     * not consumed.
     */
    public static boolean handleLongClick(ClickableRecyclerAdapter adapter, View view) {
        RecyclerView.ViewHolder currentHolder = ViewTagHelpers.getViewHolderTag(view);
        Integer position = null;
        if (currentHolder != null) {
            position = ViewTagHelpers.getPosition(currentHolder);
        }
        if (position != null && position.intValue() >= 0 && position.intValue() < adapter.getItemCount()) {
            return adapter.onItemLongClick(currentHolder, view, position.intValue());
        }
        return false;
    }

    /**
     * The listener's acceptsDrag result becomes the consumed flag for the long press; with no
     * listener it is false.
     */
    public boolean onItemLongClick(VH holder, View view, int position) {
        ViewPredicate viewPredicate2 = this.longClickListener;
        if (viewPredicate2 != null) {
            return viewPredicate2.acceptsDrag(view, position);
        }
        return false;
    }

    public void setLongClickEnabled(boolean longClickEnabled) {
        this.longClickEnabled = longClickEnabled;
    }

    public final void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public final void setLongClickListener(ViewPredicate listener) {
        this.longClickListener = listener;
    }

    
    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so subclasses can reach the list; cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override 
    public VH onCreateViewHolder( ViewGroup parent, int viewType) {
        Activity activity;
        LayoutInflater inflater;
        Context requireContext = parent.getContext();
        Context context = CoreApp.Companion.getInstance();
        if (requireContext instanceof Activity) {
            activity = (Activity) requireContext;
        } else {
            activity = null;
        }
        Activity activity2 = activity;
        if (activity2 == null || (inflater = activity2.getLayoutInflater()) == null) {
            if (requireContext != null) {
                context = requireContext;
            } else if (context == null) {
                context = CoreApp.Companion.getInstance();
            }
            inflater = LayoutInflater.from(context);
        }
        // The subclass receives the parent's own context, even when the inflater came from the app
        // instance.
        VH createItemViewHolder = createItemViewHolder(requireContext, inflater, parent, viewType);
        // Both attach calls run before the check, so a holder can get either listener, both, or
        // neither.
        boolean attachClickListener = attachClickListener(createItemViewHolder);
        boolean attachLongClickListener = attachLongClickListener(createItemViewHolder);
        // The holder tag is what handleClick and handleLongClick read back, so it is set whenever
        // either listener was attached.
        if (attachClickListener || attachLongClickListener) {
            View view = createItemViewHolder.itemView;
            ViewTagHelpers.setViewHolderTag(view, createItemViewHolder);
        }
        return createItemViewHolder;
    }

    
    @Override
    public void onDetachedFromRecyclerView( RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * A per-holder flag from ViewTagHelpers can opt an item out; if absent, clicks are allowed.
     * Returns whether a listener was attached.
     */
    public final boolean attachClickListener(RecyclerView.ViewHolder holder) {
        Boolean canClickD = ViewTagHelpers.getFlagTagA(holder);
        boolean itemSupportsClick = canClickD != null ? canClickD.booleanValue() : true;
        if (!isClickEnabled()) {
            return false;
        }
        if (!itemSupportsClick) {
            return false;
        }
        if (getClickDelay() <= 0) {
            holder.itemView.setOnClickListener(getClickListener());
            return true;
        }
        View view = holder.itemView;
        // The debounced wrapper receives the shared lazy listener and clickDelay, and its filter
        // is then set to the cached blocked-click function.
        DebouncedClickListener debouncedListener = ViewUtils2.setDebouncedClickListener(view, getClickListener(), getClickDelay());
        UnaryFunction unaryFunction = this.blockedClickHandler;
        if (unaryFunction == null) {
            unaryFunction = new ItemClickBlockedFunction(this);
            this.blockedClickHandler = unaryFunction;
        }
       debouncedListener.setClickFilter(unaryFunction);
        return true;
    }

    /**
     * Same gating as attachClickListener but using the second holder flag and with no debounce.
     */
    public final boolean attachLongClickListener(RecyclerView.ViewHolder holder) {
        Boolean canLongClickD = ViewTagHelpers.getFlagTagB(holder);
        boolean itemSupportsLongClick = canLongClickD != null ? canLongClickD.booleanValue() : true;
        if (!isLongClickEnabled()) {
            return false;
        }
        if (!itemSupportsLongClick) {
            return false;
        }
        holder.itemView.setOnLongClickListener(getLongClickListener());
        return true;
    }

    public ClickableRecyclerAdapter() {
    }
}
