/*
 * Decoration that draws a tab in a fixed resource color. drawTab fills the path from getPath, then
 * paints a rounded rectangle over the top band so the upper corners follow cornerRadius. buildPath
 * starts at y=cornerRadius and closes along the bottom with a row of half-circle scallops.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class TabShape extends BaseDecoration {
    public final RectF rect;
    public final int tabColor;
    public int cornerRadius;
    /**
     * 16 dp converted to pixels and rounded to the nearest whole pixel; a density of 2.0 gives 32.
     */
    public final int sixteenDp = (int) (Dimens.INSTANCE.getDisplay().getDensity()*16 + 0.5f);

    public TabShape() {
        this.tabColor = LocaleResourceCache.getCurrentResources().getColor(ResourceIds24.tabColor);
        this.rect = new RectF();
    }

    @Override
    public void drawTab(Canvas canvas, int w, int h) {
        canvas.getClass();
        this.getPaint().setColor(this.tabColor);
        canvas.drawPath(getPath(w, h), this.getPaint());
        this.rect.set(0.0f, 0.0f, (float) w, (float) (this.cornerRadius * 2));
        canvas.drawRoundRect(this.rect, (float) this.cornerRadius, (float) this.cornerRadius, this.getPaint());
    }

    @Override
    public void buildPath(int width, int height, Path outline) {
        outline.getClass();
        super.buildPath(width, height, outline);
        // The scallop count is width divided by 16 dp, rounded down to an even number. For
        // example, with 32 px per 16 dp and a width of 230, the count is 7, then 6, each about
        // 38.3 px wide. A width under 16 dp gives zero segments and no scallops.
        int segments = width / this.sixteenDp;
        if (segments % 2 != 0) {
            --segments;
        }

        float segmentWidth = (float) width / (float)segments;
        outline.reset();
        outline.moveTo(0.0f, (float) this.cornerRadius);
        outline.lineTo(0.0f, (float) height);

        // scalloped bottom edge made of half circles
        for(int i = 0; i < segments; ++i) {
            this.rect.set((float)i * segmentWidth, (float)height - segmentWidth, (float)(i + 1) * segmentWidth, (float)height);
            outline.arcTo(this.rect, 180.0F, -180.0F);
        }

        outline.lineTo((float)width, (float)this.cornerRadius);
        outline.close();
    }
}
