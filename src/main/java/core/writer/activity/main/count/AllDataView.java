/*
 * Layout that takes an edit query result and shows the all-character total as formatted text, plus
 * a three-column chart of CJK characters, language words and other characters. Each call to set
 * fills the views and makes the title and chart visible.
 */
package core.writer.activity.main.count;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import core.base.util.ArrayUtils;
import core.writer.R;
import core.writer.config.prefs.ConfigSection;
import core.writer.db.edit.EditQuery;
import core.writer.util.Toaster;
import core.writer.widget.SimpleColumnChartView;

public class AllDataView extends LinearLayout {
    @BindView TextView titleTxtView;
    @BindView TextView weekCountTxtView;
    @BindView SimpleColumnChartView chartView;

    public AllDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void set(EditQuery.Result result) {
        titleTxtView.setVisibility(VISIBLE);
        // The headline number comes from ALL_CHAR's own counter rather than from adding up the
        // three chart columns.
        long allChar = ConfigSection.ALL_CHAR.getCounter().count(result);
        weekCountTxtView.setText(ArrayUtils.formatNumber((float) allChar));

        // texts and counts are matched by index, with label i naming column i, so the two arrays
        // must change together and keep the same length.
        String[] texts = {Toaster.getInstance().getString(R.string.cjk_characters), Toaster.getInstance().getString(R.string.lang_words), Toaster.getInstance().getString(R.string.other)};
        float[] counts = {
                ConfigSection.CJK.getCounter().count(result),
                ConfigSection.LANG_WORD.getCounter().count(result),
                ConfigSection.NOT_SIGN_CHAR.getCounter().count(result)
        };
        chartView.populate(texts, counts);
        chartView.setVisibility(VISIBLE);
    }
}
