package core.writer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import core.writer.activity.handler.HandlerActivity;
import core.writer.activity.note.NoteActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.MmkvConfigStore;
import unnamed.NoteCacheStore;

/** Shared texts, read aloud and the Wi-Fi link. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void aSharedTextBecomesANoteFileThatOpensOnTheNoteScreen() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "A line from elsewhere");
        ActivityController<HandlerActivity> controller = Robolectric.buildActivity(HandlerActivity.class, send).setup();

        File note = new File(NoteCacheStore.instance.resolveNoteDir(),
                MmkvConfigStore.getConstValue().getNotePrefixNonNull() + "1.txt");
        RecycleBinJobTest.awaitMain(() -> controller.get().isFinishing());
        assertEquals("A line from elsewhere", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(note, opened.getSerializableExtra("file"));
    }
}
