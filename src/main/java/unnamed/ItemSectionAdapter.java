package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public final class ItemSectionAdapter
    extends ItemAdapterBase implements DragCallbacks {

  public final ContentListDialog source;
  public final SwipeSelectHelper adapterBridge;
  public final SectionHelper sectionHelper;

  public final String startMarker;
  public final String middleMarker;
  public final String endMarker;
  public final String otherMarker;
  public final LazyValue lazyDelegate;

  public ItemSectionAdapter(ContentListDialog source) {
    this.source = source;
    adapterBridge = new SwipeSelectHelper(this);
    sectionHelper = new SectionHelper(adapterBridge);
    registerType(String.class, new StringItemBinder());
    registerType(EditorMode.class, sectionHelper);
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
    adapterBridge.attachToRecyclerView(view);
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    adapterBridge.unsetActive(holder);
  }

  public final ContentListDialog getSource() {
    return source;
  }

  public final ItemSections.SectionMarker findSectionAt(int i) {
    do {
      Object item = elementAt(i);
      if (item instanceof String) return sectionFor((String) item);
    } while (--i >= 0);
    return null;
  }

  public final ItemSections.SectionMarker sectionFor(String value) {
    if (Objects2.isEqual(value, startMarker)) {
      return ItemSections.SectionMarker.START;
    } else if (Objects2.isEqual(value, middleMarker)) {
      return ItemSections.SectionMarker.MIDDLE;
    } else if (Objects2.isEqual(value, endMarker)) {
      return ItemSections.SectionMarker.END;
    } else if (Objects2.isEqual(value, otherMarker)) {
      return ItemSections.SectionMarker.OTHER;
    }
    return null;
  }

  public final String markerFor(ItemSections.SectionMarker marker) {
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
    BranchGuardKt.fail();
    return null;
  }

  public final int countItemsIn(ItemSections.SectionMarker target) {
    String marker = markerFor(target);
    int count = 0;
    // Items count once the section's own marker has been passed
    boolean inSection = false;
    for (Object item : this) {
      if (item instanceof String) {
        inSection = item == marker;
        continue;
      }
      if (inSection && item instanceof EditorMode) {
        ++count;
      }
    }
    return count;
  }

  public final ItemSections buildSections() {
    List<EditorMode> startItems = new ArrayList<>();
    List<EditorMode> middleItems = new ArrayList<>();
    List<EditorMode> endItems = new ArrayList<>();
    List<EditorMode> otherItems = new ArrayList<>();

    List<EditorMode> target = null;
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
      if (target != null && object instanceof EditorMode) {
        target.add((EditorMode) object);
      }
    }

    // Fixed entries that the editable list leaves out
    endItems.add(EditorMode.MENU);

    otherItems.add(EditorMode.TOP_LAYOUT);
    return ToolbarLayouts.INSTANCE.validateLayout(
        new ItemSections(startItems, middleItems, endItems, otherItems));
  }

  public final void applySections(ItemSections sections) {
    List<Object> items = new ArrayList<>();
    items.add(startMarker);
    items.addAll(sections.getStartItems());
    items.add(middleMarker);
    items.addAll(sections.getMiddleItems());
    items.add(endMarker);
    items.addAll(sections.getEndItems());
    items.add(otherMarker);
    items.addAll(sections.getOtherItems());

    items.remove(EditorMode.MENU);
    items.remove(EditorMode.TOP_LAYOUT);

    setItems(items);
  }

  private SelectionTracker getDelegate() {
    return (SelectionTracker) lazyDelegate.getValue();
  }

  @Override
  public void onDragStateChanged(RecyclerView.ViewHolder holder, boolean dragging) {
    getDelegate().onDragStateChanged(holder, dragging);
  }

  @Override
  public boolean onMove(
      RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
    return getDelegate().onMove(from, target);
  }

  @Override
  public TypedListAdapter<?, ?> getAdapter() {
    return this;
  }

  public final class SectionHelper extends ActionButtonAdapter2<EditorMode> {

    public SectionHelper(SwipeSelectHelper helper) {
      super(helper);
    }

    @Override
    public boolean isActive(int i) {
      ItemSections.SectionMarker section = findSectionAt(i);
      return section != null && section.hasContent();
    }

    @Override
    public int getOnIconRes() {
      return getItems().indexOf(otherMarker);
    }

    @Override
    public int getOffIconRes() {
      return getItems().indexOf(endMarker);
    }

    @Override
    public int getIconResource(EditorMode item) {
      ListItemViewFactory icon = ToolbarLayouts.INSTANCE.findItem(item);
      if (icon instanceof ImageButtonBinder) {
        return ((ImageButtonBinder) icon).getIconResource(source.events().getHost(), item);
      }
      return super.getIconResource(item);
    }
  }

  private SelectionTracker createDelegate() {
    return new SelectionTracker(this, new SelectionCallbacks());
  }

  public final class SelectionCallbacks implements SelectionTracker.SelectionCallbacks {

    @Override
    public SelectableItem getItemAt(int i) {
      return findSectionAt(i);
    }

    @Override
    public int indexOf2(SelectableItem item) {
      return countItemsIn((ItemSections.SectionMarker) item);
    }

    @Override
    public int count() {
      return 4;
    }

    @Override
    public void onSelect(RecyclerView.ViewHolder viewHolder) {
      sectionHelper.rebindItem(viewHolder);
    }
  }
}
