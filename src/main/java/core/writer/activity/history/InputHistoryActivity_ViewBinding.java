/*
 * Finds the ViewPager for InputHistoryActivity by id on construction and releases it on unbind.
 * Unbinding twice throws IllegalStateException, because target is cleared the first time.
 */
package core.writer.activity.history;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import core.writer.R;

public class InputHistoryActivity_ViewBinding implements Unbinder {
    private InputHistoryActivity target;

    public InputHistoryActivity_ViewBinding(InputHistoryActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_inputHistory, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InputHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
