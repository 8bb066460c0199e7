/*
 * Builds a GradientFillDrawable from the theme's gradient base, start and end colors. It can also
 * recolor an existing gradient drawable in place, passing other drawables to the parent. getName
 * joins the same three colors under StyleKeys.COLOR.
 */
package unnamed;

import kotlin.Unit;

public final class ColorPresetProvider extends TaskTarget {

	@Override
	public UseCase<Unit, CanvasItem> build(boolean block) {
		return UseCase.HOLDER.success(getDefault());
	}

	@Override
	public boolean accepts(CanvasItem drawable) {
		// Only gradient drawables are recolored here and reported as accepted. The start and end
		// colors go in that order, matching the constructor order in getDefault.
		if (drawable instanceof GradientFillDrawable) {
			GradientFillDrawable proxy = (GradientFillDrawable) drawable;
			proxy.setBaseColor(getTheme().getGradientBaseColor());
			proxy.setColors(new int[] { getTheme().getGradientStartColor(), getTheme().getGradientEndColor() });
			return true;
		} else {
			return super.accepts(drawable);
		}
	}

	@Override
	public CanvasItem getDefault() {
		return new GradientFillDrawable(getTheme().getGradientBaseColor(), getTheme().getGradientStartColor(), getTheme().getGradientEndColor());
	}

	@Override
	public String getName() {
		return join(StyleKeys.COLOR, getTheme().getGradientBaseColor(), getTheme().getGradientStartColor(), getTheme().getGradientEndColor());
	}

}
