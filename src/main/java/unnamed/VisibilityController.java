/*
 * Show and hide state kept in a LiveData of Boolean, so observers can follow the visibility. show
 * and hide write true or false through LiveDataUtils. isShowing reads the current value. The
 * no-argument constructor goes through the synthetic default constructor, and this starts the
 * state as false.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VisibilityController implements Showable2 {
  public final LiveData<Boolean> visibility;

  public VisibilityController(
      LiveData<Boolean> visibility) {
    this.visibility = visibility;
  }

  public /* synthetic */ VisibilityController(
      LiveData<Boolean> visibility,
      int mask,
      DefaultConstructorMarker marker) {
    // Bit 1 of the mask means the argument was defaulted, so a new holder starting at false
    // replaces the null.
    this((mask & 1) != 0 ? new LiveDataHolder(Boolean.valueOf(false)) : visibility);
  }

  public VisibilityController() {
    this(null, 1, null);
  }

  public final LiveData<Boolean> getVisibility() {
    return this.visibility;
  }

  @Override
  public void hide() {
    LiveDataUtils.setValue(visibility, Boolean.valueOf(false));
  }

  @Override
  public boolean isShowing() {
    // A null or unset value counts as not showing; only a value equal to true returns true.
    return KotlinStubsKt.objectsEqual(visibility.getValue(), true);
  }

  @Override
  public void show() {
    LiveDataUtils.setValue(visibility, Boolean.valueOf(true));
  }
}
