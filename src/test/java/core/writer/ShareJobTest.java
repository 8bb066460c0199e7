package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import core.writer.activity.handler.HandlerActivity;
import core.writer.activity.note.NoteActivity;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppDirectories;
import unnamed.HttpServerFactory;
import unnamed.NoteCacheStore;
import unnamed.Server;
import unnamed.WebDavHost;

/** Shared texts, read aloud and the Wi-Fi link. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void aSharedTextBecomesANoteFileThatOpensOnTheNoteScreen() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "A line from elsewhere");
        ActivityController<HandlerActivity> controller = Robolectric.buildActivity(HandlerActivity.class, send).setup();

        RecycleBinJobTest.awaitMain(() -> controller.get().isFinishing());
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        File note = (File) opened.getSerializableExtra("file");
        assertEquals(NoteCacheStore.instance.resolveNoteDir(), note.getParentFile());
        assertEquals("A line from elsewhere", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anEmptySharedTextMakesNoNoteAndSaysSo() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "");
        ActivityController<HandlerActivity> controller = Robolectric.buildActivity(HandlerActivity.class, send).setup();

        RecycleBinJobTest.awaitMain(() -> controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(controller.get().getString(R.string.emptyText), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLinkServerServesAFileOfTheWorkingFolder() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        home.mkdirs();
        Files.write(new File(home, "draft.txt").toPath(), "Chapter one".getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Server server = new HttpServerFactory().request("", new WebDavHost(home, port, null, null));
        server.start();
        try {
            HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/draft.txt").openConnection();
            assertEquals(200, get.getResponseCode());
            try (InputStream in = get.getInputStream()) {
                assertEquals("Chapter one", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            server.stop();
        }
    }
}
