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
     * Bit 1 clears the top margin argument and bit 2 the bottom one; a cleared (null) margin is
     * left as it is.
     */
    public static void setTopBottomMargins$default(View view, Integer num, Integer num2, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        setTopBottomMargins(view, num, num2);
    }

    public static boolean removeFromParent$default(View view, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return removeFromParent(view, z);
    }

    /**
     * Returns the id the view already has; the given id is assigned only when the view has none
     * (-1, View.NO_ID).
     */
    public static final int ensureId(View view, int i) {
        int id2 = view.getId();
        if (id2 != -1) {
            return id2;
        }
        view.setId(i);
        return i;
    }

    /**
     * Null when nothing is stored under the throttle key or the stored tag is of another type.
     */
    public static final DebouncedClickListener getThrottleTag(View view) {
        Object tag = view.getTag(ViewIds3.throttleListenerTag);
        if (tag instanceof DebouncedClickListener) {
            return (DebouncedClickListener) tag;
        }
        return null;
    }

    public static void hideKeyboard$default(View view, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        hideKeyboard(view, i);
    }

    /**
     * A null view, or one not attached to a window (no token), does nothing; i is passed on as the
     * hide flags.
     */
    public static final void hideKeyboard(View view, int i) {
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken == null) {
                return;
            }
            Object systemService = CoreApp.Companion.getInstance().getSystemService("input_method");
            ((InputMethodManager) systemService).hideSoftInputFromWindow(windowToken, i);
        }
    }

    public static void showKeyboard$default(View view, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 0;
        }
        showKeyboard(view, i);
    }

    /**
     * Unlike hideKeyboard, there is no null or window-token check here.
     */
    public static final void showKeyboard(View view, int i) {
        Object systemService = CoreApp.Companion.getInstance().getSystemService("input_method");
        ((InputMethodManager) systemService).showSoftInput(view, i);
    }

    public static final boolean isRtl(View view) {
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    /**
     * Check order matters: a TintListener that is also an ImageView or TextView gets only its own
     * handling. ViewGroups pass the tint to every child, depth first. Other view types are left
     * unchanged. i is a color resource resolved against each view's own context.
     */
    public static final void applyTint(View view, int i) {
        if (view instanceof TintListener) {
            Context context = view.getContext();
            ((TintListener) view).onTintChanged(AppCompatResources.getColorStateList(context, i));
            return;
        }
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Context context2 = imageView.getContext();
            imageView.setImageTintList(AppCompatResources.getColorStateList(context2, i));
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Context context3 = textView.getContext();
            textView.setTextColor(AppCompatResources.getColorStateList(context3, i));
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = viewGroup.getChildAt(i2);
                applyTint(childAt, i);
            }
        }
    }

    /**
     * Sends a down at (f, f2), then an up 1 px lower with the same timestamp (actions 0 and 1).
     * The up is sent only if the down was handled. Both events are always recycled, and the result
     * reports the down.
     */
    public static final boolean simulateTouch(View view, float f, float f2) {
        long uptimeMillis = SystemClock.uptimeMillis();
        MotionEvent motionEventObtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, f, f2, 0);
        MotionEvent motionEventObtain2 = MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, f, f2 + 1.0f, 0);
        boolean zDispatchTouchEvent = view.dispatchTouchEvent(motionEventObtain);
        if (zDispatchTouchEvent) {
            view.dispatchTouchEvent(motionEventObtain2);
        }
        motionEventObtain.recycle();
        motionEventObtain2.recycle();
        return zDispatchTouchEvent;
    }

    // Runs the action once the view has a size, re-posting itself at most the given number of times.
    public static final void whenLaidOut(View view, int i, ResultFunction<Unit> resultFunction) {
        // Waits only while both width and height are zero or less, so a view with a width but no
        // height counts as laid out. When the budget reaches 0 the action runs anyway. With the
        // default 2, it posts at most twice and then runs.
        if (view.getHeight() <= 0 && view.getWidth() <= 0 && i > 0) {
            view.post(() -> retryWhenLaidOut(view, i, resultFunction));
            return;
        }
        resultFunction.invoke();
    }

    public static void retryWhenLaidOut(View view, int i, ResultFunction<Unit> resultFunction) {
        whenLaidOut(view, i - 1, resultFunction);
    }

    public static void whenLaidOut$default(View view, int i, ResultFunction resultFunction, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 2;
        }
        whenLaidOut(view, i, resultFunction);
    }

    /**
     * Tries the attribute as a resource reference first, then as a color. Returns false, with the
     * background unchanged, when neither resolves.
     */
    public static final boolean setBackgroundFromResource(View view, int i) {
        Context context = view.getContext();
        Integer resourceId = IconResolver.resolveResourceId(context, i);
        if (resourceId != null) {
            view.setBackgroundResource(resourceId.intValue());
            return true;
        }
        Context context2 = view.getContext();
        Integer color = IconResolver.resolveColor(context2, i);
        if (color != null) {
            view.setBackgroundColor(color.intValue());
            return true;
        }
        return false;
    }

    /**
     * A null argument keeps that side's current padding; start and end follow the layout
     * direction.
     */
    public static final void updatePaddingRelative(View view, Integer num, Integer num2, Integer num3, Integer num4) {
        view.setPaddingRelative(num != null ? num.intValue() : view.getPaddingStart(), num2 != null ? num2.intValue() : view.getPaddingTop(), num3 != null ? num3.intValue() : view.getPaddingEnd(), num4 != null ? num4.intValue() : view.getPaddingBottom());
    }

    public static void updatePaddingRelative$default(View view, Integer num, Integer num2, Integer num3, Integer num4, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) != 0) {
            num4 = null;
        }
        updatePaddingRelative(view, num, num2, num3, num4);
    }

    /**
     * An attribute that does not resolve goes to throwState, and the text color is not changed.
     */
    public static final void setTextColorFromResource(TextView textView, int i) {
        Context context = textView.getContext();
        Integer resolved = IconResolver.resolveResourceId(context, i);
        if (resolved != null) {
            int iIntValue = resolved.intValue();
            Context context2 = textView.getContext();
            textView.setTextColor(AppInfoUtils.getColor(context2, iIntValue));
            return;
        }
        IllegalStates2.throwState(ClassNames.displayNameOf(context), i);
    }

    public static void removeFromParentNow(View view) {
        removeFromParent(view, false);
    }

    /**
     * False when there is no ViewGroup parent. In the deferred case it still returns true,
     * although the view is detached only later.
     */
    public static final boolean removeFromParent(View view, boolean z) {
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        // Removing a view while it is being laid out is deferred to the parent's next message.
        if (z && view.isInLayout()) {
            ((ViewGroup) parent).post(() -> removeFromParentNow(view));
        } else {
            ((ViewGroup) parent).removeView(view);
        }
        return true;
    }

    public static final void setTopBottomMargins(View view, Integer num, Integer num2) {
        updateMargins(view, null, num, null, num2);
    }

    /**
     * True only when some margin actually changed; only then is setLayoutParams called to request
     * a new layout. All-null arguments, or layout params without margins, return false.
     */
    public static final boolean updateMargins(View view, Integer num, Integer num2, Integer num3, Integer num4) {
        if (num == null && num2 == null && num3 == null && num4 == null) {
            return false;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return false;
        }
        boolean z = true;
        boolean z2 = false;
        if (num != null && marginLayoutParams.getMarginStart() != num.intValue()) {
            marginLayoutParams.setMarginStart(num.intValue());
            z2 = true;
        }
        if (num2 != null && marginLayoutParams.topMargin != num2.intValue()) {
            marginLayoutParams.topMargin = num2.intValue();
            z2 = true;
        }
        if (num3 != null && marginLayoutParams.getMarginEnd() != num3.intValue()) {
            marginLayoutParams.setMarginEnd(num3.intValue());
            z2 = true;
        }
        // z starts true, so a bottom change alone counts as a change; otherwise z takes whatever
        // the earlier comparisons found.
        if (num4 == null || marginLayoutParams.bottomMargin == num4.intValue()) {
            z = z2;
        } else {
            marginLayoutParams.bottomMargin = num4.intValue();
        }
        if (z) {
            view.setLayoutParams(marginLayoutParams);
        }
        return z;
    }

    public static boolean updateMargins$default(View view, Integer num, Integer num2, Integer num3, Integer num4, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) != 0) {
            num4 = null;
        }
        return updateMargins(view, num, num2, num3, num4);
    }

    public static Animation setVisibilityAnimated$default(View view, int i, int i2, Long l, Animation.AnimationListener animationListener, int i3, Object obj) {
        // Bits 4 and 8 cover the duration and the listener; visibility and the animation id have
        // no defaults.
        if ((i3 & 4) != 0) {
            l = null;
        }
        if ((i3 & 8) != 0) {
            animationListener = null;
        }
        return setVisibilityAnimated(view, i, i2, l, animationListener);
    }

    /**
     * Returns null and does nothing when the visibility already matches. The visibility is set
     * before the animation starts. An id of 0 or less skips the animation, and a null duration
     * keeps the animation's own.
     */
    public static final Animation setVisibilityAnimated(View view, int i, int i2, Long l, Animation.AnimationListener animationListener) {
        Animation animation = null;
        if (view.getVisibility() != i) {
            view.setVisibility(i);
            if (i2 > 0) {
                animation = AnimationUtils.loadAnimation(CoreApp.Companion.getInstance(), i2);
                if (l != null) {
                    animation.setDuration(l.longValue());
                }
                animation.setAnimationListener(animationListener);
                view.startAnimation(animation);
            }
        }
        return animation;
    }

    // Draws the view into a new bitmap scaled by the given factor; returns null when the result would be empty.
    public static final Bitmap renderToBitmap(View view, Bitmap.Config config, Integer backgroundColor, float scale, Float aspectRatio, float verticalOffset) {
        // Example: width 200, scale 0.5 and aspect 2 give a 100 x 50 bitmap. A null or
        // non-positive aspect uses the view's scaled height.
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
            int save = canvas.save();
            // The pivot is at y = -verticalOffset * height. With scale 0.5, height 100 and offset
            // 0.2, content lands at 0.5y - 10, so 10 px higher.
            canvas.scale(scale, scale, 0.0f, verticalOffset * -height);
            view.draw(canvas);
            canvas.restoreToCount(save);
            return bitmap;
        }
        return null;
    }

    /**
     * Replaces any existing click listener and also stores it under the throttle tag, so
     * getThrottleTag can find it.
     */
    public static final void setThrottledClickAction(View view, long j, Function1<? super View, Unit> mapper2) {
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(j);
        debouncedClickListener.setClickAction(v -> mapper2.invoke(v));
        view.setOnClickListener(debouncedClickListener);
        bindThrottleTag(view, debouncedClickListener);
    }

    public static void setThrottledClickAction$default(View view, long j, Function1 mapper2, int i, Object obj) {
        if ((i & 1) != 0) {
            // Default interval of 400 passed to DebouncedClickListener.
            j = 400;
        }
        setThrottledClickAction(view, j, mapper2);
    }

    public static final DebouncedClickListener setThrottledClickListener(View view, View.OnClickListener onClickListener, long j) {
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(j);
        debouncedClickListener.setDelegate(onClickListener);
        view.setOnClickListener(debouncedClickListener);
        bindThrottleTag(view, debouncedClickListener);
        return debouncedClickListener;
    }

    public static final void bindThrottleTag(View view, DebouncedClickListener debouncedClickListener) {
        view.setTag(ViewIds3.throttleListenerTag, debouncedClickListener);
    }

    public static DebouncedClickListener setThrottledClickListener$default(View view, View.OnClickListener onClickListener, long j, int i, Object obj) {
        // Bit 2 because the interval is the second optional argument after the listener.
        if ((i & 2) != 0) {
            j = 400;
        }
        return setThrottledClickListener(view, onClickListener, j);
    }
}
