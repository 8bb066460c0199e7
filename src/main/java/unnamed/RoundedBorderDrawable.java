/*
 * Draws a filled shape with rounded top corners, optionally outlined, whose look comes from the
 * RenderState held in props. Each RenderState setter goes through a GuardedProperty whose
 * callback, set in the constructor, invalidates the drawable so the next draw sees the change.
 * draw either paints a round rect plus a rect directly or, when the stroke color is visible, has
 * the BubbleShape build a Path that is filled and then stroked. The Path and BubbleShape are
 * created on first use and reused, with no thread-safety.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;

public final class RoundedBorderDrawable extends PaintBackedDrawable {
    /**
     * Sixteen times the screen density plus 0.5, e.g. density 2.0 gives 32.5; computed once at
     * class load and used as the default round value.
     */
    public static final float CORNER_RADIUS = DisplayInfo.Companion.get().getDensity() * 16.0f + 0.5f;
    public static final Companion Companion = new Companion(null);
    public final Lazy<BubbleShape> lazyRenderer;
    public final RenderState props;
    public final Lazy<Path> lazyPath = LazyFactory.lazy(LazyThreadSafetyMode.NONE, RoundedBorderDrawable::newPath);

    public static Path newPath() {
        return new Path();
    }

    public static final float getCornerRadius() {
        return CORNER_RADIUS;
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final float getCornerRadius() {
            return RoundedBorderDrawable.getCornerRadius();
        }
    }

    public static final class RenderState extends CallbackGuard {
        /**
         * Indices 0 to 4 name color, strokeColor, round, offset and fraction; each accessor passes
         * the matching entry to its delegate.
         */
        public static final KProperty<Object>[] PROPERTIES = {new MutablePropertyReference1Impl(RenderState.class, "color", "getColor()I", 0), new MutablePropertyReference1Impl(RenderState.class, "strokeColor", "getStrokeColor()I", 0), new MutablePropertyReference1Impl(RenderState.class, "round", "getRound()F", 0), new MutablePropertyReference1Impl(RenderState.class, "offset", "getOffset()F", 0), new MutablePropertyReference1Impl(RenderState.class, "fraction", "getFraction()Ljava/lang/Float;", 0)};
        public final GuardedProperty color$delegate;
        public final GuardedProperty fraction$delegate;
        public final GuardedProperty offset$delegate;
        public final GuardedProperty round$delegate;
        public final GuardedProperty strokeColor$delegate;

        public final void setFraction(Float f) {
            this.fraction$delegate.setValue(this, PROPERTIES[4], f);
        }

        public final void setStrokeColor(int i) {
            this.strokeColor$delegate.setValue(this, PROPERTIES[1], Integer.valueOf(i));
        }

        public final float getRound() {
            return ((Number) this.round$delegate.getValue(this, PROPERTIES[2])).floatValue();
        }

        public final int getColor() {
            return ((Number) this.color$delegate.getValue(this, PROPERTIES[0])).intValue();
        }

        public final int getStrokeColor() {
            return ((Number) this.strokeColor$delegate.getValue(this, PROPERTIES[1])).intValue();
        }

        public final Float getFraction() {
            return (Float) this.fraction$delegate.getValue(this, PROPERTIES[4]);
        }

        public RenderState() {
            // Defaults: color -1 (opaque white), strokeColor -16777216 (opaque black), round the
            // shared corner radius, offset 0, and fraction null, which means no scaling.
            this.color$delegate = CallbackGuard.guarded$default(this, -1, null, null, 6, null);
            this.strokeColor$delegate = CallbackGuard.guarded$default(this, -16777216, null, null, 6, null);
            this.round$delegate = CallbackGuard.guarded$default(this, RoundedBorderDrawable.Companion.getCornerRadius(), null, null, 6, null);
            this.offset$delegate = CallbackGuard.guarded$default(this, 0.0f, null, null, 6, null);
            this.fraction$delegate = CallbackGuard.guarded$default(this, null, null, null, 6, null);
        }

        public final void setColor(int i) {
            this.color$delegate.setValue(this, PROPERTIES[0], Integer.valueOf(i));
        }

        public final float getOffset() {
            return ((Number) this.offset$delegate.getValue(this, PROPERTIES[3])).floatValue();
        }
    }

    public RoundedBorderDrawable() {
        RenderState renderState = new RenderState();
        renderState.setCallback(() -> requestRedraw(this));
        this.props = renderState;
        this.lazyRenderer = LazyFactory.lazy(LazyThreadSafetyMode.NONE, RoundedBorderDrawable::createRenderer);
    }

    public static BubbleShape createRenderer() {
        return new BubbleShape();
    }



    public static final Unit requestRedraw(RoundedBorderDrawable drawable) {
        drawable.invalidateSelf();
        return Unit.INSTANCE;
    }

    private Path getPath() {
        return (Path) this.lazyPath.getValue();
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        Float fraction = this.props.getFraction();
        // A negative round fails the check at the end instead of drawing.
        if (this.props.getRound() >= 0.0f) {
            // Radius is round times fraction when fraction is set, kept within 0 and round; e.g.
            // round 32 with fraction 0.5 gives 16, and fraction 1.5 gives 48, capped to 32.
            float radius = RangeUtils.coerceIn(fraction != null ? this.props.getRound() * fraction.floatValue()
                    : this.props.getRound(), 0.0f, this.props.getRound());
            // Reset so fillPath receives a width of 0, since a previous stroked draw left it at 1.
            getPaint().setStrokeWidth(0.0f);
            int strokeColor = this.props.getStrokeColor();
            // Stroke color is fully transparent: fill the plain shape only
            if ((~0xffffff & strokeColor) == 0) {
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setColor(this.props.getColor());
                // The round rect spans twice the radius from offset, and the rect starting at
                // offset plus radius covers its lower curves, so only the top corners stay round.
                canvas.drawRoundRect(0.0f, this.props.getOffset(), width,
                        this.props.getOffset() + 2.0f * radius, radius, radius, getPaint());
                canvas.drawRect(0.0f, this.props.getOffset() + radius, width, height, getPaint());
                return;
            }
            // The shape gets the radius, zero inset and top offset before it writes the outline
            // into the shared Path for the current size.
            getRenderer().setRadius(radius);
            getRenderer().setInset(0.0f);
            getRenderer().setTopOffset(this.props.getOffset());
            getRenderer().fillPath(getPath(), width, height, getPaint().getStrokeWidth());
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(this.props.getColor());
            canvas.drawPath(getPath(), getPaint());
            // The same path is filled with color first, then stroked 1 pixel wide in strokeColor,
            // so the outline lies over the fill.
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setColor(strokeColor);
            getPaint().setStrokeWidth(1.0f);
            canvas.drawPath(getPath(), getPaint());
            return;
        }
        Assertions.checkFailed("Check failed.");
    }

    public final RenderState getProps() {
        return this.props;
    }

    public final BubbleShape getRenderer() {
        return (BubbleShape) this.lazyRenderer.getValue();
    }
}
