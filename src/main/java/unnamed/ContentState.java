/*
 * Shows and hides the content state. Both methods call the base implementation first. With fading
 * enabled they only switch the host container between INVISIBLE and VISIBLE, and skip the call
 * when it already has that visibility. Otherwise hide restores the host's child visibility and
 * show resets the host's views through StateDelegate.
 */
package unnamed;

import android.view.View;
import core.kit.widget.state.StateDelegate;

public final class ContentState extends BaseState {
  public final StateType initialState = StateType.CONTENT;

  public ContentState() {
    super(null);
  }

  @Override
  public void hide(Object extras) {
    super.hide(extras);
    if (getHost().isFadeEnabled()) {
      View view = getHost().getContainer();
      if (view.getVisibility() != View.INVISIBLE) {
        view.setVisibility(View.INVISIBLE);
      }
      getHost().getStateCallback();
    } else {
      getHost().restoreChildVisibility();
      getHost().getStateCallback();
    }
  }

  @Override
  public void show() {
    super.show();
    if (getHost().isFadeEnabled()) {
      View view = getHost().getContainer();
      if (view.getVisibility() == View.VISIBLE) {
        return;
      }
      view.setVisibility(View.VISIBLE);
    } else {
      StateDelegate.resetViews$default(getHost(), false, 1, null);
    }
  }
}
