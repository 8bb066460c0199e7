/*
 * Holds the logger tag made for ConstraintTracker and returns it.
 */
package unnamed;

public final class ConstraintLogTag {
    public static final String TAG = Logger4.createTag("ConstraintTracker");

    public static final String getTag() {
        return TAG;
    }
}
