/*
 * Task target whose default node is a LevelIconDrawable showing the level of the theme's current
 * ItemKind. accepts pushes that level onto any LevelIconDrawable it is offered. build wraps a
 * fresh default in a flow, and getName reports the kind's string form.
 */
package unnamed;

import java.util.List;

public final class ItemKindSpec extends TaskTarget {
  public ItemKindSpec() {
    super();
  }

  @Override
  public boolean accepts(TaskNode data) {
    // A LevelIconDrawable is always accepted once its level is set; any other node is left to the
    // base rule.
    if (data instanceof LevelIconDrawable) {
      LevelIconDrawable drawable = (LevelIconDrawable) data;
      ItemKind kind = getTheme().getKind();
      drawable.setLevel(kind.getLevel());
      return true;
    }
    return super.accepts(data);
  }

  @Override
  public Flow3<TaskNode> build(boolean missing) {
    // missing is ignored, and each call builds a new default drawable.
    return Flow2.factory.create(getDefault());
  }

  @Override
  public String getName() {
    return getTheme().getKind().toString();
  }

  @Override
  public TaskNode getDefault() {
    List list = ItemKind.getEntries();
    int ordinal = getTheme().getKind().ordinal();
    // out-of-range ordinals fall back to the default kind
    ItemKind kind = (ItemKind) (ordinal >= 0 && ordinal < list.size() ? list.get(ordinal) : ItemKind.DEFAULT);
    return new LevelIconDrawable(kind.getLevel());
  }
}
