package unnamed;

public final class StableIdAdapter extends androidx.recyclerview.widget.case_ {

  public StableIdAdapter() {
    super();
    // The only addition over the base constructor is the h(false) call.
    h(false);
  }
}
