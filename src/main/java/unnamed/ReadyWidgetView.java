package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ReadyWidgetView extends ChartView {
    public boolean ready;

    public abstract MultiPointHandler getDataLayer();

    /**
     * The chart stays disabled until setReady(true), whatever the parent returns.
     */
    @Override
    public boolean isChartEnabled() {
        return super.isChartEnabled() && this.ready;
    }

    public final boolean getReady() {
        return this.ready;
    }

    public final void setReady(boolean z) {
        this.ready = z;
    }

    public ReadyWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
