/*
 * Reacts to collapse changes by fading one view out or in. The clickable view can be clicked only
 * while content is visible. Starting either fade cancels and forgets the opposite animation.
 */
package unnamed;

import android.view.View;

public final class VisibilityToggler implements ScrollCoordinatorModel.Listener {
    public final View clickableView;
    public final View animatedView;
    public PropertyAnimator fadeIn, fadeOut;

    public VisibilityToggler(final View choiceContainer, final View searchContainer) {
        this.clickableView = choiceContainer;
        this.animatedView = searchContainer;
    }

    @Override
    public void onStateChanged(final boolean isExpanded) {
    }

    @Override
    public void setCollapsed(final boolean isCollapsed) {
        final boolean isVisible = !isCollapsed;
        // Clickability is set only when it differs from the wanted state.
        if(clickableView.isClickable() != isVisible) clickableView.setClickable(isVisible);

        if(isCollapsed) {
            if(fadeIn != null) fadeIn.cancel();
            fadeIn = null;
            // The fade-out always starts from alpha 1, whatever alpha the view currently has.
            fadeOut = Animations.animate(animatedView).fromAlpha(1).toAlpha(0);
            fadeOut.start();
        } else {
            if(fadeOut != null) fadeOut.cancel();
            fadeOut = null;
            // The fade-in always starts from alpha 0.
            fadeIn = Animations.animate(animatedView).fromAlpha(0).toAlpha(1);
            fadeIn.start();
        }
    }
}
