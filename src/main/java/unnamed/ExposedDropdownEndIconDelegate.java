/*
 * Drives the end icon of a text field that opens a dropdown list. Icon clicks, touches on the
 * AutoCompleteTextView, accessibility clicks and focus changes all route to toggleDropdownMenu,
 * which opens or dismisses the popup. recordTouch and dropdownTouched let one toggle within 300 ms
 * of a recorded event be absorbed. setDropdownOpen fades the icon out and back in, refreshing its
 * state in between. initialize must run before setEditText, since it creates the animators and the
 * accessibility manager.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class ExposedDropdownEndIconDelegate extends TextFieldBase {

  public final int fadeInDuration;
  public final int fadeOutDuration;
  public final TimeInterpolator interpolator;

  public final View.OnClickListener dropdownClickListener =
      v -> toggleDropdownMenu();

  public final View.OnFocusChangeListener editTextFocusListener =
      (v, hasFocus) -> {
        // Losing focus closes the dropdown and forgets any recorded touch.
        editTextHasFocus = hasFocus;
        refreshIconState();
        if (!hasFocus) {
          setDropdownOpen(false);
          dropdownTouched = false;
        }
      };

  public final AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener =
      enabled -> {
        // Skipped until an AutoCompleteTextView is set, or when h93.for__4 holds for it; otherwise
        // the icon is hidden from accessibility while touch exploration is on.
        if (this.autoCompleteTextView == null || h93.for__4(this.autoCompleteTextView)) {
          return;
        }
        endIconView.setImportantForAccessibility(
            enabled
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      };

  /**
   * Set by recordTouch; the next toggle within 300 ms of lastTouchTime only clears it and leaves
   * the popup as it is.
   */
  public boolean dropdownTouched;
  public boolean dropdownOpen;
  public boolean editTextHasFocus;

  /**
   * Starting at Long.MAX_VALUE makes now minus lastTouchTime negative, so the first check counts
   * as timed out.
   */
  public long lastTouchTime = Long.MAX_VALUE;

  public AutoCompleteTextView autoCompleteTextView;
  public AccessibilityManager accessibilityManager;

  public ValueAnimator fadeInAnimator;
  public ValueAnimator fadeOutAnimator;

  public ExposedDropdownEndIconDelegate(com.google.android.material.textfield.for_ textInputLayout) {
    super(textInputLayout);
    fadeInDuration =
        ps6.goto__3(
            textInputLayout.getContext(), AttrIds4.durationAttr, 67);
    fadeOutDuration =
        ps6.goto__3(
            textInputLayout.getContext(), AttrIds4.durationAttr, 50);
    interpolator =
        ps6.this__3(
            textInputLayout.getContext(),
            AttrIds4.easingAttr,
            so.for__4);
  }

  @Override
  public boolean isEndIconEnabledByDefault() {
    return true;
  }

  @Override
  public boolean isValidInputType(int inputType) {
    return inputType != InputType.TYPE_NULL;
  }

  @Override
  public int getHintResId() {
    return ResourceIds14.dropdownMenuHint;
  }

  @Override
  public int getEndIconDrawableResId() {
    return ResourceIds15.dropdownArrowDrawable;
  }

  @Override
  public boolean shouldUseDropdownEndIcon() {
    return true;
  }

  @Override
  public boolean shouldFixDropdownIcon() {
    return true;
  }

  @Override
  public void initialize() {
    setUpAnimators();
    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  @Override
  public View.OnFocusChangeListener getEditTextFocusListener() {
    return editTextFocusListener;
  }

  @Override
  public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener() {
    return touchExplorationListener;
  }

  @Override
  public boolean isEndIconOpen() {
    return dropdownOpen;
  }

  @Override
  public boolean hasEditTextFocus() {
    return editTextHasFocus;
  }

  @Override
  public View.OnClickListener getOnIconClickListener() {
    return dropdownClickListener;
  }

  @Override
  public void tearDown() {
    if (autoCompleteTextView != null) {
      autoCompleteTextView.setOnTouchListener(null);
      autoCompleteTextView.setOnDismissListener(null);
    }
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    // Announced as a Spinner unless h93.for__4 holds; a shown hint is removed from the node.
    if (!h93.for__4(autoCompleteTextView)) {
      info.setClassName(Spinner.class.getName());
    }
    if (info.isShowingHintText()) {
      info.setHintText(null);
    }
  }

  @Override
  public void onSendAccessibilityEvent(View host, AccessibilityEvent event) {
    if (!accessibilityManager.isEnabled() || h93.for__4(autoCompleteTextView)) {
      return;
    }

    // A focus event while dropdownOpen is still true but the popup is gone means the popup closed
    // without a flag update; the toggle below sets the flag back to false.
    boolean isDropdownPopupDismissed =
        (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
                || event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED)
            && dropdownOpen
            && !autoCompleteTextView.isPopupShowing();
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || isDropdownPopupDismissed) {
      toggleDropdownMenu();
      // Recording the touch makes a matching touch event arriving within 300 ms be absorbed
      // instead of toggling again.
      recordTouch();
    }
  }

  @Override
  public void setEditText(EditText editText) {
    autoCompleteTextView = asAutoCompleteTextView(editText);
    setUpTouchListeners();
    textInputLayout.setErrorIconDrawable(null);
    if (!h93.for__4(editText) && accessibilityManager.isTouchExplorationEnabled()) {
      endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    textInputLayout.setEndIconVisible(true);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // With touch exploration on, h93.for__4 true and focus away from the icon, each edit dismisses
    // the popup.
    if (accessibilityManager.isTouchExplorationEnabled()
        && h93.for__4(autoCompleteTextView)
        && !endIconView.hasFocus()) {
      autoCompleteTextView.dismissDropDown();
    }

    // Reads the popup state once the queued view updates have run.
    autoCompleteTextView.post(
        () -> {
          boolean isPopupShowing = autoCompleteTextView.isPopupShowing();
          // Setting dropdownTouched to the popup state means a showing popup absorbs the next
          // toggle, unless the last recorded touch is over 300 ms old.
          setDropdownOpen(isPopupShowing);
          dropdownTouched = isPopupShowing;
        });
  }

  public final void setUpTouchListeners() {
    autoCompleteTextView.setOnTouchListener(
        (v, event) -> {
          // Only ACTION_UP toggles; a stale touch flag is cleared first so it cannot absorb this
          // tap.
          if (event.getAction() == MotionEvent.ACTION_UP) {
            if (isTouchTimedOut()) {
              dropdownTouched = false;
            }
            toggleDropdownMenu();
            recordTouch();
          }
          return false;
        });
    autoCompleteTextView.setOnDismissListener(
        () -> {
          // E.g. the popup dismisses at 1000 ms and an icon click follows at 1120 ms: 120 is
          // within 300 and the flag is set, so the popup stays closed.
          recordTouch();
          setDropdownOpen(false);
        });
    // Threshold 0 lets the list filter and show with no characters typed.
    autoCompleteTextView.setThreshold(0);
  }

  public static AutoCompleteTextView asAutoCompleteTextView(EditText editText) {
    if (editText instanceof AutoCompleteTextView) {
      return (AutoCompleteTextView) editText;
    }
    ThrowHelper.fail(
        "EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");

    return null;
  }

  public final void toggleDropdownMenu() {
    if (autoCompleteTextView == null) {
      return;
    }
    if (isTouchTimedOut()) {
      dropdownTouched = false;
    }
    // E.g. last touch at 2000 ms and a call at 2100 ms: the flag is only cleared; at 2400 ms the
    // flag is cleared first and the dropdown flips.
    if (!dropdownTouched) {
      setDropdownOpen(!dropdownOpen);
      if (dropdownOpen) {
        autoCompleteTextView.requestFocus();
        autoCompleteTextView.showDropDown();
      } else {
        autoCompleteTextView.dismissDropDown();
      }
    } else {
      dropdownTouched = false;
    }
  }

  public final void recordTouch() {
    dropdownTouched = true;
    lastTouchTime = SystemClock.uptimeMillis();
  }

  public final boolean isTouchTimedOut() {
    // E.g. lastTouchTime 1000 and now 1250 gives 250, not timed out; now 1400 gives 400, timed
    // out.
    long timeSinceTouch = SystemClock.uptimeMillis() - lastTouchTime;
    // A negative difference counts as timed out as well.
    return timeSinceTouch < 0 || timeSinceTouch > 300;
  }

  public final void setDropdownOpen(boolean open) {
    if (dropdownOpen != open) {
      dropdownOpen = open;
      // Cancelling the fade-in keeps the two from running together; the fade-out's end listener
      // refreshes the icon and starts the fade-in.
      fadeInAnimator.cancel();
      fadeOutAnimator.start();
    }
  }

  private void setUpAnimators() {
    fadeInAnimator = createFadeAnimator(fadeInDuration, 0.0f, 1.0f);
    fadeOutAnimator = createFadeAnimator(fadeOutDuration, 1.0f, 0.0f);
    fadeOutAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animator) {
            refreshIconState();
            fadeInAnimator.start();
          }
        });
  }

  public final ValueAnimator createFadeAnimator(int duration, float... values) {
    ValueAnimator animator = ValueAnimator.ofFloat(values);
    animator.setInterpolator(interpolator);
    animator.setDuration(duration);
    // Each frame writes the animated value to the end icon's alpha, e.g. 0 to 1 for the fade-in.
    animator.addUpdateListener(
        a -> {
          float alpha = (float) a.getAnimatedValue();
          endIconView.setAlpha(alpha);
        });
    return animator;
  }
}
