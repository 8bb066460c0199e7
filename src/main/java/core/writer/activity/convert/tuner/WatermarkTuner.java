/*
 * Once convert data has loaded, paints the watermark configured in AppSettings as the background
 * of the bound watermark view, and only when watermarking is enabled.
 */
package core.writer.activity.convert.tuner;

import android.view.View;

import butterknife.BindView;

import core.writer.R;
import core.writer.task.ReadConvertDataTask;

import app.core.drawable.WatermarkDrawable;
import app.core.settings.AppSettings;
import app.core.ui.convert.ConvertTuner;

public class WatermarkTuner extends ConvertTuner {
    @BindView(R.id.view_convert_watermark)
    public View watermarkView;

    /**
     * A single drawable instance is reused; each data load only updates its watermark.
     */
    public final WatermarkDrawable watermarkDrawable = new WatermarkDrawable();

    public WatermarkTuner() {
        super(R.string.watermark, R.layout.activity_convert_tuners_watermark);
    }

    @Override
    public void onDataLoaded(ReadConvertDataTask.Result wrapper) {
        super.onDataLoaded(wrapper);
        // When watermarking is disabled, the view's background is left untouched.
        if (AppSettings.getWatermarkConfig().isEnabled()) {
            watermarkDrawable.setWatermark(AppSettings.getWatermarkConfig().getWatermark());
            watermarkView.setBackground(watermarkDrawable);
        }
    }
}
