/*
 * Static helpers for Android views: ids, the soft keyboard, layout timing, margins and padding,
 * themed colours and tints, removal from a parent, click debouncing, bitmap capture and animated
 * visibility changes. Debounced listeners are stored as a view tag under R.id.debounce_listener by
 * setDebounceListenerTag, and tryDebounceListener reads them back from that tag. Each ...Default
 * method takes a bit mask whose set bits replace the matching arguments with fixed defaults before
 * forwarding to the plain method. Those defaults include 2 retries, 0 keyboard flags and a 400 ms
 * debounce interval. The keyboard and animation helpers get their Context from
 * CoreApp.Companion.getContext().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;

import core.kit.CoreApp;
import core.writer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUtils2 {

    /**
     * Keeps an existing id and assigns the given one only when the view has View.NO_ID; either way
     * the returned value is the id the view ends up with.
     */
    public static final int ensureId(android.view.View receiver, int id) {
        if (receiver.getId() != View.NO_ID) {
            return receiver.getId();
        }

        receiver.setId(id);

        return id;
    }

    public static final DebouncedClickListener tryDebounceListener(android.view.View receiver) {
        // Returns null both when no listener was stored and when the tag holds some other type.
        Object tag = receiver.getTag(R.id.debounce_listener);

        return (tag instanceof DebouncedClickListener) ? (DebouncedClickListener) tag : null;
    }

    public static final void hideKeyboard(android.view.View receiver, int flags) {
        if (receiver == null) {
            return;
        }

        // A view not attached to a window has no token, so hiding is skipped.
        var windowToken = receiver.getWindowToken();

        if (windowToken == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) CoreApp.Companion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, flags);
    }

    public static final void showKeyboard(android.view.View receiver, int flags) {
        InputMethodManager imm = (InputMethodManager) CoreApp.Companion.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.showSoftInput(receiver, flags);
    }

    /**
     * Waits for layout by re-posting itself to the view's queue while both width and height are
     * zero or less, using up one retry per post. Once either dimension is positive or retries
     * reach zero, block runs anyway. Example: maxRetries 2 on an unmeasured view posts twice, then
     * invokes block on the third pass whatever its size.
     */
    public static final void runWhenMeasured(android.view.View receiver, int maxRetries, Function0<Unit> block) {
        if (receiver.getHeight() <= 0 && receiver.getWidth() <= 0 && maxRetries > 0) {
            receiver.post(() -> runWhenMeasured(receiver, maxRetries - 1, block));

            return;
        }

        block.invoke();
    }

    public static void retryWhenMeasured(android.view.View receiver, int maxRetries, Function0 block) {
        // Starts with one retry fewer than given, so maxRetries 1 runs block at once without
        // posting.
        runWhenMeasured(receiver, maxRetries - 1, block);
    }

    public static final void setVerticalMargins(android.view.View receiver, Integer top, Integer bottom) {
        setMarginsNullable(receiver, null, top, null, bottom);
    }

    public static final void setPaddingNullable(android.view.View receiver, Integer start, Integer top, Integer end, Integer bottom) {
        // Each null side keeps the view's current relative padding, so only the non-null sides
        // change.
        receiver.setPaddingRelative(start != null ? start : receiver.getPaddingStart(), top != null ? top : receiver.getPaddingTop(), end != null ? end : receiver.getPaddingEnd(), bottom != null ? bottom : receiver.getPaddingBottom());
    }

    /**
     * Returns true only when the layout params carry margins, at least one side is non-null and
     * some non-null side differs from its current value; in every other case nothing is touched.
     */
    public static final boolean setMarginsNullable(android.view.View receiver, Integer start, Integer top, Integer end, Integer bottom) {
        if ((receiver.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) && (start != null || top != null || end != null || bottom != null)) {
            var params = (ViewGroup.MarginLayoutParams) receiver.getLayoutParams();
            var changed = false;

            if (start != null && params.getMarginStart() != start) {
                params.setMarginStart(start);

                changed = true;
            }

            if (top != null && params.topMargin != top) {
                params.topMargin = top;

                changed = true;
            }

            if (end != null && params.getMarginEnd() != end) {
                params.setMarginEnd(end);

                changed = true;
            }

            if (bottom != null && params.bottomMargin != bottom) {
                params.bottomMargin = bottom;
                changed = true;
            }

            if (changed) {
                // Reassigning the params makes the view pick up the edited margins; this step is
                // skipped when nothing changed, which avoids a needless layout request.
                receiver.setLayoutParams(params);
                return true;
            }

            return false;
        }

        return false;
    }

    public static final void setThemedTextColor(android.widget.TextView receiver, int resource) {
        var context = receiver.getContext();

        // The resolved id is used as a colour resource; when resolution yields null, the context's
        // description and the requested resource are handed to IllegalStates2.throwState.
        Number dimensionResource = IconResolver.resolveResourceId(context, resource);

        if (dimensionResource != null) {
            int colorRes = dimensionResource.intValue();

            receiver.setTextColor(ContextCompat.getColor(receiver.getContext(), colorRes));

            return;
        }

        IllegalStates2.throwState(ReflectUtils.describeObject(context), resource);
    }

    public static final boolean setThemedBackground(android.view.View receiver, int resource) {
        Context context = receiver.getContext();

        // Tries the value as a resource id first, for a background drawable, and then as a plain
        // colour. It returns false when neither resolves, leaving the background untouched.
        Integer integerValue = IconResolver.resolveResourceId(context, resource);

        if (integerValue != null) {
            receiver.setBackgroundResource(integerValue.intValue());

            return true;
        }

        Integer colorValue = IconResolver.resolveColor(receiver.getContext(), resource);

        if (colorValue != null) {
            receiver.setBackgroundColor(colorValue.intValue());

            return true;
        }

        return false;
    }

    public static final boolean simulateTouch(android.view.View receiver, float x, float y) {
        // The down event at (x, y) and the up event one pixel lower share one timestamp. The up
        // event is sent only when the view consumed the down, and both events are recycled either
        // way so the objects return to MotionEvent's pool.
        long time = SystemClock.uptimeMillis();

        var downEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        var upEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + 1, 0);

        boolean dispatched = receiver.dispatchTouchEvent(downEvent);

        if (dispatched) {
            receiver.dispatchTouchEvent(upEvent);
        }

        downEvent.recycle();
        upEvent.recycle();

        return dispatched;
    }

    public static final void applyTintRecursively(android.view.View receiver, int resource) {
        // The first matching type wins: a TintTarget, ImageView or TextView gets the theme
        // attribute's colour state list and recursion stops there, so only other ViewGroups pass
        // the tint on to each child.
        if (receiver instanceof TintTarget) {
            ((TintTarget) receiver).setTintList(ThemeUtils.getThemeAttrColorStateList(receiver.getContext(), resource));

            return;
        }

        if (receiver instanceof ImageView) {
            ((ImageView) receiver).setImageTintList(ThemeUtils.getThemeAttrColorStateList(((ImageView) receiver).getContext(), resource));

            return;
        }

        if (receiver instanceof android.widget.TextView) {
            ((android.widget.TextView) receiver).setTextColor(ThemeUtils.getThemeAttrColorStateList(((android.widget.TextView) receiver).getContext(), resource));

            return;
        }

        if (receiver instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) receiver;

            int count = viewGroup.getChildCount();

            for (int i = 0; i < count; i++) {
                applyTintRecursively(viewGroup.getChildAt(i), resource);
            }
        }
    }

    public static final boolean removeFromParent(android.view.View receiver, boolean deferIfInLayout) {
        ViewParent parent = receiver.getParent();

        if (!(parent instanceof ViewGroup)) {
            return false;
        }

        // When deferral is asked for and the view is in the middle of a layout pass, removal is
        // posted to the parent's queue; the method still returns true at once, before the view is
        // actually removed.
        if (deferIfInLayout && receiver.isInLayout()) {
            ((ViewGroup) parent).post(() -> ViewUtils2.removeFromParentNow(receiver));
        } else {
            ((ViewGroup) parent).removeView(receiver);
        }

        return true;
    }

    /**
     * Run by the deferred path; it re-reads the parent when it runs, so a view detached in the
     * meantime is left alone.
     */
    public static void removeFromParentNow(android.view.View receiver) {
        removeFromParent(receiver, false);
    }

    public static final boolean isRtl(android.view.View receiver) {
        return receiver.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static final DebouncedClickListener setDebouncedClickListener(android.view.View receiver, android.view.View.OnClickListener listener, long minIntervalMillis) {
        // The listener is wrapped rather than set directly, and the wrapper is also tagged on the
        // view so tryDebounceListener can reach it later.
        var debouncedClickListener = new DebouncedClickListener(minIntervalMillis);

        debouncedClickListener.setDelegate(listener);

        receiver.setOnClickListener(debouncedClickListener);

        setDebounceListenerTag(receiver, debouncedClickListener);

        return debouncedClickListener;
    }

    public static final void setDebounceListenerTag(android.view.View receiver, DebouncedClickListener debouncedClickListener) {
        receiver.setTag(R.id.debounce_listener, debouncedClickListener);
    }

    public static final void setDebouncedClickHandler(android.view.View receiver, long minIntervalMillis, UnaryFunction<? super android.view.View, Unit> handler) {
        // Works like setDebouncedClickListener but takes a function of the clicked view as the
        // action, and returns nothing.
        var debouncedClickListener = new DebouncedClickListener(minIntervalMillis);

        debouncedClickListener.setClickAction(handler);

        receiver.setOnClickListener(debouncedClickListener);

        setDebounceListenerTag(receiver, debouncedClickListener);
    }

    public static final Bitmap captureViewBitmap(android.view.View receiver, Bitmap.Config bitmapConfig, Integer backgroundColor, float captureRatio, Float targetAspectRatio, float pivotRatio) {
        // Output width is the view width times captureRatio. Height comes from targetAspectRatio
        // when it is positive, else from view height times captureRatio. Example: width 1000,
        // ratio 0.5, aspect 2 gives a 500 by 250 bitmap.
        float finalWidth = ((float) receiver.getWidth()) * captureRatio;
        float finalHeight;

        if (targetAspectRatio != null && targetAspectRatio.floatValue() > 0.0f) {
            finalHeight = finalWidth / targetAspectRatio;
        } else {
            finalHeight = ((float) receiver.getHeight()) * captureRatio;
        }

        // Sizes that truncate to zero or below, or a non-positive ratio, yield null instead of an
        // invalid createBitmap request.
        if ((int) finalWidth <= 0 || (int) finalHeight <= 0 || captureRatio <= 0.0f) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap((int) finalWidth, (int) finalHeight, bitmapConfig);
        Canvas canvas = new Canvas(bitmap);

        if (backgroundColor != null) {
            canvas.drawColor(backgroundColor.intValue());
        }

        int saveCount = canvas.save();

        // Scaling about y equal to minus finalHeight times pivotRatio moves the drawing up by that
        // amount times (1 minus captureRatio). Example: height 250, pivot 0.5, ratio 0.5 gives a
        // shift of 62.5 px. The save and restore pair confines the transform to this draw.
        canvas.scale(captureRatio, captureRatio, 0.0f, -finalHeight * pivotRatio);

        receiver.draw(canvas);

        canvas.restoreToCount(saveCount);

        return bitmap;
    }

    public static /* synthetic */ boolean removeFromParentDefault(android.view.View receiver, boolean defer, int mask, Object object) {

        if ((mask & 1) != 0) {
            defer = false;
        }

        return removeFromParent(receiver, defer);
    }

    public static /* synthetic */ void setPaddingNullableDefault(android.view.View receiver, Integer start, Integer top, Integer end, Integer bottom, int mask, Object object) {
        // Bits 1, 2, 4 and 8 map to start, top, end and bottom, and each set bit forces that side
        // to null so it stays unchanged.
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

        setPaddingNullable(receiver, start, top, end, bottom);
    }

    public static /* synthetic */ void setVerticalMarginsDefault(android.view.View receiver, Integer top, Integer bottom, int mask, Object object) {
        if ((mask & 1) != 0) {
            top = null;
        }

        if ((mask & 2) != 0) {
            bottom = null;
        }

        setVerticalMargins(receiver, top, bottom);
    }

    public static /* synthetic */ boolean setMarginsNullableDefault(android.view.View receiver, Integer start, Integer top, Integer end, Integer bottom, int mask, Object object) {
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

        return setMarginsNullable(receiver, start, top, end, bottom);
    }

    public static /* synthetic */ void runWhenMeasuredDefault(android.view.View receiver, int maxRetries, Function0 block, int mask, Object object) {
        if ((mask & 1) != 0) {
            // Bit 1 restores the default of two retries.
            maxRetries = 2;
        }

        runWhenMeasured(receiver, maxRetries, block);
    }

    public static /* synthetic */ void hideKeyboardDefault(android.view.View receiver, int flags, int mask, Object object) {
        if ((mask & 1) != 0) {
            flags = 0;
        }

        hideKeyboard(receiver, flags);
    }

    public static /* synthetic */ void showKeyboardDefault(android.view.View receiver, int flags, int mask, Object object) {
        if ((mask & 1) != 0) {
            flags = 0;
        }

        showKeyboard(receiver, flags);
    }

    public static /* synthetic */ DebouncedClickListener setDebouncedClickListenerDefault(android.view.View receiver, android.view.View.OnClickListener listener, long minIntervalMillis, int mask, Object object) {
        if ((mask & 2) != 0) {
            // Bit 2 selects the 400 ms default interval.
            minIntervalMillis = 400L;
        }

        return setDebouncedClickListener(receiver, listener, minIntervalMillis);
    }

    public static /* synthetic */ void setDebouncedClickHandlerDefault(android.view.View receiver, long minIntervalMillis, UnaryFunction handler, int mask, Object object) {
        if ((mask & 1) != 0) {
            minIntervalMillis = 400L;
        }

        setDebouncedClickHandler(receiver, minIntervalMillis, handler);
    }

    public static final Animation setVisibilityAnimated(
            android.view.View receiver,
            int targetVisibility,
            int animationResId,
            Long duration,
            Animation.AnimationListener listener) {

        // Returns null without touching the view when it already has the target visibility, so no
        // animation starts for an unchanged state.
        if (receiver.getVisibility() == targetVisibility) {
            return null;
        }

        receiver.setVisibility(targetVisibility);

        // A non-positive resource id means no animation: the visibility change stays applied and
        // null is returned.
        if (animationResId > 0) {
            Animation animation = AnimationUtils.loadAnimation(CoreApp.Companion.getContext(), animationResId);

            if (duration != null) {
                animation.setDuration(duration.longValue());
            }

            animation.setAnimationListener(listener);
            receiver.startAnimation(animation);

            return animation;
        }

        return null;
    }

    public static /* synthetic */ Animation setVisibilityAnimatedDefault(android.view.View receiver, int targetVisibility, int animationResId, Long duration, Animation.AnimationListener listener, int mask, Object object) {
        // Bits 4 and 8 clear the duration and the listener, so the animation keeps the duration
        // from its resource.
        if ((mask & 4) != 0) {
            duration = null;
        }

        if ((mask & 8) != 0) {
            listener = null;
        }

        return setVisibilityAnimated(receiver, targetVisibility, animationResId, duration, listener);
    }
}
