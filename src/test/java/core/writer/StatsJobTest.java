package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.PointF;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.Axis;
import unnamed.ChartScaleUtils;
import unnamed.DailyCount;
import unnamed.DateTimeLocationHolder;
import unnamed.FileSnapshot2;
import unnamed.KeyTracker;
import unnamed.WeekCalendarRules;

/** Writing statistics: the texts of the working folder counted each day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatsJobTest {
    @Test
    public void aTextIsRecordedWithItsFourCounts() throws Exception {
        File file = write("book/one.txt", "Write text\n你好，世界");

        FileSnapshot2 snapshot = FileSnapshot2.FileSnapshotCompanion.createSnapshot(file, "Write text\n你好，世界");

        assertEquals(16, snapshot.getCharCount());
        assertEquals(4, snapshot.getCjkCount());
        assertEquals(2, snapshot.getLangWordCount());
        // Neither the space, the line break nor the comma counts.
        assertEquals(13, snapshot.getNotSignCount());
        assertEquals(FileSnapshot2.FileSnapshotCompanion.fileSnapshotId(file), snapshot.getId());
        assertEquals("Write text\n你好，世界", snapshot.content(true));
    }

    @Test
    public void countsTakenEitherSideOfMidnightGoToTheirOwnDays() {
        long midnight = rules().getDayStart(null, 0);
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
        assertEquals(midnight - 1, late.getTimestamp());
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

    private static File write(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
