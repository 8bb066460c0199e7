package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.github.clans.fab.FloatingActionMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.writer.activity.main.MainActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppDirectories;
import unnamed.CacheToggleFragment;
import unnamed.FragmentProvider;
import unnamed.KeyDispatchHost;
import unnamed.LayoutFragment;
import unnamed.TabFragmentPager;

/**
 * The main screen's tabs: the app starts on them, and its pager shows one page at a time, switches
 * reported, the shown page restored.
 */
@RunWith(RobolectricTestRunner.class)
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
        assertEquals(Arrays.asList(FirstPage.class), pageClasses(activity));
    }

    @Test
    public void theAppStartsOnTheMainTabsAndSwitchesTabs() {
        MainActivity main = startMain();
        assertEquals(Arrays.asList(LayoutFragment.class), pageClasses(main));

        CompoundButton files = main.findViewById(R.id.fileTabBtn);
        files.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(KeyDispatchHost.class), pageClasses(main));
        assertTrue(files.isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.writerTabBtn)).isChecked());
    }

    @Test
    public void theTabBarAndTheRecentFileBarKeepTheirPlaceAcrossTabSwitches() {
        MainActivity main = startMain();
        View tabs = main.findViewById(R.id.tabHolder);
        View recent = main.findViewById(R.id.bookBar);
        int[] tabsAt = at(tabs);
        int[] recentAt = at(recent);
        // The tab bar sits at the bottom of the screen, the recent-file bar right above it.
        assertEquals(main.getWindow().getDecorView().getHeight(), tabsAt[1] + tabs.getHeight());
        assertEquals(tabsAt[1], recentAt[1] + recent.getHeight());

        for (int tab : new int[] {R.id.fileTabBtn, R.id.writerTabBtn, R.id.noteTabBtn, R.id.writerTabBtn}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertArrayEquals(tabsAt, at(tabs));
        }
        assertArrayEquals(recentAt, at(recent));
    }

    @Test
    public void theTabBarSlidesAwayAsTheBookGridScrollsDownAndComesBackAsItScrollsUp() throws Exception {
        for (int i = 0; i < 30; i++) {
            new File(AppDirectories.INSTANCE.resolveRootDir(), "Book " + i).mkdirs();
        }
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.columnView);
        RecycleBinJobTest.awaitMain(() -> grid.getAdapter().getItemCount() > 20);
        View tabs = main.findViewById(R.id.tabHolder);

        grid.scrollBy(0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(tabs.getHeight(), tabs.getTranslationY(), 0f);

        grid.scrollBy(0, -200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, tabs.getTranslationY(), 0f);
    }

    @Test
    public void theFilesPageListsAndCreatesAgainAfterComingBackToIt() throws Exception {
        MainActivity main = startMain();
        for (int tab : new int[] {R.id.fileTabBtn, R.id.writerTabBtn, R.id.fileTabBtn}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        RecyclerView list = main.findViewById(R.id.files_list);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        ViewGroup path = main.findViewById(R.id.linearLayout_frag_file_path_container);
        assertTrue(path.getChildCount() > 0);
        // The path bar stays above the list's first row.
        View pathBar = main.findViewById(R.id.pathBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(at(pathBar)[1] + pathBar.getHeight() <= at(list.getChildAt(0))[1]);

        ((FloatingActionMenu) main.findViewById(R.id.fabMenu)).open(false);
        main.findViewById(R.id.newDirButton).performClick();
        FilesJobTest.awaitDialog(main, CacheToggleFragment.class);
    }

    @Test
    public void theDrawerOpenedWithItsSlideSettlesOpenAtThePanelsWidth() {
        MainActivity main = startMain();
        core.kit.widget.nav.NavigationLayout drawer = main.findViewById(R.id.navigationLayout);
        drawer.getNavigator().applyOpenState(true);
        // Each frame the layout asks its state to move on, as drawing does: the panel slides in
        // through the frames, then settles open.
        boolean slid = false;
        for (int frame = 0; frame < 40 && !drawer.getNavigator().isOpened(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            int offset = drawer.getNavigator().getScrollOffset();
            slid |= offset > 0 && offset < drawer.getNavigator().getFirstChildWidth();
        }
        assertTrue(slid);
        assertTrue(drawer.getNavigator().isOpened());
        assertEquals(drawer.getNavigator().getFirstChildWidth(), drawer.getNavigator().getScrollOffset());
    }

    private static int[] at(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /** The app's start on the main screen: a first start opens the editor on the sample text, the tabs show when it returns. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A new install's start first offers to restore a backup: its skip button, confirmed, goes on without one.
        android.widget.TextView title = main.findViewById(R.id.title);
        if (title != null && title.getText().toString().equals(main.getString(R.string.setupTitle))) {
            main.findViewById(R.id.v1).performClick();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        if (editor != null) {
            shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return main;
    }

    /** The pages that show: a page left stays in the manager, hidden. */
    private static List<Class<?>> pageClasses(FragmentActivity activity) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                pages.add(page.getClass());
            }
        }
        return pages;
    }

    @Test(expected = IllegalStateException.class)
    public void refusesAPageOutsideItsList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabFragmentPager pager = new TabFragmentPager(container(activity).getId(), new FragmentProvider(activity.getSupportFragmentManager()), pages, 0);
        pager.selectFragment(Fragment.class);
    }
}
