/*
 * Markwon plugin that resolves one theme attribute from the context once at construction and
 * applies it as the block quote colour on each theme build.
 */
package unnamed;

import android.content.Context;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

public final class ThemeDimension extends AbstractMarkwonPlugin {
    public final int dimension;

    public ThemeDimension(Context context) {
        Number number;
        context.getClass();
        int i = ResourceIds17.dimenAttr;
        number = ThemeAttributes.resolveThemeColor(context, i);
        // A missing attribute goes to a helper with the context's name and attribute id; throw
        // null ensures the constructor never returns normally.
        if (number == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), i);
            throw null;
        }
        this.dimension = number.intValue();
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder spanBuilder) {
        spanBuilder.getClass();
        // The base configuration runs first so this colour overrides it.
        super.configureTheme(spanBuilder);
        spanBuilder.blockQuoteColor(this.dimension);
    }
}
