package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import core.writer.provider.notes.NoteBoardWidgetProvider;
import core.writer.provider.notes.NoteBoardWidgetService;
import core.writer.provider.todo.TodoWidgetProvider;
import core.writer.provider.todo.TodoWidgetService;
import java.io.File;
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
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActivityLifecycleTracker;
import unnamed.BaseScreen2;
import unnamed.MmkvConfigStore;
import unnamed.NoteCacheStore;
import unnamed.NotesWidget;
import unnamed.SettingsHostFragment;
import unnamed.TodoWidget;
import unnamed.TodoWidgetHelper;

/** The note board and todo widgets' settings screens: the launcher starts the one the widget info names when the widget is added; what is chosen there is stored for that widget and shapes its next update. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.LEGACY)
public class WidgetSettingsJobTest {
    private int added;
    private Class<?> provider;

    @Before
    public void startApp() {
        shadowOf(Looper.getMainLooper()).idle();
        // Initiator attaches the screen tracker once per process, to the first test's App: this test's App gets it too.
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityLifecycleTracker.INSTANCE);
        ActivityLifecycleTracker.INSTANCE.attach(RuntimeEnvironment.getApplication());
        ActivityLifecycleTracker.resumedActivities.clear();
        kotlin.io.FilesKt.deleteRecursively(NoteCacheStore.instance.resolveNoteDir());
    }

    /** The notes, the todos and the widgets' settings outlive a test in this process: they go. */
    @After
    public void removeNotes() {
        kotlin.io.FilesKt.deleteRecursively(NoteCacheStore.instance.resolveNoteDir());
        TodoWidgetHelper.INSTANCE.getTargetFile().delete();
        // The widget is removed as the launcher removes it; the note board's provider leaves its settings.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(RuntimeEnvironment.getApplication(), provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, added));
        shadowOf(Looper.getMainLooper()).idle();
        MmkvConfigStore.getConstValue().widgetFor(added).close();
    }

    @Test
    public void addingATodoWidgetOpensItsSettingsWhoseQuantityAndDoneChoiceShapeItsRows() throws Exception {
        StringBuilder todos = new StringBuilder("- [x] Post the letter\n");
        for (int i = 1; i <= 24; i++) todos.append("- [ ] Todo ").append(i).append('\n');
        File file = TodoWidgetHelper.INSTANCE.getTargetFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), todos.toString().getBytes(StandardCharsets.UTF_8));

        ShadowLooper.pauseMainLooper();
        int widget = addWidget(TodoWidgetProvider.class, R.layout.widget_todo);
        ActivityController<? extends Activity> screen = startConfigure(TodoWidgetProvider.class, widget);
        BaseScreen2 page = page(screen.get());
        assertEquals(unnamed.SwitchSection.class, page.getClass());

        SettingsJobTest.clickRow(page, R.string.countPreference);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsJobTest.clickRow(page, R.string.toggle_preference);
        close(screen);

        TodoWidget settings = MmkvConfigStore.getConstValue().getWidget(widget);
        assertEquals(20, (int) settings.getQuantity());
        assertTrue(settings.getShowDone());
        // The next update: twenty rows, the done todo among them.
        RecycleBinJobTest.awaitMain(() -> NotesJobTest.rows(Robolectric.setupService(TodoWidgetService.class), widget, R.id.todoItemText).size() == 20);
        assertEquals("Post the letter", NotesJobTest.rows(Robolectric.setupService(TodoWidgetService.class), widget, R.id.todoItemText).get(0));
    }

    @Test
    public void aNoteBoardWidgetsSettingsStoreItsTitlePreviewAndQuantityForItsRows() throws Exception {
        File dir = NoteCacheStore.instance.resolveNoteDir();
        dir.mkdirs();
        for (int i = 1; i <= 12; i++) {
            File note = new File(dir, MmkvConfigStore.getConstValue().getNotePrefixNonNull() + i + ".txt");
            Files.write(note.toPath(), ("Note " + i).getBytes(StandardCharsets.UTF_8));
            note.setLastModified(1_000_000L * i);
        }

        ShadowLooper.pauseMainLooper();
        int widget = addWidget(NoteBoardWidgetProvider.class, R.layout.widget_note_board);
        ActivityController<? extends Activity> screen = startConfigure(NoteBoardWidgetProvider.class, widget);
        BaseScreen2 page = page(screen.get());
        SettingsJobTest.clickRow(page, R.string.showTitlePreference);
        SettingsJobTest.clickRow(page, R.string.previewPreference);
        SettingsJobTest.clickRow(page, R.string.quantityPreference);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        close(screen);

        NotesWidget settings = MmkvConfigStore.getConstValue().widgetFor(widget);
        assertTrue(settings.getShowTitle());
        assertFalse(settings.getPreview());
        assertEquals(20, (int) settings.getQuantity());
        // All twelve notes show (ten by default), newest first, as their plain text without a preview.
        RecycleBinJobTest.awaitMain(() -> NotesJobTest.rows(Robolectric.setupService(NoteBoardWidgetService.class), widget, R.id.widgetPreview).size() == 12);
        assertEquals("Note 12", NotesJobTest.rows(Robolectric.setupService(NoteBoardWidgetService.class), widget, R.id.widgetPreview).get(0));
    }

    private int addWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        added = widgets.createWidget(provider, layout);
        this.provider = provider;
        return added;
    }

    /** Starts the settings screen that the provider's widget info names, as the launcher does for a widget being added. */
    private static ActivityController<? extends Activity> startConfigure(Class<?> provider, int widget) throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo receiver = packages.getReceiverInfo(new ComponentName(RuntimeEnvironment.getApplication(), provider), PackageManager.GET_META_DATA);
        String configure = null;
        try (XmlResourceParser info = RuntimeEnvironment.getApplication().getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))) {
            while (info.next() != XmlResourceParser.START_TAG) { }
            configure = info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(RuntimeEnvironment.getApplication(), configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        assertEquals(configure, packages.resolveActivity(intent, 0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(configure);
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The settings page in the screen's sheet. */
    private static BaseScreen2 page(Activity screen) {
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsHostFragment) return (BaseScreen2) ((SettingsHostFragment) fragment).getSettingsFragment();
        }
        throw new AssertionError("no settings sheet");
    }

    /**
     * Closes the settings sheet: the screen stores the choices and finishes with RESULT_OK. It then
     * leaves the foreground, as a finished screen does, and the app refreshes its widgets.
     */
    private static void close(ActivityController<? extends Activity> screen) {
        for (Fragment fragment : ((androidx.fragment.app.FragmentActivity) screen.get()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsHostFragment) ((SettingsHostFragment) fragment).dismissInternal();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
