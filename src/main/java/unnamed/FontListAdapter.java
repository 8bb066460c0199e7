/*
 * Shows fonts in a RecyclerView, each row drawing the font's key in its own Typeface, which comes
 * from a FontTypefaceProvider cache. A row's action button opens a popup built from an XML menu
 * resource. Choosing an entry calls primaryAction or secondaryAction with that row's FontSource.
 * The button's tag holds its view holder, set when the holder is created, and onClick uses it to
 * find the row. notifyMenuChanged reloads the items from FontManager.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;
import kotlin.Unit;
import org.xmlpull.v1.XmlPullParser;

public final class FontListAdapter extends CachedRecyclerAdapter2<FontSource, Typeface, BindingViewHolder<ActionRowBinding>> implements View.OnClickListener {

    /**
     * Passed to the typeface cache's store and used as the host when the popup is shown.
     */
    public final Host actionView;

    public final Cache<FontSource, Typeface> cache;

    /**
     * While null, choosing the matching popup entry does nothing.
     */
    public Function1<? super FontSource, Unit> primaryAction;

    public Function1<? super FontSource, Unit> secondaryAction;

    public FontListAdapter(Host actionView) {
        this.actionView = actionView;
        this.cache = new FontTypefaceProvider(DefaultChapterStoreFactory.create(actionView));
    }

    @Override
    public Cache<FontSource, Typeface> getCache() {
        return cache;
    }

    @Override
    public void onBindStart(BindingViewHolder<ActionRowBinding> viewHolder, FontSource source) {
    }

    @Override
    public void bindViewHolder(BindingViewHolder<ActionRowBinding> viewHolder, FontSource source, Typeface typeface) {
        ActionRowBinding binding = viewHolder.getBinding();
        binding.titleView.setText(source.getKey());
        binding.titleView.setTypeface(typeface);
        View actionButton = binding.actionButton;
        // The DefaultFontProvider row has no button and so can open no menu.
        actionButton.setVisibility(source instanceof DefaultFontProvider ? View.GONE : View.VISIBLE);
    }

    @Override
    public void unbindViewHolder(BindingViewHolder<ActionRowBinding> viewHolder, FontSource source) {
        ActionRowBinding binding = viewHolder.getBinding();
        binding.titleView.setTypeface(null);
        binding.titleView.setText("");
        View actionButton = binding.actionButton;
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the default font.
        actionButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public BindingViewHolder<ActionRowBinding> createViewHolder(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        ActionRowBinding binding = ActionRowBinding.inflate(layoutInflater, viewGroup, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        // The holder tag lets the one shared click listener map a tapped button back to its row.
        binding.actionButton.setTag(holder);
        binding.actionButton.setOnClickListener(this);
        return holder;
    }

    public final Function1<FontSource, Unit> getSecondaryAction() {
        return (Function1<FontSource, Unit>) this.secondaryAction;
    }

    public final Function1<FontSource, Unit> getPrimaryAction() {
        return (Function1<FontSource, Unit>) this.primaryAction;
    }

    public final void notifyMenuChanged() {
        // Replaces all rows with FontManager's current list.
        this.setItems(FontManager.instance.listFonts());
    }

    public final void setSecondaryAction(Function1<? super FontSource, Unit> secondaryAction) {
        this.secondaryAction = secondaryAction;
    }

    public final void setPrimaryAction(Function1<? super FontSource, Unit> primaryAction) {
        this.primaryAction = primaryAction;
    }

    @Override
    public void onClick(View v) {
        // A view without a holder tag, a holder with no binding position, or a position with no
        // item ends the click silently.
        Object tag = v.getTag();
        if (tag instanceof BindingViewHolder) {
            Integer bindingAdapterPosition = ViewHolderUtils.bindingPositionOf((RecyclerView.ViewHolder) tag);
            if (bindingAdapterPosition != null) {
                FontSource source = this.getItemAt(bindingAdapterPosition);
                if (source != null) {
                    ChainBuilder builder = new ChainBuilder(null, null, 3, null);
                    PopupPositioner placer = builder.items();
                    placer.setHorizontalAlign(Alignment.ALIGN_END);
                    placer.setVerticalAlign(Alignment.ALIGN_START);
                    int menuItems = ResourceIds6.menuItems;
                    // Handles a chosen entry either as a platform MenuItem, matched by its item
                    // id, or as one of the items built below, matched by the id stored under
                    // IdRes.widgetLarge. Both paths lead to the same two actions and ignore other
                    // ids.
                    ViewBinder menuListener = new ViewBinder() {

                        @Override
                        public final void bindView(TitledItem item, Context context, Host actionView, View view, boolean flag, Object data) {
                            Function1 secondaryAction;
                            if (!(data instanceof MenuItem)) {
                                // Items built below carry their menu id here. An entry without an
                                // Integer value there is ignored.
                                Object value = item.get(IdRes.widgetLarge);
                                if (!(value instanceof Integer)) {
                                    return;
                                }
                                int actionId = ((Number) value).intValue();
                                if (actionId == ResourceIds12.actionPrimary) {
                                    Function1 primaryAction = FontListAdapter.this.getPrimaryAction();
                                    if (primaryAction == null) {
                                        return;
                                    }
                                    primaryAction.invoke(source);
                                    return;
                                } else if (actionId == ResourceIds12.actionSecondary) {
                                    // Falls through to the shared invoke at the end of the method.
                                    secondaryAction = FontListAdapter.this.getSecondaryAction();
                                    if (secondaryAction == null) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                int itemId = ((MenuItem) data).getItemId();
                                if (itemId == ResourceIds12.actionPrimary) {
                                    Function1 primaryAction = FontListAdapter.this.getPrimaryAction();
                                    if (primaryAction == null) {
                                        return;
                                    }
                                    primaryAction.invoke(source);
                                    return;
                                } else if (itemId == ResourceIds12.actionSecondary) {
                                    secondaryAction = FontListAdapter.this.getSecondaryAction();
                                    if (secondaryAction == null) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            }
                            // Reached only for the secondary action from either branch, because
                            // the primary branches return early.
                            secondaryAction.invoke(source);
                        }
                    };
                    // The menu resource is read as raw XML, and each item tag's attributes are
                    // resolved through the application context.
                    Context context = CoreApp.Companion.getContext();
                    // The order of this array, sorted by attribute id as the lookup needs, fixes the
                    // indices read below: 0 icon, 1 enabled, 2 id, 3 visible, 4 title.
                    int[] attrs = new int[5];
                    attrs[0] = android.R.attr.icon;
                    attrs[1] = android.R.attr.enabled;
                    attrs[2] = android.R.attr.id;
                    attrs[3] = android.R.attr.visible;
                    attrs[4] = android.R.attr.title;
                    XmlResourceParser parser = context.getResources().getXml(menuItems);
                    try {
                        // Only start tags named item are used. Menu and group tags are walked
                        // past, so items nested in groups are still collected.
                        while (parser.next() != XmlPullParser.END_DOCUMENT) {
                            if (parser.getEventType() == XmlPullParser.START_TAG && ObjectChecks.areEqual(parser.getName(), "item")) {
                                TypedArray attributes = context.obtainStyledAttributes(parser, attrs, 0, 0);
                                // Missing attributes fall back to 0 for the id and icon and to
                                // true for visible and enabled.
                                int menuId = attributes.getResourceId(2, 0);
                                CharSequence text = attributes.getText(4);
                                int iconRes = attributes.getResourceId(0, 0);
                                boolean visible = attributes.getBoolean(3, true);
                                boolean enabled = attributes.getBoolean(1, true);
                                // Items with an empty title, or marked invisible or disabled, are
                                // left out of the popup.
                                if (text.length() > 0 && visible && enabled) {
                                    SimpleActionItem simpleActionItem = new SimpleActionItem(null, text, null, null, Integer.valueOf(iconRes), menuListener, null, 77, null);
                                    // Stores the menu id on the item so the listener can tell the
                                    // two actions apart.
                                    simpleActionItem.put(IdRes.widgetLarge, menuId);
                                    builder.addItem(simpleActionItem);
                                }
                                // Recycled for every item tag, including skipped ones.
                                attributes.recycle();
                            }
                        }
                    } catch (Throwable e) {
                        // On any failure the parser is closed and the same throwable is rethrown,
                        // whether checked or not.
                        Closeables.closeWithSuppressed(parser, e);
                        throw sneakyThrow(e);
                    }
                    Closeables.closeWithSuppressed(parser, null);
                    // Shows the popup against the tapped button only after the whole menu has been
                    // parsed.
                    builder.buildAndBind(this.actionView, v);
                }
            }
        }
    }

    // Rethrows checked exceptions (e.g. from the XML parser) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable escape unchanged. The declared return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
