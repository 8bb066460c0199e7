package unnamed;

public final class NonStableIdAdapter extends androidx.recyclerview.widget.DefaultItemAnimator {
    /**
     * The constructor passes false to setSupportsChangeAnimations once and adds nothing else.
     */
    public NonStableIdAdapter() {
        this.setSupportsChangeAnimations(false);
    }
}
