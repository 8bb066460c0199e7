package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ItemSectionAdapter
    extends MultiTypeAdapter implements ScrollPolicy {

  public final ContentListDialog source;
  public final SelectionCallback adapterBridge;
  public final SectionHelper sectionHelper;

  public final String startMarker;
  public final String middleMarker;
  public final String endMarker;
  public final String otherMarker;
  public final Lazy<RangeSelectionHelper> lazyDelegate;

  public ItemSectionAdapter(ContentListDialog source) {
    this.source = source;
    adapterBridge = new SelectionCallback(this);
    sectionHelper = new SectionHelper(adapterBridge);
    register(String.class, new StringItemBinder());
    register(BarPosition.class, sectionHelper);
    startMarker =
        LocaleResourceCache.getCurrentResources()
            .getFormattedString(StringIds.startRes, 4);
    middleMarker =
        LocaleResourceCache.getCurrentResources().getString(StringIds.middleRes);
    endMarker =
        LocaleResourceCache.getCurrentResources()
            .getFormattedString(StringIds.endRes, 4);
    otherMarker =
        LocaleResourceCache.getCurrentResources().getString(StringIds.otherRes);
    lazyDelegate = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> createDelegate());
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView view) {
    super.onAttachedToRecyclerView(view);
    adapterBridge.attachTo(view);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    adapterBridge.deselect(holder);
  }

  public final ContentListDialog getSource() {
    return source;
  }

  public final TopLayout.SectionMarker findSectionAt(int i) {
    do {
      Object item = getItem(i);
      if (item instanceof String) return sectionFor((String) item);
    } while (--i >= 0);
    return null;
  }

  public final TopLayout.SectionMarker sectionFor(String value) {
    if (Objects2.isEqual(value, startMarker)) {
      return TopLayout.SectionMarker.START;
    } else if (Objects2.isEqual(value, middleMarker)) {
      return TopLayout.SectionMarker.MIDDLE;
    } else if (Objects2.isEqual(value, endMarker)) {
      return TopLayout.SectionMarker.END;
    } else if (Objects2.isEqual(value, otherMarker)) {
      return TopLayout.SectionMarker.OTHER;
    }
    return null;
  }

  public final String markerFor(TopLayout.SectionMarker marker) {
    switch (marker) {
      case START:
        return startMarker;

      case MIDDLE:
        return middleMarker;

      case END:
        return endMarker;

      case OTHER:
        return otherMarker;
    }
    Unreachable.throwUnreachable();
    return null;
  }

  public final int countItemsIn(TopLayout.SectionMarker target) {
    String marker = markerFor(target);
    int count = 0;
    // Items count once the section's own marker has been passed
    boolean inSection = false;
    for (Object item : this) {
      if (item instanceof String) {
        inSection = item == marker;
        continue;
      }
      if (inSection && item instanceof BarPosition) {
        ++count;
      }
    }
    return count;
  }

  public final TopLayout buildSections() {
    List<BarPosition> startItems = new ArrayList<>();
    List<BarPosition> middleItems = new ArrayList<>();
    List<BarPosition> endItems = new ArrayList<>();
    List<BarPosition> otherItems = new ArrayList<>();

    List<BarPosition> target = null;
    for (Object object : this) {
      if (Objects2.isEqual(object, startMarker)) {
        target = startItems;
      } else if (Objects2.isEqual(object, middleMarker)) {
        target = middleItems;
      } else if (Objects2.isEqual(object, endMarker)) {
        target = endItems;
      } else if (Objects2.isEqual(object, otherMarker)) {
        target = otherItems;
      }
      if (target != null && object instanceof BarPosition) {
        target.add((BarPosition) object);
      }
    }

    // Fixed entries that the editable list leaves out
    endItems.add(BarPosition.MENU);

    otherItems.add(BarPosition.TOP_LAYOUT);
    return ToolbarLayouts.INSTANCE.validateLayout(
        new TopLayout(startItems, middleItems, endItems, otherItems));
  }

  public final void applySections(TopLayout sections) {
    List<Object> items = new ArrayList<>();
    items.add(startMarker);
    items.addAll(sections.getTopList());
    items.add(middleMarker);
    items.addAll(sections.getOverflowList());
    items.add(endMarker);
    items.addAll(sections.getBottomList());
    items.add(otherMarker);
    items.addAll(sections.getSideList());

    items.remove(BarPosition.MENU);
    items.remove(BarPosition.TOP_LAYOUT);

    setItems(items);
  }

  private RangeSelectionHelper getSelectionDelegate() {
    return lazyDelegate.getValue();
  }

  @Override
  public void onDetached(RecyclerView.ViewHolder holder, boolean dragging) {
    getSelectionDelegate().handleSelection(holder, dragging);
  }

  @Override
  public boolean canDropOver(
      RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
    return getSelectionDelegate().shouldSelectRange(from, target);
  }

  @Override
  public DelegatingListAdapter<?, ?> getDelegate() {
    return this;
  }

  public final class SectionHelper extends SelectableItemAdapter<BarPosition> {

    public SectionHelper(SelectionCallback helper) {
      super(helper);
    }

    @Override
    public boolean isChecked(int i) {
      TopLayout.SectionMarker section = findSectionAt(i);
      return section != null && section.hasContent();
    }

    @Override
    public int getActiveValue() {
      return getItems().indexOf(otherMarker);
    }

    @Override
    public int getInactiveValue() {
      return getItems().indexOf(endMarker);
    }

    @Override
    public int getIconRes(BarPosition item) {
      ListItemViewFactory icon = ToolbarLayouts.INSTANCE.findItem(item);
      if (icon instanceof ImageButtonBinder) {
        return ((ImageButtonBinder) icon).getIconResource(source.events().getHost(), item);
      }
      return super.getIconRes(item);
    }
  }

  private RangeSelectionHelper createDelegate() {
    return new RangeSelectionHelper(this, new SelectionCallbacks());
  }

  public final class SelectionCallbacks implements RangeSelectionHelper.Source {

    @Override
    public Verifiable getItem(int i) {
      return findSectionAt(i);
    }

    @Override
    public int indexOf2(Verifiable item) {
      return countItemsIn((TopLayout.SectionMarker) item);
    }

    @Override
    public int getItemCount() {
      return 4;
    }

    @Override
    public void onSelect(RecyclerView.ViewHolder viewHolder) {
      sectionHelper.rebindHolder(viewHolder);
    }
  }
}
