/*
 * Treats a plain View as a Popup by switching its visibility; useGone selects whether hide removes
 * the view from layout (GONE) or keeps its space (INVISIBLE).
 */
package unnamed;

import android.view.View;

/** A {@link Popup} for a regular view. */
public final class ViewVisibilityController implements Popup {

  public boolean useGone;
  public final View view;

  public ViewVisibilityController(View view) {
    view.getClass();
    this.view = view;
  }

  @Override
  public void hide() {
    view.setVisibility(useGone ? View.GONE : View.INVISIBLE);
  }

  @Override
  public boolean isShowing() {
    // Only VISIBLE counts as showing, so both INVISIBLE and GONE report false.
    return view.getVisibility() == View.VISIBLE;
  }

  @Override
  public void show() {
    view.setVisibility(View.VISIBLE);
  }
}
