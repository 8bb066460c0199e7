package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import core.base.arch.BaseApp;
import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;

public final class DialogUtilsKt {
    /**
     * Evaluated lazily through computeDialogWidth and read by getCachedWidth.
     */
    public static final Lazy cachedWidth = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE,
            DialogUtilsKt::computeDialogWidth);

    public static int getCachedWidth() {
        return ((Number) cachedWidth.getValue()).intValue();
    }

    /**
     * Returns false and changes nothing when the dialog has no window. Otherwise it applies each
     * non-null style setting, keeps the window's current value for nulls, and returns true.
     */
    public static boolean applyLayoutParams(DialogStyle $this$applyLayoutParams, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return false;
        }
        Number animStyle = $this$applyLayoutParams.getAnimStyle();
        if (animStyle != null) {
            window.setWindowAnimations(animStyle.intValue());
        }

        WindowManager.LayoutParams wlp = window.getAttributes();
        Number dimAmount = $this$applyLayoutParams.getDimAmount();
        if (dimAmount != null) {
            float amount = dimAmount.floatValue();
            // 2 enables dimming behind the window
            wlp.flags |= 2;
            wlp.dimAmount = amount;
        }

        Iterable flags = $this$applyLayoutParams.getFlags();
        if (flags != null) {
            for (Number flag : (Iterable<Number>) flags) {
                int flagValue = flag.intValue();
                // Flags are OR-ed in and never cleared, so they add to the dim flag and any
                // existing flags.
                wlp.flags |= flagValue;
            }
        }

        Integer gravity = $this$applyLayoutParams.getGravity();
        wlp.gravity = gravity != null ? gravity.intValue() : wlp.gravity;
        Integer width = $this$applyLayoutParams.getWidth();
        // -3 asks for a width derived from the screen and device type
        if (width != null && width.intValue() == -3) {
            Context context = dialog.getContext();
            wlp.width = resolveWidth($this$applyLayoutParams, context);
        } else {
            // Any other value, including the -1 set by the default styles, is applied as given. A
            // null width keeps the current one.
            Integer fixedWidth = $this$applyLayoutParams.getWidth();
            wlp.width = fixedWidth != null ? fixedWidth.intValue() : wlp.width;
        }

        Integer height = $this$applyLayoutParams.getHeight();
        wlp.height = height != null ? height.intValue() : wlp.height;
        applyBackground($this$applyLayoutParams, window);
        Number softInputMode = $this$applyLayoutParams.getSoftInputMode();
        if (softInputMode != null) {
            window.setSoftInputMode(softInputMode.intValue());
        }

        // Touching outside cancels unless the style says exactly FALSE, so null counts as
        // cancelable.
        dialog.setCanceledOnTouchOutside(!Objects2.equal($this$applyLayoutParams.getTouchOutsideCancelable(), Boolean.FALSE));
        return true;
    }

    public static int computeDialogWidth() {
        return getDialogWidth();
    }

    /**
     * With the config flag on, this is 80% of screen width, e.g. 1080 px gives 864. Otherwise it
     * is 460 dp in pixels, rounded, e.g. density 2.75 gives 1265.
     */
    public static int getDialogWidth() {
        if (DeviceInfo2.isConfigFlagEnabled(BaseApp.Companion.getApp())) {
            return (int) (Dimens.holder.current().screenWidth() * 0.8);
        }
        return (int) (460.0F * Dimens.holder.current().density() + 0.5F);
    }

    public static DialogStyle setWidthPercent(DialogStyle $this$widthPercent, float percent) {
        // Percent must lie in (0, 1]. Zero, negatives and values above 1 throw
        // IllegalStateException.
        boolean inRange = percent > 0.0F && percent <= 1.0F;
        if (!inRange) {
            String message = "Illegal percent arg " + percent;
            throw new IllegalStateException(message.toString());
        } else {
            $this$widthPercent.setWidth((int) ((float) Dimens.holder.current().screenWidth() * percent));
            return $this$widthPercent;
        }
    }

    public static DialogStyle setScreenHeightPercent(DialogStyle $this$heightPercent, float percent) {
        boolean inRange = percent > 0.0F && percent <= 1.0F;
        if (!inRange) {
            String message = "Illegal percent arg " + percent;
            throw new IllegalStateException(message.toString());
        } else {
            // Example: 0.5 on a 2000 px high screen gives 1000.
            $this$heightPercent.setHeight((int) (Dimens.holder.current().screenHeight() * percent));
            return $this$heightPercent;
        }
    }

    public static DialogStyle applyDefaultStyle(DialogStyle $this$applyDefaultStyle, boolean transparent) {
        // Mask 2 makes the second argument take its default.
        DialogStyle.defaults$default($this$applyDefaultStyle, 1, null, 2, null);
        // A value of -1 is the platform's match-parent size.
        $this$applyDefaultStyle.setWidth(-1);
        $this$applyDefaultStyle.setHeight(-1);
        if (transparent) {
            // Colour 0 is fully transparent.
            $this$applyDefaultStyle.setBackground(new ColorDrawable(0));
        }

        $this$applyDefaultStyle.setHideNavigationOnLandscape(true);
        $this$applyDefaultStyle.setAdjustTop(true);
        $this$applyDefaultStyle.setAdaptCutoutEdgeOnLandscape(true);
        $this$applyDefaultStyle.setEdgeToEdge(true);
        return $this$applyDefaultStyle;
    }

    /**
     * Features are requested one by one. Android only accepts requestFeature before the window's
     * content is set, so this must run before that.
     */
    public static void applyWindowFeatures(DialogStyle $this$applyWindowFeatures, Dialog dialog) {
        if ($this$applyWindowFeatures.getEdgeToEdge()) {
            EdgeToEdge.apply$default(Dispatchers.windowController.forWindow(dialog.getWindow()), null, null, 3, null);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Stops the decor view from fitting system windows, so content can extend
                    // behind the system bars.
                    decorView.setFitsSystemWindows(false);
                }
            }
        }

        Iterable features = $this$applyWindowFeatures.getWindowFeatures();
        if (features != null) {
            for (Number feature : (Iterable<Number>) features) {
                int featureId = feature.intValue();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.requestFeature(featureId);
                }
            }
        }

        if ($this$applyWindowFeatures.getHideNavigationOnLandscape()) {
            Context context = dialog.getContext();
            // Landscape is checked only once, at call time.
            if (DeviceInfo2.isLandscape(context)) {
                Dispatchers.windowController.forDialog(dialog).hide(SystemBarType.ALL);
            }
        }
    }

    public static DialogStyle configureDismiss(DialogStyle $this$configure,
            boolean useAppTheme) {
        DialogStyle.defaults$default($this$configure, 1, null, 2, null);
        $this$configure.setUseAppTheme(useAppTheme);
        $this$configure.setWidth(-1);
        $this$configure.setHeight(-1);
        return $this$configure;
    }

    /**
     * Bit 1 of mask forces useAppTheme to true. The marker is ignored.
     */
    public static DialogStyle configureDismissDefault(DialogStyle style, boolean useAppTheme, int mask, Object marker) {
        return configureDismiss(style, (mask & 1) != 0 ? true : useAppTheme);
    }

    public static void applyStyle(DialogStyle $this$applyStyle,
            BaseDialogFragment3 dialog) {
        Integer dialogStyle = $this$applyStyle.getDialogFragStyle();
        Integer dialogFragTheme = $this$applyStyle.getDialogFragTheme();
        // The theme defaults to 0. A theme without a style is never applied.
        int dialogTheme = dialogFragTheme != null ? dialogFragTheme.intValue() : 0;
        if (dialogStyle != null) {
            dialog.setStyle(dialogStyle, dialogTheme);
        }
    }

    /**
     * Portrait without the config flag gets the full screen width. Otherwise the width is capped
     * by the cached width, e.g. 2400 px landscape with 1265 cached gives 1265.
     */
    public static int resolveWidth(DialogStyle $this$resolveWidth, Context context) {
        int screenWidth = Dimens.holder.current().screenWidth();
        if (!DeviceInfo2.isLandscape(context) && !DeviceInfo2.isConfigFlagEnabled(context)) {
            return screenWidth;
        }
        return RangeUtils2.minInt(screenWidth, getCachedWidth());
    }

    public static void applyTouchFeedback(DialogStyle $this$applyTouchFeedback, BaseDialogFragment3 $fragment, View rootView) {
        if ($this$applyTouchFeedback.getAdjustTop()) {
            Dispatchers.forWindowController(Dispatchers.windowController, null, 1, null)
                    .feedback()
                    .attach(rootView);
        }

        if ($this$applyTouchFeedback.getAdaptCutoutEdgeOnLandscape()) {
            Dispatchers.windowController
                    .defaultHelper()
                    .attach(rootView);
        }
    }

    /**
     * Precedence is drawable, then resource id, then theme attribute, and the first usable one
     * wins. Zero ids are skipped. An attribute that does not resolve only logs a warning and
     * leaves the background unchanged.
     */
    public static void applyBackground(DialogStyle $this$applyBackground, Window window) {
        Drawable background = $this$applyBackground.getBackground();
        if (background != null) {
            window.setBackgroundDrawable(background);
            return;
        }
        Integer backgroundRes = $this$applyBackground.getBackgroundRes();
        if (backgroundRes != null && backgroundRes.intValue() != 0) {
            window.setBackgroundDrawableResource(backgroundRes);
            return;
        }
        Integer backgroundAttrRes = $this$applyBackground.getBackgroundAttrRes();
        if (backgroundAttrRes != null && backgroundAttrRes.intValue() != 0) {
            Context context = window.getContext();
            int attrRes = backgroundAttrRes;
            Number res = IconResolver.resolveAttribute(context, attrRes);
            if (res != null) {
                window.setBackgroundDrawableResource(res.intValue());
                return;
            }
            BackgroundLogger.warnMissingAttribute(LogTarget.of(context), attrRes);
        }
    }
}
