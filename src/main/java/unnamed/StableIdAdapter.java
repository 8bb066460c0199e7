package unnamed;

public final class StableIdAdapter extends androidx.recyclerview.widget.DefaultItemAnimator {

  public StableIdAdapter() {
    super();
    // The only addition over the base constructor: changed rows are not cross-faded.
    setSupportsChangeAnimations(false);
  }
}
