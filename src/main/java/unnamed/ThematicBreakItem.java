/*
 * Editor toolbar binder for the thematic break action: bind asks the fragment's event components
 * for ActivityCallbacks and inserts a horizontal rule.
 */
package unnamed;

import android.view.View;

public final class ThematicBreakItem extends ViewHolderBinder {
  public final ActionType type = ActionType.THEMATIC_BREAK;

  public ThematicBreakItem() {
    super(null);
  }

  @Override
  public ActionType getBinding() {
    return type;
  }

  @Override
  public void bind(EditorBarFragment instance, View parent) {
    instance.events().requireComponent(ActivityCallbacks.class).insertHorizontalRule();
  }
}
