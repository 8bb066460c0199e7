/*
 * Builds views inside a ConstraintLayout binding's root: a toolbar added only when absent, a
 * message TextView optionally wrapped in a ScrollView, and the margin-setting placement both paths
 * use. createMessageView hands its outer view to addCenteredView, whose layout params reference
 * the ids of the binding's textView and included root. The Default variants read bit 1 of flags to
 * substitute a default before delegating. setControlsEnabled toggles the included binding's image
 * and action views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.kit.CoreApp;

public final class ToolbarLayoutHelper {

  /**
   * Adds the view at full width with height left to constraints; vertical margins are always the
   * CONTENT_MARGIN dimension, while the horizontal margins depend on the checks below.
   */
  public static final void addCenteredView(
      final ConstraintLayoutBinding constraintLayoutBinding,
      final View article) {
    ConstraintLayout.LayoutParams proposal = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
    int values = AppContext2.getResources().getDimensionPixelSize(ResourceIds8.CONTENT_MARGIN);

    proposal.q = true;
    proposal.class__3 = constraintLayoutBinding.textView.getId();
    proposal.const__2 = constraintLayoutBinding.includedBinding.getRoot().getId();

    Context context = constraintLayoutBinding.getRoot().getContext();
    int size = values;
    // With the feature off, side margins become 20% of screen width only in landscape and
    // otherwise stay at CONTENT_MARGIN; with it on, 20% applies in any orientation. Example: a
    // 1080 px wide screen gives 216 px on each side.
    if (!AppInfoUtils.isFeatureEnabled(context)) {

      context = constraintLayoutBinding.getRoot().getContext();
      if (AppInfoUtils.isLandscape(context)) {
        float value = AppInfoUtils.getScreenWidth(CoreApp.Companion.getInstance()) * 0.2F;
        size = MathUtils.roundFloat(value);
      }
    } else {
      float value2 = AppInfoUtils.getScreenWidth(CoreApp.Companion.getInstance()) * 0.2F;
      size = MathUtils.roundFloat(value2);
    }

    // Start and end margins follow layout direction rather than fixed left and right.
    proposal.setMarginStart(size);
    proposal.topMargin = values;

    proposal.setMarginEnd(size);
    proposal.bottomMargin = values;

    constraintLayoutBinding.getRoot().addView(article, (ViewGroup.LayoutParams) proposal);

  }

  /**
   * Returns the toolbar already under TOOLBAR_ID if present; otherwise inflates TOOLBAR_LAYOUT,
   * adds it at full width with the given height, and returns it. The inflated root must be a
   * Toolbar or the cast throws.
   */
  public static final Toolbar ensureToolbar(
      final ConstraintLayoutBinding constraintLayoutBinding,
      final int ok) {
    Toolbar toolbar = (Toolbar) constraintLayoutBinding.getRoot().findViewById(
        ResourceIds12.TOOLBAR_ID);

    if (toolbar != null) {
      return toolbar;
    }

    Context context = constraintLayoutBinding.getRoot().getContext();

    LayoutInflater toolbarView = null;
    // An Activity's own inflater is preferred; other contexts, or a null one, fall back to
    // LayoutInflater.from, using the application instance when null.
    if (context instanceof Activity) {
      toolbarView = ((Activity) context).getLayoutInflater();
    }

    if (toolbarView == null) {
      toolbarView = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
    }

    // attachToRoot is false, so the layout params built below are the ones applied when the view
    // is added.
    View item = toolbarView.inflate(AppResourceIds.TOOLBAR_LAYOUT, constraintLayoutBinding.getRoot(), false);

    toolbar = (Toolbar) item;
    ViewGroup view = constraintLayoutBinding.getRoot();

    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ok);
    layoutParams.catch__2 = 0;

    view.addView(toolbar, (ViewGroup.LayoutParams) layoutParams);

    return toolbar;
  }

  /**
   * When featured, the text sits in a ScrollView without a vertical scrollbar so long messages can
   * scroll; either way the outer view is placed through addCenteredView.
   */
  public static final TextView createMessageView(final ConstraintLayoutBinding constraintLayoutBinding,
                                                 final boolean featured) {
    AppCompatTextView textView = new AppCompatTextView(constraintLayoutBinding.getRoot().getContext());
    ViewExtensionsKt.setTextColorFromResource(textView, ResourceIds17.EMPTY_TEXT_COLOR);

    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    if (!featured) {
      ToolbarLayoutHelper.addCenteredView(constraintLayoutBinding, (View) textView);
    } else {
      ScrollView proposal = new ScrollView(constraintLayoutBinding.getRoot().getContext());

      proposal.setVerticalScrollBarEnabled(false);
      proposal.addView((View) textView);
      ToolbarLayoutHelper.addCenteredView(constraintLayoutBinding, (View) proposal);
    }

    return (TextView) textView;
  }

  /**
   * Bit 1 of flags means the height was omitted, so the TOOLBAR_HEIGHT dimension replaces it;
   * marker is not read.
   */
  public static Toolbar ensureToolbarDefault(ConstraintLayoutBinding constraintLayoutBinding, int resources, int flags, Object marker) {
    if ((flags & 1) != 0) {
      resources = AppContext2.getResources().getDimensionPixelSize(ResourceIds8.TOOLBAR_HEIGHT);
    }

    return ToolbarLayoutHelper.ensureToolbar(constraintLayoutBinding, resources);
  }

  public static TextView createMessageViewDefault(final ConstraintLayoutBinding constraintLayoutBinding,
                                                  final boolean featured,
                                                  final int flags,
                                                  final Object marker) {
    // Bit 1 of flags means featured was omitted, which defaults it to true.
    boolean proposal = (flags & 1) == 0 ? featured : true;
    return ToolbarLayoutHelper.createMessageView(constraintLayoutBinding, proposal);
  }

  public static final void setControlsEnabled(
      final ConstraintLayoutBinding constraintLayoutBinding,
      final boolean enabled) {
    ToolbarIncludedBinding toolbarIncludedBinding = constraintLayoutBinding.includedBinding;

    toolbarIncludedBinding.imageView.setEnabled(enabled);
    toolbarIncludedBinding.imageView.setClickable(enabled);

    // The action view only loses clickability; its enabled state is left unchanged.
    toolbarIncludedBinding.actionView.setClickable(enabled);
  }
}
