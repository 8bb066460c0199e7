/*
 * Binds card items in a RecyclerView list. Each card shows a title and an icon whose ChartDrawable
 * draws either a TaskNode or a shared placeholder. createHolder builds the card with equal margins
 * and installs the ChartDrawable, which bindItem and bindPlaceholder later cast and re-target.
 * updateState sets the title colour and thumbnail visibility from the ConfigException state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemDelegate extends BaseListAdapter<ConfigException, TaskNode, BindingViewHolder<ItemCardBinding2>> {
    public final LifecycleProvider host;
    /**
     * The margin applied to all four sides of every card that createHolder creates.
     */
    public final int margin;
    /**
     * Built once from the host's lifecycle scope and returned by getFactory.
     */
    public final QueryRequestHandler factory;
    /**
     * One renderer shared by the icons of new and placeholder cards until bindItem gives a card a
     * TaskNode.
     */
    public final TaskNode placeholder;

    @Override
    public void updateState(BindingViewHolder<ItemCardBinding2> holder,
                            ConfigException state) {
        holder.getClass();
        state.getClass();
        final ItemCardBinding2 binding = holder.getBinding();
        binding.title.setTextColor(state.getTextColor());
        // The global thumbnail-hidden setting overrides the state; otherwise the state's own
        // visibility decides.
        boolean visible = AppSettings.getInstance().getDisplaySettings().isThumbnailHidden() ? false : state.isVisible();
        final View it = binding.thumbnail;
        it.getClass();
        // INVISIBLE, unlike GONE, keeps the thumbnail's space in the layout.
        it.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void bindItem(BindingViewHolder<ItemCardBinding2> holder, ConfigException state, TaskNode node) {
        holder.getClass();
        state.getClass();
        node.getClass();
        ItemCardBinding2 binding = holder.getBinding();
        binding.title.setText(state.getLabel());
        // The ChartDrawable installed by createHolder is re-targeted instead of replaced. The cast
        // fails if the icon holds any other drawable.
        final Drawable drawable = binding.icon.getDrawable();
        drawable.getClass();
        ((ChartDrawable)drawable).setRenderer(node);
    }

    @Override
    public void bindPlaceholder(BindingViewHolder<ItemCardBinding2> holder, ConfigException state) {
        holder.getClass();
        state.getClass();
        ItemCardBinding2 binding = holder.getBinding();
        binding.title.setText(Constants.placeholderLabel);
        final Drawable drawable = binding.icon.getDrawable();
        drawable.getClass();
        ((ChartDrawable)drawable).setRenderer(this.placeholder);
    }

    @Override
    public BindingViewHolder<ItemCardBinding2> createHolder(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        context.getClass();
        layoutInflater.getClass();
        parent.getClass();
        ItemCardBinding2 binding = ItemCardBinding2.inflate(layoutInflater, parent, false);
        binding.getClass();
        final View it = binding.getRoot();
        // The card fills the parent in both directions and gets the same margin on start, top, end
        // and bottom. End copies topMargin, which equals margin.
        final ViewGroup.MarginLayoutParams t = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        t.setMarginStart(this.margin);
        t.topMargin = this.margin;
        t.setMarginEnd(t.topMargin);
        t.bottomMargin = this.margin;
        it.setLayoutParams(t);
        ChartDrawable drawable = new ChartDrawable();
        (drawable).setRenderer(this.placeholder);
        binding.icon.setImageDrawable(drawable);
        return new BindingViewHolder<ItemCardBinding2>(binding);
    }

    @Override
    public QueryRequestHandler getFactory() {
        return this.factory;
    }

    public ListItemDelegate(LifecycleProvider host, int margin) {
        host.getClass();
        super();
        this.host = host;
        this.margin = margin;
        this.factory = new QueryRequestHandler(LifecycleScopes.getLifecycleScope(host));
        // The placeholder renderer is a ColorSpan with a fixed colour value.
        this.placeholder = new ColorSpan(-7829368);
    }
}
