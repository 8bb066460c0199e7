/*
 * Chart view that draws only once it is marked ready, combining the parent's drawing check with a
 * ready flag that starts false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ReadyWidgetView extends LayeredChartView {
    public boolean ready;

    public abstract PointSnapSelector getDataLayer();

    @Override
    public boolean isDrawingEnabled() {
        return super.isDrawingEnabled() && this.ready;
    }

    public final boolean getReady() {
        return this.ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public ReadyWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
