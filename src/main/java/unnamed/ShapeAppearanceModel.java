/*
 * Describes a shape by a CornerTreatment and CornerSize for each of four corners plus an
 * EdgeTreatment for each of four edges. Models are made through the nested Builder, which the
 * model constructor copies field by field; withCornerSize and withTransformedCornerSizes go
 * through toBuilder, change sizes and build a new model, leaving the receiver as it was. The
 * static factories resolve ShapeAppearance attributes: createFromAttributes* reads the
 * shapeAppearance and overlay style ids from a view's attributes, createFromStyle* applies them to
 * a themed context, and builderFromTypedArray turns family and size attributes into corner
 * settings, recycling the array it is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeAppearanceModel implements ShapeModel {
	public static final CornerSize DEFAULT_CORNER_SIZE = new PercentSize(0.5F);
	/**
	 * Initial values match a fresh Builder: each corner from
	 * BackgroundHelper.createDefaultStrategy(), each size a PixelSize of 0, each edge from
	 * BackgroundHelper.createLayer().
	 */
	public CornerTreatment topLeftCorner = BackgroundHelper.createDefaultStrategy();
	public CornerTreatment topRightCorner = BackgroundHelper.createDefaultStrategy();
	public CornerTreatment bottomRightCorner = BackgroundHelper.createDefaultStrategy();
	public CornerTreatment bottomLeftCorner = BackgroundHelper.createDefaultStrategy();
	public CornerSize topLeftCornerSize = new PixelSize(0.0F);
	public CornerSize topRightCornerSize = new PixelSize(0.0F);
	public CornerSize bottomRightCornerSize = new PixelSize(0.0F);
	public CornerSize bottomLeftCornerSize = new PixelSize(0.0F);
	public EdgeTreatment topEdge = BackgroundHelper.createLayer();
	public EdgeTreatment rightEdge = BackgroundHelper.createLayer();
	public EdgeTreatment bottomEdge = BackgroundHelper.createLayer();
	public EdgeTreatment leftEdge = BackgroundHelper.createLayer();

	/**
	 * Leaves every field at its initializer default.
	 */
	public ShapeAppearanceModel() {
	}

	/**
	 * Takes all twelve values from the builder at this moment; later builder setters replace only
	 * builder fields, though the treatment and size objects themselves are shared between the two.
	 */
	public ShapeAppearanceModel(Builder builder) {
		this.topLeftCorner = Builder.getTopLeftCorner(builder);
		this.topRightCorner = Builder.getTopRightCorner(builder);
		this.bottomRightCorner = Builder.getBottomRightCorner(builder);
		this.bottomLeftCorner = Builder.getBottomLeftCorner(builder);
		this.topLeftCornerSize = Builder.getTopLeftCornerSize(builder);
		this.topRightCornerSize = Builder.getTopRightCornerSize(builder);
		this.bottomRightCornerSize = Builder.getBottomRightCornerSize(builder);
		this.bottomLeftCornerSize = Builder.getBottomLeftCornerSize(builder);
		this.topEdge = Builder.getTopEdge(builder);
		this.rightEdge = Builder.getRightEdge(builder);
		this.bottomEdge = Builder.getBottomEdge(builder);
		this.leftEdge = Builder.getLeftEdge(builder);
	}

	/**
	 * The int default becomes a PixelSize, e.g. 8 gives PixelSize(8.0F) for each corner whose size
	 * attributes are missing or neither a dimension nor a fraction.
	 */
	public static ShapeAppearanceModel.Builder createFromStyle(Context context, int defaultTheme, int overrideTheme, int defaultCornerSize) {
		return createFromStyleAndSize(context, defaultTheme, overrideTheme, new PixelSize((float) defaultCornerSize));
	}

	public static ShapeAppearanceModel.Builder createFromStyleAndSize(Context context, int defaultTheme, int overrideTheme, CornerSize defaultCornerSize) {
		// The wrapper carries defaultTheme; a non-zero overrideTheme is applied on top with force
		// true, so its attribute values replace those of defaultTheme.
		Context contextWrapper = new ContextThemeWrapper(context, defaultTheme);
		if (overrideTheme != 0) {
			Resources.Theme theme = contextWrapper.getTheme();
			theme.applyStyle(overrideTheme, true);
		}

		// No AttributeSet is passed, so values come from the wrapper's theme only;
		// builderFromTypedArray recycles this array.
		TypedArray typedArray = contextWrapper.obtainStyledAttributes(AttrIds.ShapeAppearance);
		return builderFromTypedArray(typedArray, defaultCornerSize);
	}

	public static ShapeAppearanceModel.Builder createFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		// Corners without size attributes get PixelSize(0.0F).
		return createFromAttributesWithDefault(context, attrs, defStyleAttr, defStyleRes, 0);
	}

	public static ShapeAppearanceModel.Builder createFromAttributesWithDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
		return createFromAttributesAndSize(context, attrs, defStyleAttr, defStyleRes, new PixelSize((float) defaultCornerSize));
	}

	public static ShapeAppearanceModel.Builder createFromAttributesAndSize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
		// Only the two style references are read here; an absent overlay gives 0, which makes
		// createFromStyleAndSize skip applyStyle. The array is recycled before continuing since
		// nothing else is read from it.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.ShapeTheme, defStyleAttr, defStyleRes);
		int themeResId = a.getResourceId(AttrIds.ShapeTheme_shapeAppearance, 0);
		int overrideThemeResId = a.getResourceId(AttrIds.ShapeTheme_shapeAppearanceOverlay, 0);
		a.recycle();
		return createFromStyleAndSize(context, themeResId, overrideThemeResId, defaultCornerSize);
	}

	public static ShapeAppearanceModel.Builder builder() {
		return new ShapeAppearanceModel.Builder();
	}

	public static ShapeAppearanceModel.Builder builderFromThemeStyle(Resources.Theme theme, int defaultStyle) {
		// Resolves defaultStyle against theme; missing sizes default to zero pixels and the array
		// is recycled inside builderFromTypedArray.
		return builderFromTypedArray(theme.obtainStyledAttributes(defaultStyle, AttrIds.ShapeAppearance), new PixelSize(0.0F));
	}

	public static ShapeAppearanceModel.Builder builderFromTypedArray(TypedArray a, CornerSize defaultCornerSize) {
		ShapeAppearanceModel.Builder builder;
		// The finally recycles a even when reading throws, so callers must not touch the array
		// after passing it in.
		try {
			// Fallback chain per corner: its own family attribute, then cornerFamily, then 0;
			// sizes likewise fall back to cornerSize and then defaultCornerSize. E.g. cornerFamily
			// 1 with only cornerFamilyTopLeft 0 set gives family 0 top-left and 1 on the other
			// three corners.
			int cornerFamily = a.getInt(AttrIds.ShapeAppearance_cornerFamily, 0);
			int cornerFamilyTopLeft = a.getInt(AttrIds.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
			int cornerFamilyTopRight = a.getInt(AttrIds.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
			int cornerFamilyBottomRight = a.getInt(AttrIds.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
			int cornerFamilyBottomLeft = a.getInt(AttrIds.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
			CornerSize cornerSize = readCornerSize(a, AttrIds.ShapeAppearance_cornerSize, defaultCornerSize);
			CornerSize cornerSizeTopLeft = readCornerSize(a, AttrIds.ShapeAppearance_cornerSizeTopLeft, cornerSize);
			CornerSize cornerSizeTopRight = readCornerSize(a, AttrIds.ShapeAppearance_cornerSizeTopRight, cornerSize);
			CornerSize cornerSizeBottomRight = readCornerSize(a, AttrIds.ShapeAppearance_cornerSizeBottomRight, cornerSize);
			CornerSize cornerSizeBottomLeft = readCornerSize(a, AttrIds.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
			// Each (family, size) setter applies the treatment before the size, so the size read
			// here wins over any size carried by the treatment.
			builder = new ShapeAppearanceModel.Builder()
					.setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
					.setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
					.setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
					.setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
		} finally {
			a.recycle();
		}

		return builder;
	}

	/**
	 * A null peekValue, meaning the attribute is absent, or an unhandled type returns defaultValue
	 * unchanged.
	 */
	public static CornerSize readCornerSize(TypedArray a, int index, CornerSize defaultValue) {
		TypedValue value = a.peekValue(index);
		CornerSize newCornerSize = defaultValue;
		if (value != null) {
			// 5 is a dimension value, 6 a fraction value
			if (value.type == 5) {
				// Converted with the display metrics and rounded to whole pixels, e.g. 8dp at
				// density 2.0 gives PixelSize(16.0F).
				newCornerSize = new PixelSize((float) TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
			} else {
				newCornerSize = defaultValue;
				if (value.type == 6) {
					// With base and pbase both 1 the fraction comes back as is, e.g. 50% gives
					// PercentSize(0.5F).
					newCornerSize = new PercentSize(value.getFraction(1.0F, 1.0F));
				}
			}
		}

		return newCornerSize;
	}

	/**
	 * Same as createFromStyle with a zero-pixel default corner size.
	 */
	public static ShapeAppearanceModel.Builder builder(Context context, int defaultTheme, int overrideTheme) {
		return createFromStyle(context, defaultTheme, overrideTheme, 0);
	}

	public CornerTreatment getTopLeftCorner() {
		return this.topLeftCorner;
	}

	public CornerSize getTopLeftCornerSize() {
		return this.topLeftCornerSize;
	}

	public CornerTreatment getTopRightCorner() {
		return this.topRightCorner;
	}

	public CornerSize getTopRightCornerSize() {
		return this.topRightCornerSize;
	}

	public CornerTreatment getBottomLeftCorner() {
		return this.bottomLeftCorner;
	}

	public CornerSize getBottomLeftCornerSize() {
		return this.bottomLeftCornerSize;
	}

	public CornerTreatment getBottomRightCorner() {
		return this.bottomRightCorner;
	}

	public CornerSize getBottomRightCornerSize() {
		return this.bottomRightCornerSize;
	}

	public EdgeTreatment getTopEdge() {
		return this.topEdge;
	}

	public EdgeTreatment getBottomEdge() {
		return this.bottomEdge;
	}

	public EdgeTreatment getLeftEdge() {
		return this.leftEdge;
	}

	public EdgeTreatment getRightEdge() {
		return this.rightEdge;
	}

	/**
	 * True only when all four corner treatments are ArcEdgeTreatment instances, subclasses
	 * included since instanceof is used; any other treatment on one corner makes it false.
	 */
	public boolean isRoundRect() {
		boolean isTopRightCornerRound = this.topRightCorner instanceof ArcEdgeTreatment;
		boolean isTopLeftCornerRound = this.topLeftCorner instanceof ArcEdgeTreatment;
		boolean isBottomRightCornerRound = this.bottomRightCorner instanceof ArcEdgeTreatment;
		boolean isBottomLeftCornerRound = this.bottomLeftCorner instanceof ArcEdgeTreatment;
		return isTopRightCornerRound && isTopLeftCornerRound && isBottomRightCornerRound && isBottomLeftCornerRound;
	}

	/**
	 * Edges must each be exactly EdgeTreatment, since getClass().equals rejects subclasses, unlike
	 * the instanceof corner test. Sizes are compared after resolving against bounds with float ==,
	 * so different CornerSize objects pass when they yield the same radius for these bounds.
	 */
	public boolean isRectAndUniform(RectF bounds) {
		boolean isLeftEdgeDefault = this.leftEdge.getClass().equals(EdgeTreatment.class);
		boolean isRightEdgeDefault = this.rightEdge.getClass().equals(EdgeTreatment.class);
		boolean isTopEdgeDefault = this.topEdge.getClass().equals(EdgeTreatment.class);
		boolean isBottomEdgeDefault = this.bottomEdge.getClass().equals(EdgeTreatment.class);
		float topLeftCornerRadius = this.topLeftCornerSize.getCornerRadius(bounds);
		boolean allCornerSizesSame = this.topRightCornerSize.getCornerRadius(bounds) == topLeftCornerRadius
				&& this.bottomLeftCornerSize.getCornerRadius(bounds) == topLeftCornerRadius
				&& this.bottomRightCornerSize.getCornerRadius(bounds) == topLeftCornerRadius;
		boolean isRoundRect = this.isRoundRect();
		return isLeftEdgeDefault && isRightEdgeDefault && isTopEdgeDefault && isBottomEdgeDefault
				&& allCornerSizesSame && isRoundRect;
	}

	/**
	 * Each corner gets its own PixelSize(cornerSize); treatments and edges carry over from this
	 * model.
	 */
	@Override
	public ShapeAppearanceModel withCornerSize(float cornerSize) {
		return this.toBuilder().setAllCornerSizes(cornerSize).build();
	}

	/**
	 * One CornerSize instance ends up shared by all four corners of the new model.
	 */
	@Override
	public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
		return this.toBuilder().setAllCornerSizes(cornerSize).build();
	}

	/**
	 * Calls transformer once per corner with this model's sizes; treatments and edges are
	 * unchanged in the returned copy.
	 */
	public ShapeAppearanceModel withTransformedCornerSizes(ShapeAppearanceModel.CornerSizeTransform transformer) {
		return this.toBuilder()
				.setTopLeftCornerSize(transformer.transform(this.getTopLeftCornerSize()))
				.setTopRightCornerSize(transformer.transform(this.getTopRightCornerSize()))
				.setBottomLeftCornerSize(transformer.transform(this.getBottomLeftCornerSize()))
				.setBottomRightCornerSize(transformer.transform(this.getBottomRightCornerSize()))
				.build();
	}

	/**
	 * Ignores stateSet and returns this same model.
	 */
	@Override
	public ShapeAppearanceModel withDefaults(int[] stateSet) {
		return this;
	}

	@Override
	public boolean isSimple() {
		return false;
	}

	/**
	 * Returns this model itself rather than a copy.
	 */
	@Override
	public ShapeAppearanceModel withoutChanges() {
		return this;
	}

	/**
	 * The builder starts from this model's twelve values, so its setters never alter this model's
	 * fields.
	 */
	public ShapeAppearanceModel.Builder toBuilder() {
		return new ShapeAppearanceModel.Builder(this);
	}

	/**
	 * True when every bit set in flags is also set in base: base 0b0110 with flags 0b0100 gives
	 * 0b0110, equal, so true; flags 0b1000 gives 0b1110, so false. Flags 0 always gives true.
	 */
	public static boolean containsAll(int base, int flags) {
		return (base | flags) == base;
	}

	/**
	 * Lists only the four corner sizes, clockwise from top-left, using each CornerSize's own
	 * toString; treatments and edges are not shown.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		text.append("[");
		text.append(this.getTopLeftCornerSize());
		text.append(", ");
		text.append(this.getTopRightCornerSize());
		text.append(", ");
		text.append(this.getBottomRightCornerSize());
		text.append(", ");
		text.append(this.getBottomLeftCornerSize());
		text.append("]");
		return text.toString();
	}

	/**
	 * Mutable holder of the same twelve values; setters return this for chaining, and build copies
	 * the current values into a new model, so one builder can produce several models.
	 */
	public static final class Builder {
		public CornerTreatment topLeftCorner = BackgroundHelper.createDefaultStrategy();
		public CornerTreatment topRightCorner = BackgroundHelper.createDefaultStrategy();
		public CornerTreatment bottomRightCorner = BackgroundHelper.createDefaultStrategy();
		public CornerTreatment bottomLeftCorner = BackgroundHelper.createDefaultStrategy();
		public CornerSize topLeftCornerSize = new PixelSize(0.0F);
		public CornerSize topRightCornerSize = new PixelSize(0.0F);
		public CornerSize bottomRightCornerSize = new PixelSize(0.0F);
		public CornerSize bottomLeftCornerSize = new PixelSize(0.0F);
		public EdgeTreatment topEdge = BackgroundHelper.createLayer();
		public EdgeTreatment rightEdge = BackgroundHelper.createLayer();
		public EdgeTreatment bottomEdge = BackgroundHelper.createLayer();
		public EdgeTreatment leftEdge = BackgroundHelper.createLayer();

		public Builder() {
		}

		public Builder(ShapeAppearanceModel other) {
			this.topLeftCorner = other.topLeftCorner;
			this.topRightCorner = other.topRightCorner;
			this.bottomRightCorner = other.bottomRightCorner;
			this.bottomLeftCorner = other.bottomLeftCorner;
			this.topLeftCornerSize = other.topLeftCornerSize;
			this.topRightCornerSize = other.topRightCornerSize;
			this.bottomRightCornerSize = other.bottomRightCornerSize;
			this.bottomLeftCornerSize = other.bottomLeftCornerSize;
			this.topEdge = other.topEdge;
			this.rightEdge = other.rightEdge;
			this.bottomEdge = other.bottomEdge;
			this.leftEdge = other.leftEdge;
		}

		/**
		 * Static accessors read by the model constructor; each returns the named builder field as
		 * is.
		 */
		public static CornerSize getTopLeftCornerSize(Builder builder) {
			return builder.topLeftCornerSize;
		}

		public static EdgeTreatment getLeftEdge(Builder builder) {
			return builder.leftEdge;
		}

		public static CornerSize getTopRightCornerSize(Builder builder) {
			return builder.topRightCornerSize;
		}

		public static CornerSize getBottomRightCornerSize(Builder builder) {
			return builder.bottomRightCornerSize;
		}

		public static CornerSize getBottomLeftCornerSize(Builder builder) {
			return builder.bottomLeftCornerSize;
		}

		public static CornerTreatment getTopRightCorner(Builder builder) {
			return builder.topRightCorner;
		}

		public static EdgeTreatment getTopEdge(Builder builder) {
			return builder.topEdge;
		}

		public static CornerTreatment getTopLeftCorner(Builder builder) {
			return builder.topLeftCorner;
		}

		public static CornerTreatment getBottomRightCorner(Builder builder) {
			return builder.bottomRightCorner;
		}

		public static EdgeTreatment getRightEdge(Builder builder) {
			return builder.rightEdge;
		}

		public static CornerTreatment getBottomLeftCorner(Builder builder) {
			return builder.bottomLeftCorner;
		}

		public static EdgeTreatment getBottomEdge(Builder builder) {
			return builder.bottomEdge;
		}

		// Size carried by the treatment itself, or -1 when it has none
		public static float getTreatmentValue(CornerTreatment cornerTreatment) {
			// ArcEdgeTreatment contributes its edgeAngle and SizedCornerTreatment its scale; the
			// corner setters turn that value into a PixelSize. A treatment whose value is exactly
			// -1 is handled like one with no value.
			float value;
			if (cornerTreatment instanceof ArcEdgeTreatment) {
				value = ((ArcEdgeTreatment) cornerTreatment).edgeAngle;
			} else if (cornerTreatment instanceof SizedCornerTreatment) {
				value = ((SizedCornerTreatment) cornerTreatment).scale;
			} else {
				value = -1.0F;
			}

			return value;
		}

		/**
		 * One treatment is created from cornerFamily and shared by all four corners; sizes are set
		 * last, so cornerSize wins over any size the treatment carries.
		 */
		public ShapeAppearanceModel.Builder setAllCorners(int cornerFamily, float cornerSize) {
			return this.setAllCorners(BackgroundHelper.createStrategy(cornerFamily)).setAllCornerSizes(cornerSize);
		}

		/**
		 * Each per-corner setter may also replace that corner's size from the treatment, as
		 * getTreatmentValue decides.
		 */
		public ShapeAppearanceModel.Builder setAllCorners(CornerTreatment corner) {
			return this.setTopLeftCorner(corner).setTopRightCorner(corner).setBottomRightCorner(corner).setBottomLeftCorner(corner);
		}

		/**
		 * Four separate PixelSize objects of the same value are created.
		 */
		public ShapeAppearanceModel.Builder setAllCornerSizes(float cornerSize) {
			return this.setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setAllCornerSizes(CornerSize cornerSize) {
			return this.setTopLeftCornerSize(cornerSize).setTopRightCornerSize(cornerSize).setBottomRightCornerSize(cornerSize).setBottomLeftCornerSize(cornerSize);
		}

		/**
		 * Replaces the treatment and, when getTreatmentValue gives a value, the size too: an
		 * ArcEdgeTreatment with edgeAngle 12 sets PixelSize(12.0F), while a treatment of neither
		 * type keeps the previous size. The other three corner setters follow the same rule.
		 */
		public ShapeAppearanceModel.Builder setTopLeftCorner(CornerTreatment corner) {
			this.topLeftCorner = corner;
			float cornerSize = getTreatmentValue(corner);
			if (cornerSize != -1.0F) {
				this.setTopLeftCornerSize(cornerSize);
			}

			return this;
		}

		public ShapeAppearanceModel.Builder setTopLeftCornerSize(float cornerSize) {
			this.topLeftCornerSize = new PixelSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setTopLeftCornerSize(CornerSize cornerSize) {
			this.topLeftCornerSize = cornerSize;
			return this;
		}

		/**
		 * Treatment first, size second, so cornerSize replaces any size taken from the treatment;
		 * the other three (family, size) setters work the same way.
		 */
		public ShapeAppearanceModel.Builder setTopLeftCorner(int cornerFamily, CornerSize cornerSize) {
			return this.setTopLeftCorner(BackgroundHelper.createStrategy(cornerFamily)).setTopLeftCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setTopRightCorner(CornerTreatment corner) {
			this.topRightCorner = corner;
			float cornerSize = getTreatmentValue(corner);
			if (cornerSize != -1.0F) {
				this.setTopRightCornerSize(cornerSize);
			}

			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCornerSize(float cornerSize) {
			this.topRightCornerSize = new PixelSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCornerSize(CornerSize cornerSize) {
			this.topRightCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setTopRightCorner(int cornerFamily, CornerSize cornerSize) {
			return this.setTopRightCorner(BackgroundHelper.createStrategy(cornerFamily)).setTopRightCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setBottomRightCorner(CornerTreatment corner) {
			this.bottomRightCorner = corner;
			float cornerSize = getTreatmentValue(corner);
			if (cornerSize != -1.0F) {
				this.setBottomRightCornerSize(cornerSize);
			}

			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCornerSize(float cornerSize) {
			this.bottomRightCornerSize = new PixelSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCornerSize(CornerSize cornerSize) {
			this.bottomRightCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomRightCorner(int cornerFamily, CornerSize cornerSize) {
			return this.setBottomRightCorner(BackgroundHelper.createStrategy(cornerFamily)).setBottomRightCornerSize(cornerSize);
		}

		public ShapeAppearanceModel.Builder setBottomLeftCorner(CornerTreatment corner) {
			this.bottomLeftCorner = corner;
			float cornerSize = getTreatmentValue(corner);
			if (cornerSize != -1.0F) {
				this.setBottomLeftCornerSize(cornerSize);
			}

			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCornerSize(float cornerSize) {
			this.bottomLeftCornerSize = new PixelSize(cornerSize);
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCornerSize(CornerSize cornerSize) {
			this.bottomLeftCornerSize = cornerSize;
			return this;
		}

		public ShapeAppearanceModel.Builder setBottomLeftCorner(int cornerFamily, CornerSize cornerSize) {
			return this.setBottomLeftCorner(BackgroundHelper.createStrategy(cornerFamily)).setBottomLeftCornerSize(cornerSize);
		}

		/**
		 * Copies the current values; the builder stays usable and later changes to it do not reach
		 * the returned model.
		 */
		public ShapeAppearanceModel build() {
			return new ShapeAppearanceModel(this);
		}
	}

	/**
	 * Maps one corner size to another; withTransformedCornerSizes calls it once for each corner.
	 */
	public interface CornerSizeTransform {
		CornerSize transform(CornerSize cornerSize);
	}
}
