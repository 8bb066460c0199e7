/*
 * After the base detach step, sets the owner up as a bottom sheet: dismissal wired to the dismiss
 * callback, peek and width settings chosen by compactness, a height cap, a behavior hook, bottom
 * gravity and the dialog theme.
 */
package unnamed;

import android.view.Gravity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.Unit;

public final class BottomSheetPresenter extends ViewOwnerHolder {

  /** {@inheritDoc} */
  @Override
  public void onDetach() {
    super.onDetach();
    // The lambda returns Unit.INSTANCE because the callbacks take Kotlin functions that return
    // Unit.
    getOwner()
        .getCallbacks()
        .setOnDismiss(
            () -> {
              getOwner().dismiss();
              return Unit.INSTANCE;
            });
    getOwner().getSizing().setPeekMode(3);
    if (getOwner().isCompact()) {
      getOwner().getLayout().setDimension(-1);
    } else {
      getOwner().getLayout().setDimension(-3);
    }

    final Float ratio = getOwner().getSizing().getRatio();
    // With no ratio the cap is -1; otherwise it is the display scale times the ratio, truncated,
    // so a scale of 2.5 and a ratio of 300.5 give 751.
    getOwner()
        .getLayout()
        .setMaxHeight(ratio == null
          ? -1
          : (int) (Dimens.INSTANCE.getDisplay().getScale() * ratio));
    getOwner()
        .getCallbacks()
        .setBehaviorConfigurer(
            (BottomSheetBehavior behavior) -> {
              behavior.p0(true);
              return Unit.INSTANCE;
            });
    getOwner().getLayout().setGravity(Gravity.BOTTOM);
    getOwner().getLayout().setThemeRes(ThemeResIds.dialogTheme);
  }
}
