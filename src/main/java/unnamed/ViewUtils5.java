/*
 * Groups static helpers for views: mapping tint-mode codes to PorterDuff modes, reading a
 * background's default color, summing ancestor elevation, checking layout direction and converting
 * dp to pixels. The insets helpers work together. doOnApplyWindowInsets records the view's padding
 * at that moment, installs a listener that gets a fresh copy of it on every insets pass, and then
 * asks for insets through requestApplyInsetsWhenAttached. The keyboard helpers chain too:
 * requestFocusAndShowKeyboard focuses the view and posts showKeyboard to run later on the view's
 * queue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils5 {

    public interface InsetsListener {
        ProtoEnumHolder onApplyWindowInsets(View view, ProtoEnumHolder protoEnumHolder,
                RelativePadding relativePadding);
    }

    /**
     * Padding held in start and end terms rather than left and right. The fields are mutable, and
     * the copy constructor gives each insets pass its own instance.
     */
    public static class RelativePadding {
        public int bottom;
        public int end;
        public int start;
        public int top;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        public RelativePadding(RelativePadding relativePadding) {
            this.start = relativePadding.start;
            this.top = relativePadding.top;
            this.end = relativePadding.end;
            this.bottom = relativePadding.bottom;
        }
    }

    /**
     * Unknown codes return the caller's fallback mode; for example, 14 gives MULTIPLY and 7 gives
     * the fallback.
     */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode mode) {
        if (value == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (value == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (value == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (value) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    public static Integer getBackgroundColor(View view) {
        // Null when no ColorStateList is found for the background; otherwise the list's default
        // color, boxed.
        ColorStateList colorStateList = DrawableColorUtils.getColorStateList(view.getBackground());
        if (colorStateList != null) {
            return Integer.valueOf(colorStateList.getDefaultColor());
        }
        return null;
    }

    // Requests insets right away when attached, otherwise once the view gets attached.
    public static void requestApplyInsetsWhenAttached(View view) {
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View attachedView) {
                // The listener removes itself first, so the request is made once, on the first
                // attach only.
                attachedView.removeOnAttachStateChangeListener(this);
                attachedView.requestApplyInsets();
            }

            @Override
            public void onViewDetachedFromWindow(View detachedView) {}
        });
    }

    public static void requestFocusAndShowKeyboard(View view, final boolean useInsetsController) {
        view.requestFocus();
        // Posting runs the show after the current work on the view's message queue, once focus has
        // already been requested.
        view.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ViewUtils5.showKeyboard(view, useInsetsController);
            }
        });
    }

    public static void doOnApplyWindowInsets(View view, InsetsListener insetsListener) {
        // Captured once here, so later changes to the view's padding are not seen by the listener.
        final RelativePadding relativePadding = new RelativePadding(view.getPaddingStart(),
                view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        ViewInsets.setInsetsListener(view, new ApplyInsetsListener() {
            @Override
            public ProtoEnumHolder onApplyInsets(View p, ProtoEnumHolder params) {
                // Each call gets a new copy, so edits that one pass makes to its padding never
                // carry into the next.
                return insetsListener.onApplyWindowInsets(p, params, new RelativePadding(relativePadding));
            }
        });
        requestApplyInsetsWhenAttached(view);
    }

    // With useInsetsController set, the insets controller is tried first; the input method manager is the fallback.
    public static void showKeyboard(View view, boolean useInsetsController) {
        if (useInsetsController) {
            InsetsControl insetsController = ViewInsets.findInsetsController(view);
            if (insetsController != null) {
                insetsController.show(ProtoEnumHolder.Type.getType());
                return;
            }
        }
        InputMethodManager inputMethodManager = getInputMethodManager(view);
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) SystemServices.getService(view.getContext(),
                InputMethodManager.class);
    }

    public static float getTotalElevation(View view) {
        float elevation = 0.0f;
        ViewParent parent = view.getParent();
        // Walks up only while the parent is a View, so the root's non-View parent ends the loop.
        // The view's own elevation is not included.
        while (parent instanceof View) {
            elevation += ((View) parent).getElevation();
            parent = parent.getParent();
        }
        return elevation;
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static float dpToPx(Context context, int dp) {
        // For example, 16 dp on a display with density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
