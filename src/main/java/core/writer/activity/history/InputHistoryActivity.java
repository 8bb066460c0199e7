/*
 * Loads the whole input history with InputHistoryQuery off the main thread and shows it as pages
 * in a ViewPager. On success the pager opens at its last page and auto-play begins half a second
 * later. On failure a generic error toast is shown and the activity finishes.
 */
package core.writer.activity.history;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import core.writer.R;
import core.writer.base.BaseActivity;
import core.writer.db.edit.EditDatabase;
import core.writer.db.edit.InputHistoryQuery;
import core.writer.util.MessageUtil;
import core.writer.view.PagerAutoPlayer;

import java.util.List;

/**
 * 此类是历史面板.
 */
public class InputHistoryActivity extends BaseActivity {

    public static final String TAG = "InputHistoryActivity";
    @BindView(R.id.viewPager_inputHistory) ViewPager viewPager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        EditDatabase.getInstance().access(new InputHistoryQuery())
                .async().bindLifecycle((LifecycleOwner) this)
                .onSuccess(this::showHistory)
                .onError(this::showError)
                .start(new Void[0]);
    }

    private void showHistory(List weekSums) {
        InputHistoryAdapter adapter = new InputHistoryAdapter(weekSums);
        // The auto-player is attached before the adapter is set. Its only other reference is the
        // delayed lambda below, which turns it on.
        PagerAutoPlayer autoPlayer = PagerAutoPlayer.attach(viewPager, adapter);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        // Opens on the adapter's final page, which is count minus one.
        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
        // Playing starts 500 ms later through the main handler, after the starting page has
        // already been selected.
        getMainHandler().postDelayed(() -> setAutoPlay(autoPlayer), 500L);
    }

    private static void setAutoPlay(PagerAutoPlayer autoPlayer) {
        autoPlayer.setPlaying(true);
    }

    private void showError(Throwable throwable) {
        MessageUtil.get().toast(R.string.error_unknown);
        finish();
    }
}
