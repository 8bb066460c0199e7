/*
 * A CallSpec for gradient backgrounds: it builds a GradientBackground from the theme's background
 * and two gradient colours, and names itself from those same three values.
 */
package unnamed;

import kotlin.Unit;

public final class GradientCallSpec extends CallSpec {
  @Override
  public UseCase<Unit, DrawableItem> buildCall(boolean forHelper) {
    // The forHelper flag is ignored; the call always wraps the drawable from getSpec.
    return UseCase.Companion.of(this.getSpec());
  }

  @Override
  public boolean accepts(DrawableItem drawable) {
    // A GradientBackground is refreshed in place with the current theme colours and accepted; any
    // other drawable falls back to the superclass decision.
    if (drawable instanceof GradientBackground) {
      ((GradientBackground)drawable).setBackgroundColor(this.getTheme().getBackground());
      ((GradientBackground)drawable)
            .setGradientColors(new int[]{this.getTheme().getGradientStart(), this.getTheme().getGradientEnd()});
      return true;
    } else {
      return super.accepts(drawable);
    }
  }

  @Override
  public String getName() {
    return CallSpec.join(PickerMode.COLOR, this.getTheme().getBackground(), this.getTheme().getGradientStart(),
          this.getTheme().getGradientEnd());
  }

  @Override
  public DrawableItem getSpec() {
    return (DrawableItem)(new GradientBackground(this.getTheme().getBackground(),
          this.getTheme().getGradientStart(),
          this.getTheme().getGradientEnd()));
  }
}
