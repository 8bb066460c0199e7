/*
 * Turns a DialogStyle description into concrete settings on an Android Dialog and its Window.
 * Builder helpers such as setWidthPercent, applyDefaultStyle and configureDismiss fill in the
 * style. applyStyle, applyWindowFeatures, applyLayoutParams and applyTouchFeedback then push it
 * onto the fragment, window and root view. applyLayoutParams sets animations, dim, flags, gravity,
 * size, background, soft input mode and outside-touch cancelling. The width sentinel -3 is
 * resolved through resolveWidth, which caps the screen width by a dialog width computed lazily
 * once and cached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import core.base.arch.BaseApp;
import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;

public final class DialogUtilsKt {
    /**
     * Computed on the first getValue call and then reused. LazyThreadSafetyMode.NONE adds no
     * locking, so concurrent first reads may compute it more than once.
     */
    public static final Lazy cachedWidth = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE,
            DialogUtilsKt::computeDialogWidth);

    public static int getCachedWidth() {
        return ((Number) cachedWidth.getValue()).intValue();
    }

    /**
     * Returns false and changes nothing when the dialog has no window yet. Otherwise every style
     * value that is null leaves the window's current setting in place.
     */
    public static boolean applyLayoutParams(DialogStyle style, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return false;
        }
        Number animStyle = style.getAnimStyle();
        if (animStyle != null) {
            window.setWindowAnimations(animStyle.intValue());
        }

        WindowManager.LayoutParams wlp = window.getAttributes();
        Number dimAmount = style.getDimAmount();
        if (dimAmount != null) {
            float amount = dimAmount.floatValue();
            // 2 enables dimming behind the window
            wlp.flags |= 2;
            wlp.dimAmount = amount;
        }

        Iterable flags = style.getFlags();
        if (flags != null) {
            // Extra flags are OR-ed in, so they add to the existing flags, including the dim flag
            // set above, and never clear any.
            for (Number flag : (Iterable<Number>) flags) {
                wlp.flags |= flag.intValue();
            }
        }

        Integer gravity = style.getGravity();
        wlp.gravity = gravity != null ? gravity.intValue() : wlp.gravity;
        Integer width = style.getWidth();
        // -3 asks for a width derived from the screen and device type
        if (width != null && width.intValue() == -3) {
            wlp.width = resolveWidth(style, dialog.getContext());
        } else {
            Integer fixedWidth = style.getWidth();
            wlp.width = fixedWidth != null ? fixedWidth.intValue() : wlp.width;
        }

        Integer height = style.getHeight();
        wlp.height = height != null ? height.intValue() : wlp.height;
        applyBackground(style, window);
        Number softInputMode = style.getSoftInputMode();
        if (softInputMode != null) {
            window.setSoftInputMode(softInputMode.intValue());
        }

        // A null value means cancelable: outside touches cancel the dialog unless the style holds
        // exactly Boolean.FALSE.
        dialog.setCanceledOnTouchOutside(!Objects2.equal(style.getTouchOutsideCancelable(), Boolean.FALSE));
        return true;
    }

    public static int computeDialogWidth() {
        return getDialogWidth();
    }

    /**
     * With the config flag on, the width is 80% of the screen, for example 1600 px gives 1280.
     * Otherwise it is 460 dp rounded to the nearest pixel, for example density 2.0 gives 460 * 2 +
     * 0.5 = 920.5, truncated to 920. The app-level context is used here rather than the dialog's
     * own context.
     */
    public static int getDialogWidth() {
        if (DeviceInfo2.isConfigFlagEnabled(BaseApp.Companion.getApp())) {
            return (int) (Dimens.holder.current().screenWidth() * 0.8);
        }
        return (int) (460.0F * Dimens.holder.current().density() + 0.5F);
    }

    /**
     * Percent must lie in (0, 1], otherwise this throws IllegalStateException. For example, a 1080
     * px screen at 0.5 gives a width of 540. The cast truncates the result.
     */
    public static DialogStyle setWidthPercent(DialogStyle style, float percent) {
        boolean inRange = percent > 0.0F && percent <= 1.0F;
        if (!inRange) {
            String message = "Illegal percent arg " + percent;
            throw new IllegalStateException(message.toString());
        } else {
            style.setWidth((int) ((float) Dimens.holder.current().screenWidth() * percent));
            return style;
        }
    }

    /**
     * Uses the same (0, 1] range check as setWidthPercent, applied to the screen height.
     */
    public static DialogStyle setScreenHeightPercent(DialogStyle style, float percent) {
        boolean inRange = percent > 0.0F && percent <= 1.0F;
        if (!inRange) {
            String message = "Illegal percent arg " + percent;
            throw new IllegalStateException(message.toString());
        } else {
            style.setHeight((int) (Dimens.holder.current().screenHeight() * percent));
            return style;
        }
    }

    /**
     * Fills the whole screen. A transparent request replaces the background with a fully
     * transparent color. The last four flags are read later by applyWindowFeatures and
     * applyTouchFeedback.
     */
    public static DialogStyle applyDefaultStyle(DialogStyle style, boolean transparent) {
        DialogStyle.defaults$default(style, 1, null, 2, null);
        style.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        style.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        if (transparent) {
            style.setBackground(new ColorDrawable(0));
        }

        style.setHideNavigationOnLandscape(true);
        style.setAdjustTop(true);
        style.setAdaptCutoutEdgeOnLandscape(true);
        style.setEdgeToEdge(true);
        return style;
    }

    /**
     * Window.requestFeature is only accepted before the window's content is added, so this must
     * run before the dialog shows its content.
     */
    public static void applyWindowFeatures(DialogStyle style, Dialog dialog) {
        if (style.getEdgeToEdge()) {
            EdgeToEdge.apply$default(Dispatchers.windowController.forWindow(dialog.getWindow()), null, null, 3, null);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Turning off fitsSystemWindows on the decor view stops it from padding itself
                    // for the system bars once edge-to-edge drawing is on.
                    decorView.setFitsSystemWindows(false);
                }
            }
        }

        Iterable features = style.getWindowFeatures();
        if (features != null) {
            for (Number feature : (Iterable<Number>) features) {
                int featureId = feature.intValue();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.requestFeature(featureId);
                }
            }
        }

        // The bars are hidden only if the dialog's context is landscape at the moment this method
        // is called.
        if (style.getHideNavigationOnLandscape()) {
            if (DeviceInfo2.isLandscape(dialog.getContext())) {
                Dispatchers.windowController.forDialog(dialog).hide(SystemBarType.ALL);
            }
        }
    }

    public static DialogStyle configureDismiss(DialogStyle style,
            boolean useAppTheme) {
        DialogStyle.defaults$default(style, 1, null, 2, null);
        style.setUseAppTheme(useAppTheme);
        style.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        style.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return style;
    }

    /**
     * Bit 1 of mask forces useAppTheme to true whatever was passed, and marker is ignored.
     */
    public static DialogStyle configureDismissDefault(DialogStyle style, boolean useAppTheme, int mask, Object marker) {
        return configureDismiss(style, (mask & 1) != 0 ? true : useAppTheme);
    }

    public static void applyStyle(DialogStyle style,
            BaseDialogFragment3 dialog) {
        Integer dialogStyle = style.getDialogFragStyle();
        Integer dialogFragTheme = style.getDialogFragTheme();
        // A missing theme becomes 0, and nothing is applied at all unless a fragment style is set.
        int dialogTheme = dialogFragTheme != null ? dialogFragTheme.intValue() : 0;
        if (dialogStyle != null) {
            dialog.setStyle(dialogStyle, dialogTheme);
        }
    }

    /**
     * In portrait with the config flag off, the dialog takes the full screen width. Otherwise it
     * is capped by the cached width, for example min(2000, 920) = 920 in landscape.
     */
    public static int resolveWidth(DialogStyle style, Context context) {
        int screenWidth = Dimens.holder.current().screenWidth();
        if (!DeviceInfo2.isLandscape(context) && !DeviceInfo2.isConfigFlagEnabled(context)) {
            return screenWidth;
        }
        return RangeUtils2.minInt(screenWidth, getCachedWidth());
    }

    public static void applyTouchFeedback(DialogStyle style, BaseDialogFragment3 fragment, View rootView) {
        if (style.getAdjustTop()) {
            Dispatchers.forWindowController(Dispatchers.windowController, null, 1, null)
                    .feedback()
                    .attach(rootView);
        }

        if (style.getAdaptCutoutEdgeOnLandscape()) {
            Dispatchers.windowController
                    .defaultHelper()
                    .attach(rootView);
        }
    }

    /**
     * Sources are tried in priority order: drawable, then resource id, then theme attribute. A
     * value of 0 counts as unset.
     */
    public static void applyBackground(DialogStyle style, Window window) {
        Drawable background = style.getBackground();
        if (background != null) {
            window.setBackgroundDrawable(background);
            return;
        }
        Integer backgroundRes = style.getBackgroundRes();
        if (backgroundRes != null && backgroundRes.intValue() != 0) {
            window.setBackgroundDrawableResource(backgroundRes);
            return;
        }
        Integer backgroundAttrRes = style.getBackgroundAttrRes();
        if (backgroundAttrRes != null && backgroundAttrRes.intValue() != 0) {
            Context context = window.getContext();
            int attrRes = backgroundAttrRes;
            Number res = IconResolver.resolveAttribute(context, attrRes);
            if (res != null) {
                window.setBackgroundDrawableResource(res.intValue());
                return;
            }
            // The attribute did not resolve, so a warning is logged and the window keeps its
            // current background.
            BackgroundLogger.warnMissingAttribute(LogTarget.of(context), attrRes);
        }
    }
}
