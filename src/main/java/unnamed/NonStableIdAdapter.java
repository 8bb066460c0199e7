package unnamed;

public final class NonStableIdAdapter extends androidx.recyclerview.widget.case_ {
    /**
     * The constructor passes false to h once and adds nothing else.
     */
    public NonStableIdAdapter() {
        this.h(false);
    }
}
