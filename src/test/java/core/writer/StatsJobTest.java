package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.history.HistoryActivity;
import core.kit.widget.chart.TrendChartView;
import core.kit.widget.state.StateLayout;
import core.writer.db.AppDb;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppDirectories;
import unnamed.Axis;
import unnamed.ChartScaleUtils;
import unnamed.DailyCount;
import unnamed.DateTimeLocationHolder;
import unnamed.EditRecordDaoApi;
import unnamed.EditorEventsProvider;
import unnamed.ExpenseIndexFragment;
import unnamed.FileSnapshot2;
import unnamed.FileWriterFactory;
import unnamed.GetCountTask;
import unnamed.KeyTracker;
import unnamed.StringListAdapter;
import unnamed.WeekCalendarRules;
import unnamed.WordCountFragment;

/** Writing statistics: the texts of the working folder counted each day, shown on the count tab. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobTest {
    @Before
    public void emptyDatabaseAndFolder() throws Exception {
        // The database and the folder outlive a test in this process.
        Thread clear = new Thread(AppDb.instance.getDatabase()::clearAllTables);
        clear.start();
        clear.join();
        for (File file : AppDirectories.INSTANCE.resolveRootDir().listFiles()) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }

    /** The count tab's page: the pages left before it stay in the manager, hidden. */
    private static WordCountFragment countTab(FragmentActivity main) {
        return (WordCountFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(WordCountFragment.class::isInstance).findFirst().get();
    }

    @Test
    public void theCountTabRecordsAndShowsTodaysCount() throws Exception {
        write("one.txt", "Write text\n你好，世界");
        FragmentActivity activity = MainTabsTest.startMain();
        activity.findViewById(R.id.meTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordCountFragment tab = countTab(activity);
        awaitLoad(tab, null);

        // Shown by default: the characters that are no sign (no space, line break or comma).
        assertEquals("13", text(activity, R.id.countValue));
        assertEquals("1", text(activity, R.id.resIdFileCountTxtView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.trendChart).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.histogramChart).getVisibility());
        // The trend chart's last point is today's count, the day before wrote nothing.
        List<PointF> week = ((TrendChartView) activity.findViewById(R.id.trendChart)).getTrendLayer().getPoints();
        assertEquals(13f, week.get(week.size() - 1).y, 0f);
        assertEquals(0f, week.get(week.size() - 2).y, 0f);
        List<DailyCount> rows = run((d, c) -> d.loadEntries(today(), 10, c));
        assertEquals(1, rows.size());
        assertEquals(today(), rows.get(0).getDayStart());
        assertEquals(16, rows.get(0).getCharCount());

        // More text written while the tab is hidden is counted when it shows again; the letters of
        // a unit name (mol) are text, not signs.
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        GetCountTask.Result before = tab.currentStats;
        FileWriterFactory.instance.newTextWriter(new File(AppDirectories.INSTANCE.resolveRootDir(), "one.txt")).write("Write more text, mol");
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        awaitLoad(tab, before);
        assertEquals("16", text(activity, R.id.countValue));
    }

    @Test
    public void theCountViewNamesItsModeAndTheDaysItComparesWith() throws Exception {
        write("one.txt", "Write text");
        FragmentActivity activity = MainTabsTest.startMain();
        activity.findViewById(R.id.meTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WordCountFragment tab = countTab(activity);
        awaitLoad(tab, null);

        // The formatted texts show the values they are given: the category and the mode shown,
        // and the number of days the change is counted against.
        String title = text(activity, R.id.countTitle);
        assertTrue(title, title.startsWith(activity.getString(R.string.textCategory)) && title.endsWith(activity.getString(R.string.count_mode_not_sign_char)));
        String compare = text(activity, R.id.dayCompare);
        assertTrue(compare, compare.contains(String.valueOf(tab.currentStats.getDays())));
    }

    @Test
    public void theCountTabCountsTheTextsInFolders() throws Exception {
        write("Journal/day one.txt", "Dear diary");
        FragmentActivity activity = MainTabsTest.startMain();
        activity.findViewById(R.id.meTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitLoad(countTab(activity), null);

        assertEquals("9", text(activity, R.id.countValue));
        assertEquals("1", text(activity, R.id.resIdFileCountTxtView));
    }

    @Test
    public void theHistoryScreenShowsTheTextTypedAndCounted() throws Exception {
        File file = write("one.txt", "Write");
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class, EditorActivity.Companion.createIntentFromFile(file, null)).setup();
        editor.get().events().requireComponent(EditorEventsProvider.class).getScreen().getContent().getText().append(" text");
        editor.pause();
        // The count tab records the day's texts when it shows.
        FragmentActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.meTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitLoad(countTab(main), null);

        // The drawer's row opens the history.
        main.findViewById(R.id.historyBtn).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.history_list);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertTrue(text(history, R.id.history_name).endsWith("/one.txt"));

        // Its row opens the text's snapshot sheet, which shows the recorded text line by line.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = history.getSupportFragmentManager().getFragments();
        RecyclerView lines = ((ExpenseIndexFragment) shown.get(shown.size() - 1)).getView().findViewById(R.id.recycler_view);
        RecycleBinJobTest.awaitMain(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("Write text", ((StringListAdapter) lines.getAdapter()).getItem(0));
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyState() throws Exception {
        FragmentActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.historyBtn).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StateLayout state = history.findViewById(R.id.item_list);
        RecycleBinJobTest.awaitMain(() -> !state.isRefreshing() && !state.isContentShown());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, history.findViewById(R.id.history_empty).getVisibility());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.history_list)).getAdapter().getItemCount());
    }

    @Test
    public void aTextIsCountedFourWays() throws Exception {
        File file = write("one.txt", "Write text\n你好，世界");

        FileSnapshot2 snapshot = FileSnapshot2.FileSnapshotCompanion.createSnapshot(file, "Write text\n你好，世界");

        assertEquals(16, snapshot.getCharCount());
        assertEquals(4, snapshot.getCjkCount());
        assertEquals(2, snapshot.getLangWordCount());
        assertEquals(13, snapshot.getNotSignCount());
    }

    @Test
    public void aDayCountedTwiceKeepsItsLastCount() throws Exception {
        long day = rules().getDayStart(null, -2);
        run((d, c) -> d.saveEntry(new DailyCount(day, day + 3600000L, 1, 10, 0, 2, 8), c));
        run((d, c) -> d.saveEntry(new DailyCount(day, day + 7200000L, 1, 25, 0, 5, 20), c));

        List<DailyCount> rows = run((d, c) -> d.loadEntries(day, 10, c));

        assertEquals(1, rows.size());
        assertEquals(25, rows.get(0).getCharCount());
    }

    @Test
    public void theWeekFillsDaysWithoutACountFromTheDayBefore() throws Exception {
        long threeDaysAgo = rules().getDayStart(null, -3);
        run((d, c) -> d.saveEntry(new DailyCount(threeDaysAgo, threeDaysAgo + 60000L, 1, 100, 0, 20, 80), c));
        write("a.txt", "Write text");

        GetCountTask.Result week = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                AppDb.instance.getEditRecordDao().sendRequest(new GetCountTask.Params()).exec(Unit.INSTANCE, c));

        assertEquals(100, week.getArray().get(4).getCharCount());
        assertEquals(100, week.getArray().get(5).getCharCount());
        assertEquals(rules().getDayStart(null, -1), week.getArray().get(5).getDayStart());
        assertEquals(10, week.getArray().get(6).getCharCount());
        // Nothing before the first count: the earlier days and the week before are empty.
        assertEquals(0, week.getArray().get(2).getCharCount());
        assertEquals(0, week.getComparison().get(6).getCharCount());
    }

    @Test
    public void countsTakenEitherSideOfMidnightGoToTheirOwnDays() {
        long midnight = today();
        KeyTracker before = new KeyTracker(0);
        before.setStartOffsetValue(midnight - 1);
        KeyTracker after = new KeyTracker(0);
        after.setStartOffsetValue(midnight);

        DailyCount late = new DailyCount();
        late.copyFrom(before);
        DailyCount early = new DailyCount();
        early.copyFrom(after);

        assertEquals(rules().getDayStart(null, -1), late.getDayStart());
        assertEquals(midnight, early.getDayStart());
    }

    @Test
    public void theChartTopCoversTheBestDayInRoundSteps() {
        Axis week = ChartScaleUtils.computeYRange(Arrays.asList(new PointF(0, 300), new PointF(1, 1234)), 4);
        assertEquals(1400f, week.getEnd(), 0f);
        assertEquals(4, week.getSegment());
        // A week without writing still gets a scale, and one day gives no time axis.
        assertEquals(20f, ChartScaleUtils.computeYRange(Collections.emptyList(), 4).getEnd(), 0f);
        assertNull(ChartScaleUtils.computeValueRange(Collections.singletonList(new PointF(0, 5))));
    }

    private static WeekCalendarRules rules() {
        return DateTimeLocationHolder.SHARED.provide().weekRules();
    }

    private static long today() {
        return rules().getDayStart(null, 0);
    }

    private static void awaitLoad(WordCountFragment tab, GetCountTask.Result before) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (tab.currentStats == before && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(AppDirectories.INSTANCE.resolveRootDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private interface DaoCall<R> {
        Object call(EditRecordDaoApi dao, Continuation<? super R> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <R> R run(DaoCall<R> call) throws Exception {
        EditRecordDaoApi dao = AppDb.instance.getDatabase().getEditRecordDao();
        return (R) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.call(dao, (Continuation) c));
    }
}
