/*
 * Tracks at most one selected index in the adapter, using -1 for no selection; onChange moves the
 * selection and notifies both the newly selected row and the previous one.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SingleSelection<T> extends ModeAdapterHolder<T> {

  public int selectedIndex = -1;

  @Override
  public int getCount() {
    // An index past the adapter size counts as no selection: for example, selectedIndex 5 with 3
    // items gives 0.
    return getAdapter().size() > selectedIndex && selectedIndex >= 0 ? 1 : 0;
  }

  @Override
  public List<T> getItems() {
    return getAdapter().size() > selectedIndex && selectedIndex >= 0 ? Lists3.singletonList(
        getAdapter().get(selectedIndex)) : CollectionsKt.emptyList();
  }

  @Override
  public void onChange(int index, boolean selected) {
    super.onChange(index, selected);
    // Selecting the index that is already selected returns early and skips the refresh.
    if (selectedIndex == index && selected) {
      return;
    }

    int old = selectedIndex;
    // Deselecting any index clears the selection, even one other than the selected index.
    selectedIndex = selected ? index : -1;
    if (selectedIndex != -1) {
      getAdapter().notifyItemChanged(index);
    }
    if (old != -1) {
      getAdapter().notifyItemChanged(old);
    }
  }

  @Override
  public void onReset() {
    super.onReset();
    selectedIndex = -1;
  }

  @Override
  public boolean shouldSkip(int index) {
    return selectedIndex == index;
  }

  @Override
  public boolean consumeSelection(int index) {
    return false;
  }
}
