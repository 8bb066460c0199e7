/*
 * Feeds its six public float fields into Markwon's theme as heading text size multipliers; they
 * are read only inside configureTheme, so any change must be made before the theme is built.
 */
package unnamed;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

/**
 * A Markwon plugin that passes six heading size weights to the {@link MarkwonTheme.Builder}.
 */
public final class ArrangementWeights extends AbstractMarkwonPlugin {
  public float priorityWeight = 1.4f;
  public float smallCount = 1.2f;
  public float mediumCount = 1.0f;
  public float lagreCount = 1.0f;
  public float countWeight = 1.0f;
  public float sizeWeight = 1.0f;

  @Override
  public void configureTheme(MarkwonTheme.Builder builder) {
    super.configureTheme(builder);

    // The array order follows the field order, priorityWeight first.
    builder.headingTextSizeMultipliers(
        new float[] {
          priorityWeight,
          smallCount,
          mediumCount,
          lagreCount,
          countWeight,
          sizeWeight,
        });
  }
}
