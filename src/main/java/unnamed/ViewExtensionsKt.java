/*
 * Static View helpers for keyboard control, tinting, margins and padding, animated visibility,
 * bitmap rendering, waiting for layout and click throttling. Each "$default" method takes a mask
 * in which the value 1 << i flags the i-th parameter after the view (for example 4 for duration in
 * setVisibilityAnimated$default), replaces every flagged argument with its default, then calls the
 * plain method. Throttled click listeners are also stored in a view tag under
 * ViewIds3.throttleListenerTag, so getThrottleTag can find them later. The keyboard and animation
 * helpers get their service and resources from the CoreApp instance, not from the view's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.CoreApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;

public final class ViewExtensionsKt {
    /**
     * A dropped side stays as it is, because updateMargins skips null values.
     */
    public static void setTopBottomMargins$default(View view, Integer top, Integer bottom, int mask, Object unused) {
        if ((mask & 1) != 0) {
            top = null;
        }
        if ((mask & 2) != 0) {
            bottom = null;
        }
        setTopBottomMargins(view, top, bottom);
    }

    public static boolean removeFromParent$default(View view, boolean deferInLayout, int mask, Object unused) {
        if ((mask & 1) != 0) {
            deferInLayout = false;
        }
        return removeFromParent(view, deferInLayout);
    }

    /**
     * An existing id is kept, and the given id is used only when the view has View.NO_ID; the
     * returned value is whichever id the view ends up with.
     */
    public static final int ensureId(View view, int id) {
        int currentId = view.getId();
        if (currentId != View.NO_ID) {
            return currentId;
        }
        view.setId(id);
        return id;
    }

    /**
     * Returns the listener stored by bindThrottleTag, or null when the tag is missing or holds
     * some other type.
     */
    public static final DebouncedClickListener getThrottleTag(View view) {
        Object tag = view.getTag(ViewIds3.throttleListenerTag);
        if (tag instanceof DebouncedClickListener) {
            return (DebouncedClickListener) tag;
        }
        return null;
    }

    public static void hideKeyboard$default(View view, int flags, int mask, Object unused) {
        if ((mask & 1) != 0) {
            flags = 0;
        }
        hideKeyboard(view, flags);
    }

    /**
     * A null view, or one not attached to a window (no token), does nothing; flags is passed on as the
     * hide flags.
     */
    public static final void hideKeyboard(View view, int flags) {
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken == null) {
                return;
            }
            ((InputMethodManager) CoreApp.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, flags);
        }
    }

    public static void showKeyboard$default(View view, int flags, int mask, Object unused) {
        if ((mask & 1) != 0) {
            flags = 0;
        }
        showKeyboard(view, flags);
    }

    /**
     * Unlike hideKeyboard, there is no null or window-token check, so the view goes straight to
     * the input method manager.
     */
    public static final void showKeyboard(View view, int flags) {
        ((InputMethodManager) CoreApp.Companion.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, flags);
    }

    public static final boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Check order matters: a TintListener that is also an ImageView or TextView gets only its own
     * handling. ViewGroups pass the tint to every child, depth first. Other view types are left
     * unchanged. colorRes is a color resource resolved against each view's own context.
     */
    public static final void applyTint(View view, int colorRes) {
        if (view instanceof TintListener) {
            ((TintListener) view).onTintChanged(AppCompatResources.getColorStateList(view.getContext(), colorRes));
            return;
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageTintList(AppCompatResources.getColorStateList(imageView.getContext(), colorRes));
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(AppCompatResources.getColorStateList(textView.getContext(), colorRes));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                applyTint(viewGroup.getChildAt(i), colorRes);
            }
        }
    }

    /**
     * Sends a down at (x, y), then an up 1 px lower with the same timestamp (actions 0 and 1).
     * The up is sent only if the down was handled. Both events are always recycled, and the result
     * reports the down.
     */
    public static final boolean simulateTouch(View view, float x, float y) {
        long uptimeMillis = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, x, y + 1.0f, 0);
        boolean handled = view.dispatchTouchEvent(down);
        if (handled) {
            view.dispatchTouchEvent(up);
        }
        down.recycle();
        up.recycle();
        return handled;
    }

    // Runs the action once the view has a size, re-posting itself at most the given number of times.
    public static final void whenLaidOut(View view, int retries, ResultFunction<Unit> resultFunction) {
        // The wait continues only while both width and height are zero or less, so a view with
        // either dimension positive runs the action at once. With the default of 2 retries, the
        // calls go 2 → post → 1 → post → 0 → invoke, so the action runs after at most two posts
        // even if the view is still unmeasured.
        if (view.getHeight() <= 0 && view.getWidth() <= 0 && retries > 0) {
            view.post(() -> retryWhenLaidOut(view, retries, resultFunction));
            return;
        }
        resultFunction.invoke();
    }

    public static void retryWhenLaidOut(View view, int retries, ResultFunction<Unit> resultFunction) {
        // Lowering retries on each pass makes sure the chain of posts always ends.
        whenLaidOut(view, retries - 1, resultFunction);
    }

    public static void whenLaidOut$default(View view, int retries, ResultFunction resultFunction, int mask, Object unused) {
        if ((mask & 1) != 0) {
            retries = 2;
        }
        whenLaidOut(view, retries, resultFunction);
    }

    /**
     * The attribute is first resolved as a resource id and used as a background resource, then as
     * a color; if neither resolves, the method returns false and leaves the background unchanged.
     */
    public static final boolean setBackgroundFromResource(View view, int attr) {
        Integer resourceId = IconResolver.resolveResourceId(view.getContext(), attr);
        if (resourceId != null) {
            view.setBackgroundResource(resourceId.intValue());
            return true;
        }
        Integer color = IconResolver.resolveColor(view.getContext(), attr);
        if (color != null) {
            view.setBackgroundColor(color.intValue());
            return true;
        }
        return false;
    }

    public static final void updatePaddingRelative(View view, Integer start, Integer top, Integer end, Integer bottom) {
        // A null side keeps the view's current relative padding, so callers change only the sides
        // they pass.
        view.setPaddingRelative(start != null ? start.intValue() : view.getPaddingStart(), top != null ? top.intValue() : view.getPaddingTop(), end != null ? end.intValue() : view.getPaddingEnd(), bottom != null ? bottom.intValue() : view.getPaddingBottom());
    }

    public static void updatePaddingRelative$default(View view, Integer start, Integer top, Integer end, Integer bottom, int mask, Object unused) {
        if ((mask & 1) != 0) {
            start = null;
        }
        if ((mask & 2) != 0) {
            top = null;
        }
        if ((mask & 4) != 0) {
            end = null;
        }
        if ((mask & 8) != 0) {
            bottom = null;
        }
        updatePaddingRelative(view, start, top, end, bottom);
    }

    /**
     * The attribute must resolve to a color resource id; otherwise control goes to
     * IllegalStates2.throwState with the context's display name and the attr.
     */
    public static final void setTextColorFromResource(TextView textView, int attr) {
        Context context = textView.getContext();
        Integer resolved = IconResolver.resolveResourceId(context, attr);
        if (resolved != null) {
            int colorRes = resolved.intValue();
            textView.setTextColor(AppInfoUtils.getColor(textView.getContext(), colorRes));
            return;
        }
        IllegalStates2.throwState(ClassNames.displayNameOf(context), attr);
    }

    /**
     * Non-deferring entry point used by the posted removal, so the second pass removes the view
     * directly.
     */
    public static void removeFromParentNow(View view) {
        removeFromParent(view, false);
    }

    /**
     * Returns true whenever the parent is a ViewGroup, even if removal was only posted; any other
     * parent, or none, gives false with no change.
     */
    public static final boolean removeFromParent(View view, boolean deferInLayout) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        // Removing a view while it is being laid out is deferred to the parent's next message.
        if (deferInLayout && view.isInLayout()) {
            ((ViewGroup) parent).post(() -> removeFromParentNow(view));
        } else {
            ((ViewGroup) parent).removeView(view);
        }
        return true;
    }

    public static final void setTopBottomMargins(View view, Integer top, Integer bottom) {
        updateMargins(view, null, top, null, bottom);
    }

    public static final boolean updateMargins(View view, Integer start, Integer top, Integer end, Integer bottom) {
        // A call with all four sides null does nothing and returns false.
        if (start == null && top == null && end == null && bottom == null) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins are left alone, and the method returns false.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return false;
        }
        boolean changed = true;
        boolean sideChanged = false;
        // Each side is written only if it differs; for example, start 8 on a view already at 8,
        // with the other sides null, ends with changed false and no setLayoutParams call.
        if (start != null && marginLayoutParams.getMarginStart() != start.intValue()) {
            marginLayoutParams.setMarginStart(start.intValue());
            sideChanged = true;
        }
        if (top != null && marginLayoutParams.topMargin != top.intValue()) {
            marginLayoutParams.topMargin = top.intValue();
            sideChanged = true;
        }
        if (end != null && marginLayoutParams.getMarginEnd() != end.intValue()) {
            marginLayoutParams.setMarginEnd(end.intValue());
            sideChanged = true;
        }
        // changed starts true, so a bottom change alone counts as a change; otherwise changed takes whatever
        // the earlier comparisons found.
        if (bottom == null || marginLayoutParams.bottomMargin == bottom.intValue()) {
            changed = sideChanged;
        } else {
            marginLayoutParams.bottomMargin = bottom.intValue();
        }
        // setLayoutParams runs only on a real change, so unchanged margins cause no layout
        // request.
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        return changed;
    }

    public static boolean updateMargins$default(View view, Integer start, Integer top, Integer end, Integer bottom, int mask, Object unused) {
        if ((mask & 1) != 0) {
            start = null;
        }
        if ((mask & 2) != 0) {
            top = null;
        }
        if ((mask & 4) != 0) {
            end = null;
        }
        if ((mask & 8) != 0) {
            bottom = null;
        }
        return updateMargins(view, start, top, end, bottom);
    }

    /**
     * Only bits 4 and 8 (duration and listener) have defaults; visibility and animRes are always
     * used as passed.
     */
    public static Animation setVisibilityAnimated$default(View view, int visibility, int animRes, Long duration, Animation.AnimationListener animationListener, int mask, Object unused) {
        if ((mask & 4) != 0) {
            duration = null;
        }
        if ((mask & 8) != 0) {
            animationListener = null;
        }
        return setVisibilityAnimated(view, visibility, animRes, duration, animationListener);
    }

    /**
     * Visibility changes at once and the animation only plays over that change. The result is null
     * when the visibility already matched or animRes is not positive, so callers cannot count on
     * getting an Animation.
     */
    public static final Animation setVisibilityAnimated(View view, int visibility, int animRes, Long duration, Animation.AnimationListener animationListener) {
        Animation animation = null;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            if (animRes > 0) {
                animation = AnimationUtils.loadAnimation(CoreApp.Companion.getInstance(), animRes);
                if (duration != null) {
                    animation.setDuration(duration.longValue());
                }
                animation.setAnimationListener(animationListener);
                view.startAnimation(animation);
            }
        }
        return animation;
    }

    // Draws the view into a new bitmap scaled by the given factor; returns null when the result would be empty.
    public static final Bitmap renderToBitmap(View view, Bitmap.Config config, Integer backgroundColor, float scale, Float aspectRatio, float verticalOffset) {
        // Example: width 200 at scale 0.5 with aspectRatio 2 gives a 100 x 50 bitmap; without a
        // positive aspectRatio, the height is the view height times scale. Truncation to int can
        // reach zero, e.g. width 1 at scale 0.5, which returns null.
        float width = view.getWidth() * scale;
        float height;
        if (aspectRatio != null && aspectRatio.floatValue() > 0.0f) {
            height = width / aspectRatio.floatValue();
        } else {
            height = view.getHeight() * scale;
        }
        if (!((int) width <= 0) && !((int) height <= 0) && !(scale <= 0.0f)) {
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, config);
            Canvas canvas = new Canvas(bitmap);
            if (backgroundColor != null) {
                canvas.drawColor(backgroundColor.intValue());
            }
            int saveCount = canvas.save();
            // The pivot's y is verticalOffset times the bitmap height, negated, so a
            // verticalOffset of 0 scales from the top-left corner.
            canvas.scale(scale, scale, 0.0f, verticalOffset * -height);
            view.draw(canvas);
            canvas.restoreToCount(saveCount);
            return bitmap;
        }
        return null;
    }

    public static final void setThrottledClickAction(View view, long interval, Function1<? super View, Unit> action) {
        // Each call builds a new listener, replacing both the view's click listener and the stored
        // tag.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(interval);
        debouncedClickListener.setClickAction(v -> action.invoke(v));
        view.setOnClickListener(debouncedClickListener);
        bindThrottleTag(view, debouncedClickListener);
    }

    public static void setThrottledClickAction$default(View view, long interval, Function1 action, int mask, Object unused) {
        if ((mask & 1) != 0) {
            // Default interval of 400, the same as in setThrottledClickListener$default.
            interval = 400;
        }
        setThrottledClickAction(view, interval, action);
    }

    /**
     * Returns the new listener so callers can keep it; unlike setThrottledClickAction, it wraps an
     * existing OnClickListener as the delegate instead of a function.
     */
    public static final DebouncedClickListener setThrottledClickListener(View view, View.OnClickListener onClickListener, long interval) {
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(interval);
        debouncedClickListener.setDelegate(onClickListener);
        view.setOnClickListener(debouncedClickListener);
        bindThrottleTag(view, debouncedClickListener);
        return debouncedClickListener;
    }

    public static final void bindThrottleTag(View view, DebouncedClickListener debouncedClickListener) {
        view.setTag(ViewIds3.throttleListenerTag, debouncedClickListener);
    }

    public static DebouncedClickListener setThrottledClickListener$default(View view, View.OnClickListener onClickListener, long interval, int mask, Object unused) {
        // Only bit 2 (interval) has a default; onClickListener is always used as passed.
        if ((mask & 2) != 0) {
            interval = 400;
        }
        return setThrottledClickListener(view, onClickListener, interval);
    }
}
