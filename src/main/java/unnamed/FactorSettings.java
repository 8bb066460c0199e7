/*
 * Markwon plugin that sets the text-size multipliers for heading levels one to six from six
 * public, mutable fields, read when the theme is configured.
 */
package unnamed;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

public final class FactorSettings extends AbstractMarkwonPlugin {

    public float factorA = 1.4f;
    public float factorB = 1.2f;
    public float factorC = 1.0f;
    public float factorD = 1.0f;
    public float factorE = 1.0f;
    public float factorF = 1.0f;

    public FactorSettings() {

    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        super.configureTheme(builder);

        // factorA maps to the first heading level and factorF to the sixth; the floats are copied
        // into a new array, so later field changes don't reach an already-built theme.
        builder.headingTextSizeMultipliers(new float[] {
                factorA,
                factorB,
                factorC,
                factorD,
                factorE,
                factorF
        });
    }

}
