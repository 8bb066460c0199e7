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
            .get(ActivityCallbacks.class);

    provider.insertHeading();
  }

  @Override
  public boolean onLongClick(EditorBarFragment fragment, View view) {
    ActivityCallbacks provider = fragment.events()
            .get(ActivityCallbacks.class);

    provider.removeHeading();

    return super.onLongClick(fragment, view);
  }

}
