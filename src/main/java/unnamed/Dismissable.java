package unnamed;

public interface Dismissable {

    boolean isShowing();

    void dismiss(boolean animated);

    // Fills in the default argument when bit 0 of the mask is set
    static void dismiss$default(Dismissable dismissable, boolean animated, int mask, Object obj) {
        // A non-null obj marks a super call, which is rejected here.
        if (obj == null) {
            // With mask 1, animated is always true, whatever was passed.
            dismissable.dismiss((mask & 1) != 0 ? true : animated);
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dismiss");
        }
    }

}
