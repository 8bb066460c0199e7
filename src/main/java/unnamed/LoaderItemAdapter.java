/*
 * Binds ConfigEntry2 items into card views and tells the base list adapter how to diff them. Items
 * count as the same when their ids match and as unchanged when their keys match, and a changed
 * item gets a fixed payload string. Full binds fill the detail and subtitle texts, while payload
 * and empty binds only set the title text. The adapter is its own payload callback, so payload
 * text comes from the StringCodec default encode, and its loader state is tied to the lifecycle
 * scope of the component passed in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class LoaderItemAdapter extends BaseListAdapter<ConfigEntry2, CharSequence, BindingViewHolder<CardItemBinding>> implements ItemCallback<ConfigEntry2>, StringCodec<ConfigEntry2> {
    public final LifecycleProvider appComponent;
    public Mapping<ConfigEntry2, CharSequence> payloadCallback;
    public final LoaderStateHolder state;
    public final ContentItem stringSource;

    public LoaderItemAdapter(LifecycleProvider appComponent, ContentItem stringSource) {
        // The getClass calls here and below act as null checks, throwing NullPointerException on a
        // null argument.
        appComponent.getClass();
        stringSource.getClass();
        this.appComponent = appComponent;
        this.stringSource = stringSource;
        // State is created once per adapter from the component's lifecycle scope.
        this.state = new LoaderStateHolder(LifecycleScopes.getLifecycleScope(appComponent));
        // Points the payload callback at this adapter, so getPayloadCallback returns it until the
        // field is reassigned.
        this.payloadCallback = this;
    }

    @Override
    public boolean areItemsTheSame(ConfigEntry2 oldItem, ConfigEntry2 newItem) {
        oldItem.getClass();
        newItem.getClass();
        // Identity for diffing is the id alone: two entries with the same id are treated as one
        // item even when other fields differ.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(ConfigEntry2 oldItem, ConfigEntry2 newItem) {
        oldItem.getClass();
        newItem.getClass();
        // Content is equal when the keys are equal, so a change to the title or subtitle alone
        // does not count as a content change.
        return Objects2.equals(oldItem.getKey(), newItem.getKey());
    }

    @Override
    public void bindItem(BindingViewHolder<CardItemBinding> holder, ConfigEntry2 item) {
        holder.getClass();
        item.getClass();
        CardItemBinding binding = holder.getBinding();
        binding.detailText.setText(item.getTitle());
        // The subtitle is resolved through the string source given at construction.
        binding.subtitleText.setText(item.getSubtitle(this.stringSource));
    }

    @Override
    public void bindPayload(BindingViewHolder<CardItemBinding> holder, ConfigEntry2 item, CharSequence payload) {
        holder.getClass();
        item.getClass();
        payload.getClass();
        // Only the title text is updated; the detail and subtitle keep their earlier text.
        holder.getBinding().titleText.setText(payload);
    }

    @Override
    public Mapping<ConfigEntry2, CharSequence> getPayloadCallback() {
        return this.payloadCallback;
    }

    @Override
    public void bindEmpty(BindingViewHolder<CardItemBinding> holder, ConfigEntry2 item) {
        holder.getClass();
        item.getClass();
        // Shows the fixed loader title resource instead of text from the item.
        holder.getBinding().titleText.setText(StringIds.loaderTitle);
    }

    @Override
    public BindingViewHolder<CardItemBinding> createViewHolder(Context context, LayoutInflater inflater, ViewGroup parent) {
        context.getClass();
        inflater.getClass();
        parent.getClass();
        // Inflated without attaching to the parent; the holder wraps the binding.
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        binding.getClass();
        return new BindingViewHolder<>(binding);
    }

    @Override
    public CharSequence getPayload(ConfigEntry2 item) {
        // Delegates to the StringCodec interface's default encoding of the item.
        return StringCodec.super.encode(item);
    }

    @Override
    public String getStateKey(ConfigEntry2 item) {
        item.getClass();
        return item.stateKey();
    }

    @Override
    public Object getChangePayload(ConfigEntry2 oldItem, ConfigEntry2 newItem) {
        oldItem.getClass();
        newItem.getClass();
        // Returns the same constant for every change, so a payload bind cannot tell which field
        // changed.
        return "loader_changed";
    }

    @Override
    public LoaderStateHolder getState() {
        return this.state;
    }

    @Override
    public void bindSection(ConfigEntry2 entry, CharSequence section) {
        // Delegates to the StringCodec default decode with the entry and the section text.
        StringCodec.super.decode(entry, section);
    }
}
