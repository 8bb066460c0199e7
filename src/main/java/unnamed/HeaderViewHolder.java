/*
 * Binder for the HEADER action that works through the fragment's ActivityCallbacks component:
 * binding inserts a heading, and each canBind query removes one.
 */
package unnamed;

import android.view.View;

/**
 * Binder for the header action.
 */
public final class HeaderViewHolder extends ViewHolderBinder {

  public final ActionType kind = ActionType.HEADER;

  public HeaderViewHolder() {
    super(null);
  }

  @Override
  public ActionType getBinding() {
    return kind;
  }

  @Override
  public void bind(EditorBarFragment fragment, View view) {
    ActivityCallbacks provider = fragment.events()
            .requireComponent(ActivityCallbacks.class);

    provider.insertHeading();
  }

  @Override
  public boolean canBind(EditorBarFragment fragment, View view) {
    ActivityCallbacks provider = fragment.events()
            .requireComponent(ActivityCallbacks.class);

    // canBind has a side effect: every query removes the heading before the superclass decides the
    // answer.
    provider.removeHeading();

    return super.canBind(fragment, view);
  }

}
