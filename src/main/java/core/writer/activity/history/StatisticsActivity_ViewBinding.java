/*
 * Binds the view pager by id to the activity's field and keeps the activity so that unbind can
 * clear that field. Any later unbind call returns early.
 */
package core.writer.activity.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_statistics, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StatisticsActivity target = this.target;
        if (target == null) return;
        this.target = null;
        target.viewPager = null;
    }
}
