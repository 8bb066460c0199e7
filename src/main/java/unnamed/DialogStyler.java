/*
 * Static helpers that first fill in a DialogStyle and then apply it to a Dialog, its Window and
 * its fragment. The with methods change the style and return the same object for chaining.
 * applyWindowFeatures, applyAttributes, applyBackground, applyTouchFeedback and applyStyle only
 * read it. A value left null in the style leaves the matching window setting as it was. The
 * default width is computed once and reused, and applyAttributes uses it through computeWidth
 * whenever a style asks for width -3.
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

import android.content.res.Resources;

import java.util.Iterator;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class DialogStyler {

	/**
	 * Kotlin's NONE mode computes the value on first access without locking, and it is never
	 * recomputed, so later display changes do not alter it.
	 */
	public static final Lazy defaultWidthLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, DialogStyler::lazyDefaultWidth);

	public static final int getDefaultWidth() {
		return ((Number) defaultWidthLazy.getValue()).intValue();
	}

	public static int lazyDefaultWidth() {
		return computeDefaultWidth();
	}

	/**
	 * Two formulas. If the feature check passes, the width is 80% of the screen's width, so 1000
	 * gives 800. Otherwise 460 dp is scaled by the density and rounded to the nearest int, so
	 * density 2.0 gives (int)(920 + 0.5) = 920.
	 */
	public static final int computeDefaultWidth() {
		if (AppInfoUtils.isFeatureEnabled(BaseApp.Companion.getInstance())) {
			return (int) (DisplayProperties.Companion.getOrCreate().getWidthRealPixels() * 0.8);
		} else {
			return (int) (460.0f * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5f);
		}
	}

	public static final DialogStyle withWidthPercent(DialogStyle style, float percent) {
		// The percent must be greater than 0 and at most 1, so 0, negative values and 1.5 all
		// throw. With a real screen width of 1080, a percent of 0.5 gives a width of 540.
		if (!(0.0f < percent ? percent <= 1.0f : false)) {
			String message = "Illegal percent arg " + percent;
			throw new IllegalStateException(message.toString());
		}
		style.setWidth((int) (DisplayProperties.Companion.getOrCreate().getWidthRealPixels() * percent));
		return style;
	}

	public static final DialogStyle withHeightPercent(DialogStyle style, float percent) {
		// Uses the same range check, but takes the screen's real height in place of its width.
		if (!(0.0f < percent ? percent <= 1.0f : false)) {
			String message = "Illegal percent arg " + percent;
			throw new IllegalStateException(message.toString());
		}
		style.setHeight((int) (DisplayProperties.Companion.getOrCreate().getHeightRealPixels() * percent));
		return style;
	}

	public static final DialogStyle withCancelable(DialogStyle style, boolean useAppTheme) {
		// Feature 1 is only stored in the style, and applyWindowFeatures later passes it to
		// requestFeature.
		style.addFeature(1);
		style.setUseAppTheme(useAppTheme);
		// applyAttributes copies them into the window's LayoutParams.
		style.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		style.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		return style;
	}

	// useAppTheme defaults to true when bit 0 of the mask is set
	public static DialogStyle withCancelable$default(DialogStyle style, boolean useAppTheme, int mask, Object marker) {
		return withCancelable(style, (mask & 1) != 0 ? true : useAppTheme);
	}

	/**
	 * A width and height of -1 equal MATCH_PARENT. ColorDrawable(0) is a fully transparent color,
	 * and applyBackground uses it before any resource background. The four flags set here are read
	 * later by applyWindowFeatures and applyTouchFeedback.
	 */
	public static final DialogStyle withFullScreen(DialogStyle style, boolean transparent) {
		style.addFeature(1);
		style.setWidth(-1);
		style.setHeight(-1);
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
	 * Android accepts requestFeature only before the window's content is set, so this must run
	 * before the dialog gets its content view. The navigation-hiding step checks orientation once,
	 * at call time.
	 */
	public static final void applyWindowFeatures(DialogStyle style, Dialog dialog) {
		if (style.isEdgeToEdge()) {
			Chain.withDefaults$default(Analytics.INSTANCE.forWindow(dialog.getWindow()), null, null, 3, null);
			Window window = dialog.getWindow();
			if (window != null) {
				View decorView = window.getDecorView();
				if (decorView != null) decorView.setFitsSystemWindows(false);
			}
		}
		Iterable features = style.getFeatures();
		if (features != null) {
			Iterator iterator = features.iterator();
			while (iterator.hasNext()) {
				int feature = ((Number) iterator.next()).intValue();
				Window window = dialog.getWindow();
				if (window != null) window.requestFeature(feature);
			}
		}
		if (style.isHideNavigationOnLandscape() && AppInfoUtils.isLandscape(dialog.getContext())) Analytics.INSTANCE.forDialog(dialog).withScope(ContextCondition.ALL);
	}

	/**
	 * The first usable source wins: a drawable, then a resource id, then a theme attribute. A
	 * resource id of 0 counts as unset. If the attribute cannot be resolved, an error is reported
	 * and the window background stays unchanged.
	 */
	public static final void applyBackground(DialogStyle style, Window window) {
		Drawable background = style.getBackground();
		if (background != null) {
			window.setBackgroundDrawable(background);
			return;
		}
		Integer backgroundRes = style.getBackgroundRes();
		if (backgroundRes != null && backgroundRes.intValue() != 0) {
			window.setBackgroundDrawableResource(backgroundRes.intValue());
			return;
		}
		Integer backgroundAttrRes = style.getBackgroundAttrRes();
		if (backgroundAttrRes != null && backgroundAttrRes.intValue() != 0) {
			// The background is a theme attribute; resolve it to a resource id
			Context context = window.getContext();
			int attr = backgroundAttrRes;
			Number resolved = ThemeAttributes.resolveThemeInteger(context, attr);
			if (resolved != null) {
				window.setBackgroundDrawableResource(resolved.intValue());
				return;
			}
			ErrorReporter2.INSTANCE.report(new Resources.NotFoundException(ReflectUtils.describeObject(context) + " " + attr), "applyBackground");
		}
	}

	/**
	 * Returns false and changes nothing when the dialog has no window yet. Flags are OR-ed into
	 * the existing ones, so a style can add flags but never clear them.
	 */
	public static final boolean applyAttributes(DialogStyle style, Dialog dialog) {
		Window window = dialog.getWindow();
		if (window == null) return false;
		Number animStyle = style.getAnimStyle();
		if (animStyle != null) {
			window.setWindowAnimations(animStyle.intValue());
		}
		WindowManager.LayoutParams attributes = window.getAttributes();
		Number dimAmount = style.getDimAmount();
		if (dimAmount != null) {
			float value = dimAmount.floatValue();
			// Without FLAG_DIM_BEHIND, dimAmount has no effect.
			attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			attributes.dimAmount = value;
		}
		Iterable flags = style.getFlags();
		if (flags != null) {
			Iterator iterator = flags.iterator();
			while (iterator.hasNext()) {
				int flag = ((Number) iterator.next()).intValue();
				attributes.flags = flag | attributes.flags;
			}
		}
		Integer gravity = style.getGravity();
		attributes.gravity = gravity != null ? gravity.intValue() : attributes.gravity;
		Integer width = style.getWidth();
		// -3 asks for the computed default width
		if (width != null && width.intValue() == -3) {
			Context context = dialog.getContext();
			attributes.width = computeWidth(style, context);
		} else {
			Integer explicitWidth = style.getWidth();
			attributes.width = explicitWidth != null ? explicitWidth.intValue() : attributes.width;
		}
		Integer height = style.getHeight();
		attributes.height = height != null ? height.intValue() : attributes.height;
		applyBackground(style, window);
		Number softInputMode = style.getSoftInputMode();
		if (softInputMode != null) {
			window.setSoftInputMode(softInputMode.intValue());
		}
		// Only an explicit FALSE turns off cancel-on-touch-outside, so both null and TRUE turn it
		// on.
		dialog.setCanceledOnTouchOutside(!Intrinsics.areEqual(style.getTouchOutsideCancelable(), Boolean.FALSE));
		return true;
	}

	/**
	 * In landscape, or when the feature check passes, the result is capped by the default width:
	 * screen width 1080 and default 920 give 920. Otherwise the screen's width is used uncapped.
	 */
	public static final int computeWidth(DialogStyle style, Context context) {
		int maxWidth = DisplayProperties.Companion.getOrCreate().getWidthRealPixels();
		return AppInfoUtils.isLandscape(context) || AppInfoUtils.isFeatureEnabled(context) ? RangeUtils2.minInt(maxWidth, getDefaultWidth()) : maxWidth;
	}

	/**
	 * Attaches inset handling to the content view according to the adjustTop and cutout flags that
	 * withFullScreen sets.
	 */
	public static final void applyTouchFeedback(DialogStyle style, BaseDialogFragment3 dlgFrag, View contentView) {
		if (style.isAdjustTop()) InsetsSetup.setupTop().bind().attachTo(contentView);
		if (style.isAdaptCutoutEdgeOnLandscape()) {
			Analytics.INSTANCE.getLandscape().attachTo(contentView);
		}
	}

	/**
	 * The fragment's style is changed only when dlgFragStyle is set, and a missing theme is passed
	 * as 0.
	 */
	public static final void applyStyle(DialogStyle style, BaseDialogFragment3 dlgFrag) {
		Integer styleRes = style.getDlgFragStyle();
		Integer theme = style.getDlgFragTheme();
		int themeRes = theme != null ? theme.intValue() : 0;
		if (styleRes != null) dlgFrag.setStyle(styleRes.intValue(), themeRes);
	}
}
