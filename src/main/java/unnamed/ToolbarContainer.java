/*
 * Holds shared state for toolbar-like view groups: a possibly themed context, a content height and
 * the alpha animator currently changing visibility. animateVisibility cancels any running
 * animator, builds a fade and registers the single VisibilityAnimationListener, which records that
 * animator and its target for getAnimatedVisibility. The public setVisibility cancels the animator
 * on a real change, while the static helpers bypass that. Configuration changes reload the content
 * height and forward to an optional presenter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

/**
 * Base container for action bar style views. It keeps the content height, animates its
 * visibility and consumes touch and hover events so they do not reach the views below.
 */
public abstract class ToolbarContainer extends ViewGroup {
    /**
     * Either the given context, or a wrapper carrying the theme named by AttrIds.toolbarTheme when
     * that attribute resolves to a resource.
     */
    public final Context themedContext;
    public ActionMenuView actionMenuView;

    public int contentHeight;

    /**
     * Non-null from withAnimator until the listener's onItemLongClick clears it; setVisibility and
     * animateVisibility read it to cancel the running animator.
     */
    public PropertyAnimator currentAnimation;
    public final VisibilityAnimationListener animatorListener = new VisibilityAnimationListener();

    /**
     * Set when the superclass ignores an ACTION_DOWN, so the rest of that gesture skips it;
     * hoverBlocked does the same for hover entry.
     */
    public boolean touchBlocked;
    public boolean hoverBlocked;
    public ActionMenuPresenter configChangeHandler;

    public ToolbarContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Use a themed context when the theme names a resource for it
        final TypedValue outValue = new TypedValue();
        final boolean resolvedAttribute = context.getTheme().resolveAttribute(AttrIds.toolbarTheme,
                outValue, true);
        // A resource id of 0 means there is no theme to apply, so the plain context is kept.
        if (resolvedAttribute && outValue.resourceId != 0) {
            themedContext = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            themedContext = context;
        }
    }


    /*
     * Set the visibility without cancelling the running animation.
     */
    public static void setVisibilityFromInner(ToolbarContainer container, int visibility) {
        container.superSetVisibility(visibility);
    }

    public static void setVisibilityFromAnimator(ToolbarContainer container, int visibility) {
        container.superSetVisibility(visibility);
    }

    /**
     * Lays out a child vertically centered within the given height.
     *
     * @param child   the child view to layout
     * @param x       horizontal position to start from
     * @param y       top of the content area
     * @param height  height of the content area
     * @param reverse {@code true} to place the child to the left of {@code x}
     * @return the signed horizontal offset taken by the child
     */
    public int layoutChild(View child, int x, int y, int height, boolean reverse) {
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        // Centres the child vertically: with y 10, height 50 and child height 20, the top is 10 +
        // 15 = 25.
        int childTop = y + (height - childHeight) / 2;
        if (reverse) {
            child.layout(x - childWidth, childTop, x, childTop + childHeight);
            return -childWidth;
        }
        child.layout(x, childTop, x + childWidth, childTop + childHeight);
        return childWidth;
    }

    /**
     * Moves the position left by mode when layoutLocale is true, otherwise right; 100 and 30 give
     * 70 or 130.
     */
    public static int applyDirection(int initialXPos, int mode, boolean layoutLocale) {
        if (layoutLocale) {
            return initialXPos - mode;
        } else {
            return initialXPos + mode;
        }
    }

    public int getAnimatedVisibility() {
        // While an animator is set, this reports the visibility the view is heading toward rather
        // than its current one.
        return this.currentAnimation != null ? this.animatorListener.targetVisibility : this.getVisibility();
    }

    public int measureChild(View v, int availableWidth, int heightMeasureSpec, int spacing) {
        v.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
        // Returns the width left after the child and spacing, never below 0; 100 available, 60
        // measured and 8 spacing leave 32.
        return Math.max(0, availableWidth - v.getMeasuredWidth() - spacing);
    }

    public int getContentHeight() {
        return contentHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchBlocked = false;
        }

        // Returning true below consumes every event, so touches do not pass to views behind, even
        // when the superclass ignores them.
        if (!touchBlocked) {
            boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchBlocked = true;
            }
        }

        // Clearing the flag on UP or CANCEL ends a blocked gesture; the next DOWN also resets it.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchBlocked = false;
        }

        return true;
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverBlocked = false;
        }

        if (!hoverBlocked) {
            boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverBlocked = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hoverBlocked = false;
        }

        return true;
    }

    /**
     * Animates the transition between different visibilities.
     */
    public PropertyAnimator animateVisibility(int targetVisibility, long duration) {
        // Cancels the previous fade so that two animators do not change alpha together.
        if (currentAnimation != null) {
            currentAnimation.cancel();
        }
        if (targetVisibility == VISIBLE) {
            if (getVisibility() != VISIBLE) {
                // A hidden view starts fully transparent, while an already visible one fades from
                // its current alpha.
                setAlpha(0f);
            }
            PropertyAnimator anim = Animations.animatorFor(this).alpha(1f);
            anim.setDuration(duration);
            anim.setListener(animatorListener.withAnimator(anim, targetVisibility));
            return anim;
        } else {
            PropertyAnimator anim = Animations.animatorFor(this).alpha(0f);
            anim.setDuration(duration);
            anim.setListener(animatorListener.withAnimator(anim, targetVisibility));
            return anim;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read new values from TypedArray
        final TypedArray a =
                getContext().obtainStyledAttributes(null, ResourceIds23.toolbarAttrs, AttrIds.toolbarStyle, 0);

        // Falls back to 0 when the style gives no height; setContentHeight then requests layout.
        setContentHeight(a.getLayoutDimension(ResourceIds23.heightIndex, 0));

        a.recycle();

        if (configChangeHandler != null) {
            configChangeHandler.onConfigurationChanged(newConfig);
        }
    }

    public void setContentHeight(int height) {
        contentHeight = height;
        requestLayout();
    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the current visibility again does nothing, so a running animation is not
        // cancelled.
        if (visibility != getVisibility()) {
            if (currentAnimation != null) {
                currentAnimation.cancel();
            }
            super.setVisibility(visibility);
        }
    }

    /**
     * Calls ViewGroup's setVisibility directly, skipping the cancelling override above.
     */
    private void superSetVisibility(int v) {
        super.setVisibility(v);
    }

    public class VisibilityAnimationListener implements ItemClickListener2 {
        public boolean cancelled = false;
        public int targetVisibility;

        public VisibilityAnimationListener withAnimator(PropertyAnimator anim, int targetVisibility) {
            ToolbarContainer.this.currentAnimation = anim;
            this.targetVisibility = targetVisibility;
            return this;
        }

        @Override
        public void onItemClick(View view) {
            // Marks the run as cancelled so onItemLongClick will not apply the target.
            cancelled = true;
        }

        @Override
        public void onItemLongClick(View view) {
            if (cancelled) {
                return;
            }
            // Clearing currentAnimation first makes getAnimatedVisibility fall back to the real
            // visibility.
            currentAnimation = null;
            setVisibilityFromAnimator(ToolbarContainer.this, targetVisibility);
        }

        @Override
        public void onItemSwipe(View view) {
            // Makes the view visible without cancelling the animator, and clears any earlier
            // cancel mark.
            setVisibilityFromInner(ToolbarContainer.this, VISIBLE);
            cancelled = false;
        }
    }
}
