package core.writer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import core.writer.activity.read.ReadActivity;
import core.writer.activity.recyclebin.RecycleBinActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Export, read mode, Markdown preview and print. */
@RunWith(RobolectricTestRunner.class)
public class ExportJobTest {
    @Test
    public void readModeListsTheTextLineByLine() throws Exception {
        File text = write("story.txt", "First line.\nSecond line.\nThird line.");
        RecycleBinActivity from = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        ReadActivity.start(from, text);
        Intent intent = shadowOf(from).getNextStartedActivity();

        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        RecyclerView lines = read.findViewById(R.id.recyclerView);
        RecycleBinJobTest.awaitMain(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);

        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 2000);
        assertEquals("Second line.", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
