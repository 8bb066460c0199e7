/*
 * View group that draws a Dot over its whole area. The Dot is built and its config initialized
 * before the constructor runs. XML attributes then override each config value, and any attribute
 * left out keeps the config's current value. setCount changes the count and redraws.
 */
package core.writer.widget;

import res.Styleables;

import dot.Dot;

public final class DotView extends android.widget.FrameLayout {
    public final Dot dot;

    {
        // An instance initializer runs before the constructor body, so dot exists when
        // applyAttributes reads its config.
        Dot dot = new Dot();

        dot.config().init();
        this.dot = dot;
    }

    public DotView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public final void applyAttributes(android.util.AttributeSet attrs) {
        android.content.res.TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleables.DOT_ATTRS);

        dot.config().setColor1(ta.getColor(Styleables.DOT_COLOR_1, dot.config().getColor1()));
        dot.config().setColor2(ta.getColor(Styleables.DOT_COLOR_2, dot.config().getColor2()));
        dot.config().setCount(ta.getInteger(Styleables.DOT_COUNT, dot.config().getCount()));
        dot.config().setEnabled(ta.getBoolean(Styleables.DOT_ENABLED, dot.config().getEnabled()));
        dot.config().setSize(ta.getDimensionPixelSize(Styleables.DOT_SIZE, dot.config().getSize()));
        dot.config().setScale(ta.getFloat(Styleables.DOT_SCALE, dot.config().getScale()));
        dot.config().setAlpha(ta.getFloat(Styleables.DOT_ALPHA, dot.config().getAlpha()));
        ta.recycle();
        // FrameLayout skips onDraw by default; clearing this flag makes the Dot paint.
        setWillNotDraw(false);
        // The layout editor preview uses a count of 2.
        if (isInEditMode()) {
            setCount(2);
        }
    }

    public final Dot getDot() {
        return dot;
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are reset on every draw, so the Dot follows size changes without extra hooks.
        dot.setBounds(0, 0, getWidth(), getHeight());
        dot.draw(canvas);
    }

    public final void setCount(int count) {
        dot.config().setCount(count);
        invalidate();
    }

}
