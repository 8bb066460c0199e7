package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import core.writer.db.AppDb;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.DailyCount;
import unnamed.DateTimeLocationHolder;
import unnamed.EditRecordDaoApi;
import unnamed.GetCountTask;
import unnamed.UseCase;
import unnamed.WeekCalendarRules;

/** Writing statistics: the texts of the working folder counted each day into the database. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StatsJobTest {
    private static final long DAY = 86400000L;

    @Test
    public void textWrittenTodayIsRecordedAsTodaysCount() throws Exception {
        write("book/one.txt", "Write text\n你好，世界");

        GetCountTask.Result week = run(AppDb.instance.getEditRecordDao().sendRequest(new GetCountTask.Params(0, 1, null)));

        DailyCount today = week.getArray().get(6);
        assertEquals(16, today.getCharCount());
        assertEquals(4, today.getCjkCount());
        assertEquals(2, today.getLangWordCount());
        assertEquals(13, today.getNotSignCount());
        assertEquals(rules().getDayStart(null, 0), today.getDayStart());
        List<DailyCount> rows = run(dao(), (d, c) -> d.loadEntries(today.getDayStart(), 10, c));
        assertEquals(1, rows.size());
        assertEquals(16, rows.get(0).getCharCount());
    }

    @Test
    public void aDayCountedTwiceKeepsItsLastCount() throws Exception {
        long day = rules().getDayStart(null, -2);
        run(dao(), (d, c) -> d.saveEntry(new DailyCount(day, day + 3600000L, 1, 10, 0, 2, 8), c));
        run(dao(), (d, c) -> d.saveEntry(new DailyCount(day, day + 7200000L, 1, 25, 0, 5, 20), c));

        List<DailyCount> rows = run(dao(), (d, c) -> d.loadEntries(day, 10, c));

        assertEquals(1, rows.size());
        assertEquals(25, rows.get(0).getCharCount());
    }

    @Test
    public void daysWithoutACountShowTheLastCountBeforeThem() throws Exception {
        long threeDaysAgo = rules().getDayStart(null, -3);
        run(dao(), (d, c) -> d.saveEntry(new DailyCount(threeDaysAgo, threeDaysAgo + 60000L, 1, 100, 0, 20, 80), c));
        write("a.txt", "Write text");

        GetCountTask.Result week = run(AppDb.instance.getEditRecordDao().sendRequest(new GetCountTask.Params(0, 1, null)));

        assertEquals(100, week.getArray().get(3).getCharCount());
        assertEquals(100, week.getArray().get(4).getCharCount());
        assertEquals(100, week.getArray().get(5).getCharCount());
        assertEquals(rules().getDayStart(null, -1), week.getArray().get(5).getDayStart());
        assertEquals(10, week.getArray().get(6).getCharCount());
        // Nothing before the first count: the earlier days are empty.
        assertEquals(0, week.getArray().get(2).getCharCount());
    }

    @Test
    public void anEmptyFolderCountsAnEmptyDay() throws Exception {
        GetCountTask.Result week = run(AppDb.instance.getEditRecordDao().sendRequest(new GetCountTask.Params(0, 1, null)));

        assertEquals(0, week.getArray().get(6).getCharCount());
        assertEquals(0, week.getFileCount());
        assertNotEquals(0, week.getArray().get(6).getDayStart());
    }

    private static WeekCalendarRules rules() {
        return DateTimeLocationHolder.SHARED.provide().weekRules();
    }

    private static EditRecordDaoApi dao() {
        return AppDb.instance.getDatabase().getEditRecordDao();
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static <R> R run(UseCase<Unit, R> useCase) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.exec(Unit.INSTANCE, continuation));
    }

    private interface DaoCall<R> {
        Object call(EditRecordDaoApi dao, kotlin.coroutines.Continuation<? super R> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <R> R run(EditRecordDaoApi dao, DaoCall<R> call) throws Exception {
        return (R) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(dao, (kotlin.coroutines.Continuation) continuation));
    }
}
