/*
 * Declares the contract for a component with a bottom mask, top padding, read-only state, flags
 * and change listeners, plus two static helpers that fill in default arguments before calling the
 * matching interface method. A helper runs only when its marker is null and otherwise throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdjustableMask extends OwnerHolder {
  boolean reset(int value);

  void adjustBottomMask(int maskEndPadding, int maskStartPadding, boolean animate, boolean fromTop);

  // Applies the defaults selected by the bit mask; a non-null marker stands for an unsupported super call.
  static void adjustBottomMaskDefaults(AdjustableMask adjustableMask, int maskEndPadding, int maskStartPadding, boolean animate, boolean fromTop, int mask, Object marker) {
    if (marker == null) {
      // Bit 8 marks the fourth argument as omitted, so fromTop falls back to false; the other
      // arguments are always passed through as given.
      if ((mask & 8) != 0) {
        fromTop = false;
      }

      adjustableMask.adjustBottomMask(maskEndPadding, maskStartPadding, animate, fromTop);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adjustBottomMask");
  }

  boolean isExpanded();

  void setOnChanged(Function1<? super Boolean, Unit> listener);

  void setCallback(AdjustableMask.Callback callback);

  Integer getCount();

  int getMode();

  boolean isEnabled2();

  int getLimit();

  boolean isReadOnly();

  int getFlags();

  void setFlags(int flags);

  void adjustPaddingTop(int padding, boolean adjustTop, long duration);

  // Applies the defaults selected by the bit mask; a non-null marker stands for an unsupported super call.
  static void adjustPaddingTopDefaults(AdjustableMask adjustableMask, int padding, boolean adjustTop, long duration, int mask, Object marker) {
    if (marker == null) {
      // Bits 2 and 4 mark adjustTop and duration as omitted; for example mask 6 turns a call into
      // adjustPaddingTop(padding, true, 100L).
      if ((mask & 2) != 0) {
        adjustTop = true;
      }

      if ((mask & 4) != 0) {
        duration = 100L;
      }

      adjustableMask.adjustPaddingTop(padding, adjustTop, duration);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adjustPaddingTop");
  }

  void setReadOnly(boolean readOnly);

  void setStyle(LabelProvider3 style);

  boolean isActive();

  void reset2();

  /**
   * Single-method listener that receives a boolean result.
   */
  public interface Callback {
    void onResult(boolean result);
  }
}
