package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import core.writer.activity.handler.HandlerActivity;
import core.writer.activity.main.MainActivity;
import core.writer.activity.message.MessageActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.service.link.LinkService;
import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import unnamed.AppDirectories;
import unnamed.ConnectFragment;
import unnamed.ConnectionSettingsDialog;
import unnamed.EditionMode;
import unnamed.LinkCommand;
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

        RecycleBinJobTest.awaitMain(() -> controller.get().isFinishing());
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        File note = (File) opened.getSerializableExtra("file");
        assertEquals(NoteCacheStore.instance.resolveNoteDir(), note.getParentFile());
        assertEquals("A line from elsewhere", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aTextFileOpenedFromAnotherAppIsImportedUnderItsName() throws Exception {
        File outside = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.md");
        Files.write(outside.toPath(), "Dear editor".getBytes(StandardCharsets.UTF_8));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(outside), "text/plain");
        ActivityController<HandlerActivity> controller = Robolectric.buildActivity(HandlerActivity.class, view).setup();

        RecycleBinJobTest.awaitMain(() -> controller.get().isFinishing());
        File note = (File) shadowOf(controller.get()).getNextStartedActivity().getSerializableExtra("file");
        assertEquals("letter.txt", note.getName());
        assertEquals("Dear editor", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
        note.delete();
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
    public void theLinkListsAndServesTheWorkingFolderUntilItIsStopped() throws Exception {
        File home = AppDirectories.INSTANCE.resolveRootDir();
        home.mkdirs();
        Files.write(new File(home, "draft.txt").toPath(), "Chapter one".getBytes(StandardCharsets.UTF_8));
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        MmkvConfigStore.getReturnValue().setRemoteLinkPort(port);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);

        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class, LinkService.Companion.createIntent(LinkCommand.START)).create().startCommand(0, 1);
        RecycleBinJobTest.awaitMain(() -> LinkService.Companion.getState().getValue().isRunning());
        // Its notification opens the message screen on the link panel.
        android.app.PendingIntent tapped = shadowOf(service.get()).getLastForegroundNotification().contentIntent;
        ActivityController<MessageActivity> message = Robolectric.buildActivity(MessageActivity.class, shadowOf(tapped).getSavedIntent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(message.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConnectFragment));

        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/draft.txt").openConnection();
        assertEquals(200, get.getResponseCode());
        try (InputStream in = get.getInputStream()) {
            assertEquals("Chapter one", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        HttpURLConnection list = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
        assertEquals(200, list.getResponseCode());
        try (InputStream in = list.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("draft.txt"));
        }

        service.withIntent(LinkService.Companion.createStopIntent()).startCommand(0, 2);
        RecycleBinJobTest.awaitMain(() -> !LinkService.Companion.getState().getValue().isRunning());
        try (Socket closed = new Socket()) {
            closed.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 1000);
            fail("the link still serves");
        } catch (ConnectException stopped) {
            // nothing listens on the port any more
        }
    }

    @Test
    public void thePortUserAndPasswordSavedInTheLinkSettingsAreServedAndAWrongPasswordIsRefused() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // The drawer's link panel, its toolbar's link settings item, then the settings dialog.
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.linkBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConnectFragment panel = (ConnectFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConnectFragment).findFirst().get();
        androidx.appcompat.widget.Toolbar bar = panel.getDialog().findViewById(R.id.toolbar);
        assertTrue(bar.getMenu().findItem(R.id.actionConnectionSettings).isVisible());
        assertTrue(bar.getMenu().performIdentifierAction(R.id.actionConnectionSettings, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ConnectionSettingsDialog dialog = (ConnectionSettingsDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConnectionSettingsDialog).findFirst().get();
        android.app.Dialog window = dialog.getDialog();
        ((TextView) window.findViewById(R.id.portEditTxt)).setText(String.valueOf(port));
        ((TextView) window.findViewById(R.id.usernameEditTxt)).setText("writer");
        ((TextView) window.findViewById(R.id.passwordEditTxt)).setText("quill");
        androidx.appcompat.widget.Toolbar toolbar = window.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.actionConfirm, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isAdded());

        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class, LinkService.Companion.createIntent(LinkCommand.START)).create().startCommand(0, 1);
        try {
            RecycleBinJobTest.awaitMain(() -> LinkService.Companion.getState().getValue().isRunning());
            assertEquals(401, request(port, "writer:inkpot"));
            assertEquals(200, request(port, "writer:quill"));
        } finally {
            service.withIntent(LinkService.Companion.createStopIntent()).startCommand(0, 2);
            RecycleBinJobTest.awaitMain(() -> !LinkService.Companion.getState().getValue().isRunning());
            MmkvConfigStore.getReturnValue().setRemoteLinkUsername(null);
            MmkvConfigStore.getReturnValue().setRemoteLinkPassword(null);
        }
    }

    /** Lists the link's root with the given user and password, and gives the answer's status. */
    private static int request(int port, String credentials) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
        get.setRequestProperty("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
        int status = get.getResponseCode();
        get.disconnect();
        return status;
    }

    @Test
    public void theDrawersLinkPanelStartsTheLinkOnlyForAPaidEdition() throws Exception {
        MainActivity main = MainTabsTest.startMain();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        main.findViewById(R.id.linkBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ConnectFragment panel = (ConnectFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConnectFragment).findFirst().get();
        TextView toggle = panel.getDialog().findViewById(R.id.linkToggleBtn);
        // Opened, the panel shows the link's current state: the start button and its message.
        assertEquals(main.getString(R.string.linkStart), toggle.getText().toString());
        assertEquals(main.getString(R.string.link_state_initial),
                ((TextView) panel.getDialog().findViewById(R.id.linkAddressTxt)).getText().toString());

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PurchaseJobTest.closePaywall(main);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        MmkvConfigStore.getReturnValue().setRemoteLinkPort(port);
        ShadowEnvironment.addExternalDir("storage");
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.PRO);
        MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            toggle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            MmkvConfigStore.getReturnValue().setEditionMode(EditionMode.BASE);
            MmkvConfigStore.getReturnValue().getRewardRules().publishState();
        }
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LinkService.class.getName(), start.getComponent().getClassName());
        ServiceController<LinkService> service = Robolectric.buildService(LinkService.class, start).create().startCommand(0, 1);
        RecycleBinJobTest.awaitMain(() -> LinkService.Companion.getState().getValue().isRunning());
        service.withIntent(LinkService.Companion.createStopIntent()).startCommand(0, 2);
        RecycleBinJobTest.awaitMain(() -> !LinkService.Companion.getState().getValue().isRunning());
        main.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
