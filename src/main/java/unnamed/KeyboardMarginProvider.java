/*
 * Reports a recorded keyboard margin, a ViewState status and whether it is showing.
 */
package unnamed;

public interface KeyboardMarginProvider {

    /**
     * Bridges default arguments: a non-null obj fails, and bit 1 of i replaces num with null. For
     * example, i = 1 calls getRecordedKeyboardMargin(null).
     */
    static int getRecordedKeyboardMarginDefault(KeyboardMarginProvider keyboardMarginProvider, Integer num, int i, Object obj) {
        if (obj != null) {
            Assertions2.fail("Super calls with default arguments not supported in this target, function: getRecordedKeyboardMargin");
            return 0;
        }
        if ((i & 1) != 0) {
            num = null;
        }
        return keyboardMarginProvider.getRecordedKeyboardMargin(num);
    }

    int getRecordedKeyboardMargin(Integer num);

    ViewState getStatus();

    boolean isShowing();
}
