package unnamed;

public final class VisibilityController implements Showable2 {
  public final androidx.lifecycle.throw_<Boolean> visibility;

  public VisibilityController(
      androidx.lifecycle.throw_<Boolean> visibility) {
    this.visibility = visibility;
  }

  public /* synthetic */ VisibilityController(
      androidx.lifecycle.throw_<Boolean> visibility,
      int mask,
      cy1 marker) {
    // Bit 1 of mask replaces the given visibility with new data that starts at false.
    this((mask & 1) != 0 ? new ObservableData(Boolean.valueOf(false)) : visibility);
  }

  /**
   * The default instance starts hidden.
   */
  public VisibilityController() {
    this(null, 1, null);
  }

  public final androidx.lifecycle.throw_<Boolean> getVisibility() {
    return this.visibility;
  }

  @Override
  public void hide() {
    LiveDataExt.setValue(visibility, Boolean.valueOf(false));
  }

  @Override
  public boolean isShowing() {
    return KotlinStubsKt.objectsEqual(visibility.goto__2(), true);
  }

  @Override
  public void show() {
    LiveDataExt.setValue(visibility, Boolean.valueOf(true));
  }
}
