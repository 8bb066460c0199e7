package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mmkv.MMKV;
import org.robolectric.shadows.ShadowActivity;
import unnamed.RestoreSourceDialog;
import unnamed.SessionManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.auth.api.identity.Identity;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.PublicClientApplication;
import core.writer.activity.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Base64;
import core.writer.activity.backup.BackupActivity;
import core.writer.service.backup.BackupModeCommand;
import core.writer.service.backup.BackupService;
import core.writer.service.backup.BackupTriggerCommand;
import core.writer.util.work.backup.BackupWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.io.FilesKt;
import kotlinx.coroutines.Dispatchers;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActivityLifecycleTracker;
import unnamed.AppDirectories;
import unnamed.AppPreferences2;
import unnamed.LoginDialog;
import unnamed.MainExitGuard;
import unnamed.BackupEntry;
import unnamed.BackupRate;
import unnamed.BackupTrigger;
import unnamed.MmkvConfigStore;
import unnamed.BundleSessionProvider;
import unnamed.ModelHolder2;
import unnamed.StateHolder2;
import unnamed.StorageItem;
import unnamed.WriterBackupHelper;

/** Backup: the working folder goes into an archive through the backup service and comes back from it. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobTest {
    /**
     * The folders and settings are kept across tests in one run: each test starts from empty ones,
     * on a device with shared storage (the backup screen asks whether it may reach it).
     */
    @Before
    public void openSettings() {
        ShadowEnvironment.addExternalDir("storage");
        MmkvConfigStore.getThrowValue().setBackupRate(BackupRate.PER_8_HOURS);
        MmkvConfigStore.getThrowValue().setLastBackupStartTimestamp(0L);
        MmkvConfigStore.getThrowValue().setWebDavLastServer("");
        FilesKt.deleteRecursively(AppDirectories.INSTANCE.getBackupsDir());
        FilesKt.deleteRecursively(AppDirectories.INSTANCE.resolveRootDir());
        AppDirectories.INSTANCE.getBackupsDir().mkdirs();
        AppDirectories.INSTANCE.resolveRootDir().mkdirs();
    }

    /** A kept WebDAV account would have later runs upload to a server that is gone. */
    @After
    public void forgetAccount() {
        MmkvConfigStore.getThrowValue().setWebDavLastServer("");
    }

    @Test
    public void manualBackupOfTheWorkingFolderIsRestored() throws Exception {
        File text = write("novel/chapter 1.txt", "It was a dark night.");
        write("notes.md", "# plot");

        assertTrue(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.MANUAL));
        runService();
        File[] archives = AppDirectories.INSTANCE.getBackupsDir().listFiles();
        assertEquals(1, archives.length);

        Files.write(text.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
        new File(AppDirectories.INSTANCE.resolveRootDir(), "notes.md").delete();
        StorageItem item = new StorageItem(archives[0], archives[0].getName(), archives[0].length());
        assertTrue(BackupModeCommand.BackupModeHelper.startBackupMode(BackupEntry.INTERNAL, item));
        runService();

        assertEquals("It was a dark night.", read("novel/chapter 1.txt"));
        assertEquals("# plot", read("notes.md"));
    }

    @Test
    public void aRestoreThatReachesTheServiceAfterItsQueueDrainedStillRuns() throws Exception {
        write("a.txt", "one");
        assertTrue(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.MANUAL));
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<BackupService> controller =
                Robolectric.buildService(BackupService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        RecycleBinJobTest.awaitMain(() -> shadowOf(controller.get()).isStoppedBySelf());
        File archive = AppDirectories.INSTANCE.getBackupsDir().listFiles()[0];

        // The service has asked to stop but is not yet destroyed when the restore's start arrives.
        write("a.txt", "changed");
        assertTrue(BackupModeCommand.BackupModeHelper.startBackupMode(BackupEntry.INTERNAL,
                new StorageItem(archive, archive.getName(), archive.length())));
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        RecycleBinJobTest.awaitMain(() -> {
            try {
                return read("a.txt").equals("one");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void theBackupScreensLocalTabBacksUpNowListsTheArchiveAndRestoresItOnATap() throws Exception {
        BackupActivity activity = openBackupScreen();
        write("a.txt", "one");
        activity.findViewById(R.id.localTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.backupNowBtn).performClick();
        runService();
        ListView list = activity.findViewById(R.id.backupList);
        RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        write("a.txt", "changed");
        list.performItemClick(null, 0, 0);
        runService();
        assertEquals("one", read("a.txt"));
    }

    @Test
    public void anUnchangedFolderGetsNoSecondArchiveAndADisabledScheduleNone() throws Exception {
        write("a.txt", "one");
        assertTrue(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.MANUAL));
        runService();
        MmkvConfigStore.getThrowValue().setLastBackupStartTimestamp(0L);

        File archive = AppDirectories.INSTANCE.getBackupsDir().listFiles()[0];
        archive.setLastModified(1000L);

        assertTrue(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.SCHEDULE));
        runService();
        assertEquals(1, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
        assertEquals(1000L, archive.lastModified());

        MmkvConfigStore.getThrowValue().setBackupRate(BackupRate.DISABLED);
        assertFalse(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.SCHEDULE));
    }

    @Test
    public void aBackupDeletesTheOldestArchivesPastTheKeptCount() throws Exception {
        File oldest = new File(AppDirectories.INSTANCE.getBackupsDir(), "WriterBackup_1.zip");
        File older = new File(AppDirectories.INSTANCE.getBackupsDir(), "WriterBackup_2.zip");
        Files.write(oldest.toPath(), new byte[]{1});
        Files.write(older.toPath(), new byte[]{2});
        oldest.setLastModified(1000L);
        older.setLastModified(2000L);
        MmkvConfigStore.getThrowValue().setBackupKeepCount(2);
        try {
            write("a.txt", "one");
            assertTrue(BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.MANUAL));
            runService();
            assertEquals(2, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
            assertFalse(oldest.exists());
            assertTrue(older.exists());
        } finally {
            MmkvConfigStore.getThrowValue().setBackupKeepCount(0);
        }
    }

    @Test
    public void theScheduledWorkerIsEnqueuedAndRunsTheSameBackup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup_worker").get().size());

        write("a.txt", "one");
        runWorker();
        assertEquals(1, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
    }

    @Test
    public void theScheduledBackupUploadsItsArchiveToTheKeptWebDavAccountOnceANetworkIsUp() throws Exception {
        File served = Files.createTempDirectory("dav").toFile();
        new File(served, "Writer/Backups").mkdirs();
        HttpServer server = startWebDav(served, "writer", "secret");
        AppPreferences2 settings = keepAccount(server, "secret");
        settings.setLastBackupCloudSuccessTimestamp(0L);
        try {
            write("a.txt", "one");
            runWorker();
            assertEquals(1, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
            assertEquals(0, new File(served, "Writer/Backups").listFiles().length);
            assertEquals(0L, settings.getLastBackupCloudSuccessTimestamp());

            goOnline();
            write("a.txt", "two");
            settings.setLastBackupStartTimestamp(0L);
            runWorker();
            File[] uploaded = new File(served, "Writer/Backups").listFiles();
            assertEquals(1, uploaded.length);
            assertEquals(AppDirectories.INSTANCE.getBackupsDir().listFiles()[0].length(), uploaded[0].length());
            RecycleBinJobTest.awaitMain(() -> settings.getLastBackupCloudSuccessTimestamp() > 0L);
            Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().stream()
                    .filter(n -> RuntimeEnvironment.getApplication().getString(R.string.backupCloudDone).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                    .findFirst().orElseThrow();
            assertEquals(BackupActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUploadTheServerRefusesLeavesTheArchiveLocalAndNoCloudSuccess() throws Exception {
        File served = Files.createTempDirectory("dav").toFile();
        new File(served, "Writer/Backups").mkdirs();
        HttpServer server = startWebDav(served, "writer", "secret");
        AppPreferences2 settings = keepAccount(server, "changed since");
        settings.setLastBackupCloudSuccessTimestamp(0L);
        goOnline();
        try {
            write("a.txt", "one");
            runWorker();
            assertEquals(1, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
            assertEquals(0, new File(served, "Writer/Backups").listFiles().length);
            assertEquals(0L, settings.getLastBackupCloudSuccessTimestamp());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void afterTheStartStepLeavingTheAppBacksItUp() throws Exception {
        write("a.txt", "one");
        // Activities of earlier tests in the run stay counted as resumed.
        ActivityLifecycleTracker.resumedActivities.clear();
        ActivityLifecycleTracker.INSTANCE.attach(RuntimeEnvironment.getApplication());
        WriterBackupHelper.INSTANCE.startBackup();
        Robolectric.buildActivity(Activity.class).setup().pause();

        runService();
        assertEquals(1, AppDirectories.INSTANCE.getBackupsDir().listFiles().length);
    }

    @Test
    public void beforeAndroid12LeavingTheMainScreenAsksForTheExitBackup() throws Exception {
        write("a.txt", "one");
        // Activities of earlier tests in the run stay counted as resumed.
        ActivityLifecycleTracker.resumedActivities.clear();
        ActivityLifecycleTracker.INSTANCE.attach(RuntimeEnvironment.getApplication());
        // What the start of the backups registers before Android 12.
        new MainExitGuard().register();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(null)).setup();
        main.get().finish();
        main.pause();

        boolean exit = false;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            exit |= started.getIntExtra("tracker_reason", 0) == BackupTriggerCommand.TriggerHelper.toCode(BackupTrigger.EXIT);
        }
        assertTrue(exit);
    }

    @Test
    public void anArchiveEntryLeadingOutOfTheWorkingFolderIsNotRestored() throws Exception {
        File archive = new File(AppDirectories.INSTANCE.getBackupsDir(), "evil.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("../outside.txt"));
            zip.write("x".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(BackupModeCommand.BackupModeHelper.startBackupMode(BackupEntry.INTERNAL, new StorageItem(archive, "evil.zip", archive.length())));
        runService();
        assertFalse(new File(AppDirectories.INSTANCE.resolveRootDir().getParentFile(), "outside.txt").exists());
    }

    @Test
    public void restoringAPlaceWithoutAnArchiveStartsNothing() {
        StorageItem missing = new StorageItem(new File("none.zip"), "none.zip", 0L);
        assertFalse(BackupModeCommand.BackupModeHelper.startBackupMode(BackupEntry.INTERNAL, missing));
        assertFalse(BackupModeCommand.BackupModeHelper.startBackupMode(BackupEntry.ONE_DRIVE, missing));
    }

    @Test
    public void aNewInstallsStartOffersARestoreAndRestoresAnArchiveFromThePickedFolder() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        FilesKt.deleteRecursively(folder);
        folder.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "writer_backup.zip")))) {
            zip.putNextEntry(new ZipEntry("novel/chapter 1.txt"));
            zip.write("Kept in a folder.".getBytes(StandardCharsets.UTF_8));
        }
        new File(folder, "notes.txt").createNewFile();
        FolderDocuments.root = folder;
        Robolectric.setupContentProvider(FolderDocuments.class, FolderDocuments.AUTHORITY);
        // A new install: its setup was never done.
        MMKV.mmkvWithID("setup_session").clearAll();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(null)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(main.getString(R.string.setupTitle), ((TextView) main.findViewById(R.id.title)).getText().toString());
        main.findViewById(R.id.Xb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(FolderDocuments.AUTHORITY, FolderDocuments.ROOT));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        RecycleBinJobTest.awaitMain(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(RestoreSourceDialog.class::isInstance));
        RestoreSourceDialog sources = (RestoreSourceDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(RestoreSourceDialog.class::isInstance).findFirst().get();
        RecyclerView rows = sources.requireView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        runService();

        assertEquals("Kept in a folder.", read("novel/chapter 1.txt"));
        assertTrue(SessionManager.getInstance().isSetupFinished());
        assertNull(main.findViewById(R.id.Xb));
    }

    /**
     * A folder of this machine served as a document tree, under the document URIs the system's document
     * providers answer (Robolectric's content resolver queries in the form a DocumentsProvider refuses).
     */
    public static final class FolderDocuments extends ContentProvider {
        static final String AUTHORITY = "core.writer.test.documents";
        static final String ROOT = "picked";
        static File root;

        private static final String[] COLUMNS = {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_FLAGS};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
            if ("children".equals(uri.getLastPathSegment())) {
                for (String name : file(id).list()) {
                    addRow(cursor, id + "/" + name);
                }
            } else {
                addRow(cursor, id);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        private static void addRow(MatrixCursor cursor, String id) {
            File file = file(id);
            String type = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/zip";
            int flags = file.isDirectory() ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE : DocumentsContract.Document.FLAG_SUPPORTS_WRITE;
            Object[] values = {id, file.getName(), type, file.lastModified(), file.length(), flags};
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (int i = 0; i < COLUMNS.length; i++) {
                row.add(COLUMNS[i], values[i]);
            }
        }

        private static File file(String id) {
            return new File(root.getParentFile(), id);
        }
    }

    @Test
    public void theBackupScreenOpensTheTabItsIntentNamesAndSwitchesByItsButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackupActivity.class);
        BackupActivity.Companion.putBackupMode(intent, BackupEntry.INTERNAL);
        ActivityController<BackupActivity> screen = Robolectric.buildActivity(BackupActivity.class, intent).setup();
        BackupActivity activity = screen.get();
        assertTrue(((CompoundButton) activity.findViewById(R.id.localTabBtn)).isChecked());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tabContent) instanceof ModelHolder2);

        // The tab buttons drop clicks within half a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.remoteTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tabContent) instanceof StateHolder2);
        assertFalse(((CompoundButton) activity.findViewById(R.id.localTabBtn)).isChecked());

        Intent cloud = new Intent(activity, BackupActivity.class);
        BackupActivity.Companion.putCommand(cloud, BackupActivity.CMD_GO_CLOUD_TAB);
        screen.newIntent(cloud);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.tabContent) instanceof BundleSessionProvider);
    }

    @Test
    public void theCloudTabSignsInToDriveAndOneDriveOnlyWhenAnAccountIsThere() throws Exception {
        BackupActivity activity = openBackupScreen();
        TextView drive = activity.findViewById(R.id.driveState);
        TextView oneDrive = activity.findViewById(R.id.oneDriveState);
        activity.findViewById(R.id.driveSignInBtn).performClick();
        activity.findViewById(R.id.oneDriveSignInBtn).performClick();
        RecycleBinJobTest.awaitMain(() -> drive.length() > 0 && oneDrive.length() > 0);
        assertEquals(activity.getString(R.string.loginFailed), drive.getText().toString());
        assertEquals(activity.getString(R.string.loginFailed), oneDrive.getText().toString());

        IAccount account = () -> "https://login.microsoftonline.com/common";
        Identity.signInForTest("drive-token", "https://www.googleapis.com/auth/drive.file");
        PublicClientApplication.signInForTest(new IAuthenticationResult() {
            public String getAccessToken() { return "one-drive-token"; }
            public IAccount getAccount() { return account; }
            public String[] getScope() { return new String[]{"User.Read"}; }
        });
        try {
            drive.setText("");
            oneDrive.setText("");
            activity.findViewById(R.id.driveSignInBtn).performClick();
            activity.findViewById(R.id.oneDriveSignInBtn).performClick();
            RecycleBinJobTest.awaitMain(() -> drive.length() > 0 && oneDrive.length() > 0);
            assertEquals(activity.getString(R.string.signedIn), drive.getText().toString());
            assertEquals(activity.getString(R.string.signedIn), oneDrive.getText().toString());
        } finally {
            Identity.signInForTest(null);
            PublicClientApplication.signInForTest(null);
        }
    }

    @Test
    public void theWebDavTabsBackupWithoutAKeptAccountOpensTheLoginAndStartsNoBackup() {
        BackupActivity activity = openBackupScreen();
        activity.findViewById(R.id.remoteTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.webDavBackupBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("login_dlg") instanceof LoginDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void theWebDavTabLogsInWithTheTypedAccountBacksUpToItListsAndRestores() throws Exception {
        File served = Files.createTempDirectory("dav").toFile();
        HttpServer server = startWebDav(served, "writer", "secret");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dav";
        AppPreferences2 settings = MmkvConfigStore.getThrowValue();
        try {
            BackupActivity activity = openBackupScreen();
            activity.findViewById(R.id.remoteTabBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            goOnline();
            activity.findViewById(R.id.webDavLoginBtn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View form = ((LoginDialog) activity.getSupportFragmentManager().findFragmentByTag("login_dlg")).requireView();
            ((EditText) form.findViewById(R.id.serverTxt)).setText(url);
            ((EditText) form.findViewById(R.id.usernameTxt)).setText("writer");
            ((EditText) form.findViewById(R.id.passwordTxt)).setText("wrong");
            form.findViewById(R.id.loginBtn).performClick();
            RecycleBinJobTest.awaitMain(() -> ((TextInputLayout) form.findViewById(R.id.passwordLayout)).getError() != null);
            assertNotEquals(url, settings.getWebDavLastServer());

            ((EditText) form.findViewById(R.id.passwordTxt)).setText("secret");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            form.findViewById(R.id.loginBtn).performClick();
            RecycleBinJobTest.awaitMain(() -> url.equals(settings.getWebDavLastServer()));
            assertTrue(new File(served, "Writer/Backups").isDirectory());

            write("a.txt", "one");
            activity.findViewById(R.id.webDavBackupBtn).performClick();
            runService();
            ListView list = activity.findViewById(R.id.webDavList);
            RecycleBinJobTest.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

            write("a.txt", "changed");
            list.performItemClick(null, 0, 0);
            runService();
            assertEquals("one", read("a.txt"));
        } finally {
            server.stop(0);
        }
    }

    /** A small WebDAV server on 127.0.0.1 over a folder: PROPFIND, MKCOL, PUT and GET under /dav, behind one account. */
    private static HttpServer startWebDav(File root, String user, String password) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server.createContext("/dav", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath().substring(4));
            byte[] sent = exchange.getRequestBody().readAllBytes();
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, null);
            } else if (exchange.getRequestMethod().equals("PROPFIND")) {
                if (!file.exists()) {
                    reply(exchange, 404, null);
                    return;
                }
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">");
                File[] children = "1".equals(exchange.getRequestHeaders().getFirst("Depth")) && file.isDirectory() ? file.listFiles() : new File[0];
                for (File entry : kotlin.collections.ArraysKt.plus(new File[]{file}, children)) {
                    String href = "/dav/" + root.toPath().relativize(entry.toPath()).toString().replace('\\', '/') + (entry.isDirectory() ? "/" : "");
                    xml.append("<d:response><d:href>").append(href.replace("//", "/")).append("</d:href><d:propstat><d:prop>")
                            .append(entry.isDirectory() ? "<d:resourcetype><d:collection/></d:resourcetype>" : "<d:getcontenttype>application/zip</d:getcontenttype><d:getcontentlength>" + entry.length() + "</d:getcontentlength>")
                            .append("</d:prop></d:propstat></d:response>");
                }
                reply(exchange, 207, xml.append("</d:multistatus>").toString().getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("MKCOL")) {
                reply(exchange, file.mkdirs() ? 201 : 405, null);
            } else if (exchange.getRequestMethod().equals("PUT")) {
                Files.write(file.toPath(), sent);
                reply(exchange, 201, null);
            } else {
                reply(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : null);
            }
        });
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Opens the backup screen through the main screen's drawer row, past the start's own backup requests. */
    private static BackupActivity openBackupScreen() {
        MainActivity main = MainTabsTest.startMain();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) { }
        main.findViewById(R.id.backupBtn).performClick();
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The tab buttons drop clicks within half a second of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Keeps the server's account in the settings as the WebDAV login does, with this password. */
    private static AppPreferences2 keepAccount(HttpServer server, String password) {
        AppPreferences2 settings = MmkvConfigStore.getThrowValue();
        settings.setWebDavLastServer("http://127.0.0.1:" + server.getAddress().getPort() + "/dav");
        settings.setWebDavLastAccount("writer");
        settings.setWebDavLastPassword(password);
        settings.setWebDavLastPath("Writer/Backups");
        return settings;
    }

    /** The active network reaches the internet from now on. */
    static void goOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** Runs the scheduled backup worker once and waits for its success. */
    private static void runWorker() throws Exception {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, Dispatchers.getDefault(), null, null, null, null);
        ListenableFuture<ListenableWorker.Result> work = new BackupWorker(RuntimeEnvironment.getApplication(), params).startWork();
        RecycleBinJobTest.awaitMain(work::isDone);
        assertEquals(ListenableWorker.Result.success(), work.get());
    }

    /** Runs the service for the intent the last request started, until its commands are done. */
    private static void runService() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        BackupService service = Robolectric.buildService(BackupService.class, intent).create().startCommand(0, 1).get();
        RecycleBinJobTest.awaitMain(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static File write(String path, String text) throws Exception {
        File file = new File(AppDirectories.INSTANCE.resolveRootDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(AppDirectories.INSTANCE.resolveRootDir(), path).toPath()), StandardCharsets.UTF_8);
    }
}
