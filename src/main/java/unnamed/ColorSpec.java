/*
 * Target for a background colour taken from the theme. build always succeeds with a fresh
 * ColorSpan in that colour, accepts recolours an existing ColorSpan in place before claiming it,
 * and the name pairs the colour key with the colour.
 */
package unnamed;

import kotlin.Unit;

public final class ColorSpec extends TaskTarget {
    @Override
    public UseCase<Unit, CanvasItem> build(boolean isBefore) {
        return UseCase.HOLDER.success(getDefault());
    }

    @Override
    public boolean accepts(CanvasItem item) {
        if (item instanceof ColorSpan) {
            ((ColorSpan) item).setColor(getTheme().getBgColor());
            return true;
        }
        return super.accepts(item);
    }

    @Override
    public String getName() {
        return TaskTarget.join(StyleKeys.COLOR, getTheme().getBgColor());
    }

    @Override
    public CanvasItem getDefault() {
        return new ColorSpan(getTheme().getBgColor());
    }

}
