/*
 * Interface for a component with bottom-mask, top-padding, selection, read-only, style and
 * listener operations. Its two static helpers act as default-argument bridges. Bits in mask mark
 * which trailing arguments take their defaults, and a non-null handler throws
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.Unit;

public interface BottomMaskable extends Ownable {
    void adjustBottomMask(int start, int end, boolean strict, boolean z);

    boolean isExpanded();

    void setOnChangeListener(UnaryFunction<? super Boolean, Unit> listener);

    void setListener(Callback listener);

    Integer getCurrentValue();

    int getSelectedIndex();

    boolean isSelectedAt(int position);

    boolean isEnabled3();

    int getColorIndex();

    boolean isReadOnly();

    int getMaxCount();

    void setMode(int mode);

    void adjustPaddingTop(int paddingDiff, boolean isPadding, long delayMillis);

    void setReadOnly(boolean readOnly);

    void setStyle(Labeled3 style);

    boolean isVisible();

    void reset();

    /**
     * Only bit 8 is honoured, and it replaces z2 with false; start, end and strict always pass
     * through as given.
     */
    static void adjustBottomMaskDefault(BottomMaskable bottomMaskable, int start, int end, boolean strict, boolean z2, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 8) != 0) z2 = false;
            bottomMaskable.adjustBottomMask(start, end, strict, z2);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adjustBottomMask");
    }

    /**
     * Bit 2 forces isPadding to true and bit 4 sets delayMillis to 100. For example, mask 6 calls
     * adjustPaddingTop(paddingDiff, true, 100).
     */
    static void adjustPaddingTopDefault(BottomMaskable bottomMaskable, int paddingDiff, boolean isPadding, long delayMillis, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 2) != 0) isPadding = true;
            if ((mask & 4) != 0) delayMillis = 100;
            bottomMaskable.adjustPaddingTop(paddingDiff, isPadding, delayMillis);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: adjustPaddingTop");
    }

    interface Callback {
        void onResult(boolean confirmed);
    }
}
