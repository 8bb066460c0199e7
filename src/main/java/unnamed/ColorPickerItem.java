/*
 * Builds a ColorFill in the theme's current color and names it from that color. It recolors any
 * ColorFill it is offered; buildCall passes that spec to UseCase.DEFAULT and does not read
 * statusBarVisible.
 */
package unnamed;

import androidx.annotation.NonNull;
import kotlin.Unit;

public final class ColorPickerItem extends CallSpec {
    @NonNull
    @Override
    public UseCase<Unit, DrawableItem> buildCall(boolean statusBarVisible) {
        return UseCase.DEFAULT.invoke2(getSpec());
    }

    @Override
    public boolean accepts(@NonNull DrawableItem item) {
        // A ColorFill is claimed here and recolored in place to the theme color, so the caller's
        // item changes; other items fall through to the superclass check.
        if (item instanceof ColorFill) {
            ((ColorFill) item)
                    .setColor(getTheme()
                            .getColor());
            return true;
        }

        return super.accepts(item);
    }

    @NonNull
    @Override
    public String getName() {
        return CallSpec.join(SpecType.COLOR, getTheme()
                .getColor());
    }

    @NonNull
    @Override
    public DrawableItem getSpec() {
        return new ColorFill(getTheme()
                .getColor());
    }
}
