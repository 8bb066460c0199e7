package unnamed;

public interface Showable extends KeyboardMarginProvider {

    // Bit 0 of the mask means the first argument was left out and takes its default.
    static void show$default(Showable showable, boolean showing, int mask, Object marker) {
        // A non-null last argument always ends in Assertions2.fail instead of showing.
        if (marker == null) {
            if ((mask & 1) != 0) {
                showing = false;
            }
            showable.setShowing(showing);
            return;
        }
        Assertions2.fail("Super calls with default arguments not supported in this target, function: show");
    }

    void hide();

    void setShowing(boolean showing);
}
