package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FragmentProvider;
import unnamed.TabFragmentPager;

/** The main screen's tab pager: one page at a time, switches reported, the shown page restored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainTabsTest {
    public static class FirstPage extends Fragment {
    }

    public static class SecondPage extends Fragment {
    }

    private final Class[] pages = {FirstPage.class, SecondPage.class};

    private static FrameLayout container(FragmentActivity activity) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        return container;
    }

    @Test
    public void switchesPagesAndRestoresTheShownOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int id = container(activity).getId();
        TabFragmentPager pager = new TabFragmentPager(id, new FragmentProvider(activity.getSupportFragmentManager()), pages, 0);
        List<Integer> shown = new ArrayList<>();
        pager.addListener((index, before, after) -> shown.add(index));

        pager.onRestoreInstanceState(null);
        assertTrue(pager.getCurrentFragment() instanceof FirstPage);
        pager.getFragment(1);
        assertTrue(pager.getCurrentFragment() instanceof SecondPage);
        assertEquals(Arrays.asList(0, 1), shown);

        Bundle state = new Bundle();
        pager.onSaveInstanceState(state);
        TabFragmentPager recreated = new TabFragmentPager(id, new FragmentProvider(activity.getSupportFragmentManager()), pages, 0);
        recreated.onRestoreInstanceState(state);
        assertEquals(1, recreated.getCurrentIndex());
    }

    @Test
    public void showsAPageAgainAfterLeavingIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragmentPager pager = new TabFragmentPager(container(activity).getId(), new FragmentProvider(activity.getSupportFragmentManager()), pages, 0);
        pager.onRestoreInstanceState(null);
        pager.getFragment(1);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getFragment(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(pager.getCurrentFragment() instanceof FirstPage);
        assertEquals(Arrays.asList(pager.getCurrentFragment()), activity.getSupportFragmentManager().getFragments());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesAPageOutsideItsList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragmentPager pager = new TabFragmentPager(container(activity).getId(), new FragmentProvider(activity.getSupportFragmentManager()), pages, 0);
        pager.selectFragment(Fragment.class);
    }
}
