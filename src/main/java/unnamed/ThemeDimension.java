package unnamed;

import android.content.Context;

public final class ThemeDimension extends NoOpTextListener {
    public final int dimension;

    public ThemeDimension(Context context) {
        Number number;
        context.getClass();
        int i = ResourceIds17.dimenAttr;
        // Resolved once here, so later theme changes don't reach this value. A missing attribute
        // fails with the context's class name and the attribute id.
        number = ThemeAttributes.resolveThemeColor(context, i);
        if (number == null) {
            IllegalStates2.throwState(ClassNames.displayNameOf(context), i);
            throw null;
        }
        this.dimension = number.intValue();
    }

    @Override
    public void dispatchEvent(TextStyle.TextStyleBuilder spanBuilder) {
        spanBuilder.getClass();
        super.dispatchEvent(spanBuilder);
        // Set after super so it overrides any quote colour super applied.
        spanBuilder.setQuoteColor(this.dimension);
    }
}
