/*
 * Sums page-change deltas in one direction and, once their magnitude reaches a threshold,
 * completes a fling. The fling creates the overlay if it is missing, hides the target view,
 * attaches the overlay to the container and navigates to FadeAnimation. onBind rescales the
 * threshold and clears the sum, and selecting position 0 also clears it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SwipeTracker extends BaseDelegate {

    /**
     * Unscaled default, used until onBind applies the overlay scale.
     */
    public int threshold = AppSettings.Companion.getInstance().getSwipeThreshold();
    public int accumulatedDelta;

    public SwipeTracker() {

    }


    public final void completeFling() {

        ViewGroup panel = getPresenter().getContainer();
        // Without a container nothing happens, but onPageChanged still clears the sum afterwards.
        if (panel == null) {
            return;
        }


        // The overlay must exist before the attach call below uses the target view.
        attachEdgeEffect();

        ViewExtensionsKt.setVisible(getPresenter().getTargetView(), false, 1, null);

        getPresenter().getOverlayFactory().attach(panel, getPresenter().getTargetView());


        Router.navigateDefault(this, FadeAnimation.class, null, false, 6, null);
    }

    @Override
    public void onPageChanged(int delta) {
        super.onPageChanged(delta);

        int localAccumulatedDelta = accumulatedDelta;
        // A change of direction starts the accumulation over.
        if ((localAccumulatedDelta > 0 && delta < 0) || (localAccumulatedDelta < 0 && delta > 0)) {
            localAccumulatedDelta = accumulatedDelta = 0;
        }

        // With a threshold of 50, sums of 30 then +25 give 55 and fire; 30 then -10 restarts at
        // -10.
        accumulatedDelta = localAccumulatedDelta + delta;
        if (Math.abs(accumulatedDelta) >= threshold) {

            completeFling();
            accumulatedDelta = 0;
        }
    }

    @Override
    public void onBind(Object event) {
        super.onBind(event);
        // Math.abs keeps the threshold non-negative, and the cast truncates, so 50 × 1.5 gives 75.
        threshold = (int) Math.abs(AppSettings.Companion.getInstance().getSwipeThreshold()
                * getPresenter().getOverlayFactory().getScale());
        accumulatedDelta = 0;

    }

    public final void attachEdgeEffect() {
        // Repeated flings reuse the existing overlay instead of building another.
        if (getPresenter().hasOverlay()) {
            return;
        }


        View panel = getPresenter().getOverlayFactory().createView();
        OverlayController e = new OverlayController(null, 1, null);
        e.setEnabled(false);


        OverlayController.bind(e, panel, null, 2, null);
        e.attachTo(getPresenter());


        getPresenter().setOverlayView(panel);
        getPresenter().setOverlayController(e);
    }

    @Override
    public void onItemSelected(int position) {
        super.onItemSelected(position);
        // Returning to the first item discards any partial swipe.
        if (position == 0) {

            accumulatedDelta = 0;
        }
    }

}
