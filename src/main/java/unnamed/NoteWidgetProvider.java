/*
 * Drives a home-screen widget listing note board pages: the constructor fixes the layout, view
 * ids, activity and list service, and the base class reads them back through the getters. For each
 * row, bindItem lets the base bind first and then replaces the preview text with
 * buildPreviewText's result, and createClickIntent opens NoteActivity on that row's page file.
 * bindPlaceholder fills the status view while the board is empty, loaded or still loading. Both
 * update paths end by attaching the three fixed button intents.
 */
package unnamed;

import core.kit.CoreApp;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import core.writer.activity.main.MainActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.provider.notes.NoteBoardWidgetService;

import java.io.File;

public final class NoteWidgetProvider extends ItemProviderBase<PrintOptions> {
    /**
     * The constructor sets these once, and the getters pair them with base-class roles: getRowId
     * returns the status text id and getContainerId returns the title id.
     */
    public final int titleId;
    public final int itemLayoutId;
    public final Class<?> activityClass;
    public final int previewTextId;
    public final int statusTextId;
    public final Class<NoteBoardWidgetService> serviceClass;

    public NoteWidgetProvider() {
        this.titleId = ResourceIds11.widgetTitle;
        this.itemLayoutId = ResourceIds3.widgetItemLayout;
        this.activityClass = NoteActivity.class;
        this.previewTextId = ResourceIds11.widgetPreview;
        this.statusTextId = ResourceIds11.widgetStatus;
        this.serviceClass = NoteBoardWidgetService.class;
    }

    @Override
    public void updateWidget(Context context, ItemWidgetProvider<PrintOptions> binding, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, PrintOptions printOptions) {
        // Only rebinds the three buttons; updateAppWidget runs the base update before doing the
        // same.
        bindClickIntents(remoteViews);
    }

    /**
     * Each button gets its own request code, 20001 to 20003, because PendingIntents whose intents
     * differ only in extras would otherwise match and share one intent.
     */
    public final void bindClickIntents(RemoteViews remoteViews) {
        int targetIndex = 0;
        remoteViews.setOnClickPendingIntent(ResourceIds11.newNoteButton, PendingIntentUtilsKt.createActivityPendingIntent$default(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, null, null, 6, null), targetIndex, 20001, false, 5, null));
        // Differs from the first button only in the argument 1 passed to createIntent$default.
        remoteViews.setOnClickPendingIntent(ResourceIds11.newNoteAltButton, PendingIntentUtilsKt.createActivityPendingIntent$default(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, null, 1, 2, null), targetIndex, 20002, false, 5, null));
        remoteViews.setOnClickPendingIntent(ResourceIds11.openAppButton, PendingIntentUtilsKt.createActivityPendingIntent$default(MainActivity.Companion.createIntent(2), targetIndex, 20003, false, 5, null));
    }

    @Override // unnamed.ItemProviderBase
    public Intent createClickIntent(PrintOptions printOptions, int position, int appWidgetId) {
        // The row's page file is passed into the NoteActivity launch intent.
        File pageFile = printOptions.getPageFile(position);
        return NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, pageFile, null, 4, null);
    }

    @Override
    public int getLayoutId() {
        return this.itemLayoutId;
    }

    /**
     * Returns NoteActivity, the activity class, rather than this provider's own class.
     */
    @Override
    public Class<?> getProviderClass() {
        return this.activityClass;
    }

    @Override
    public Integer getTextViewId() {
        return this.previewTextId;
    }

    @Override
    public int getRowId() {
        return this.statusTextId;
    }

    @Override
    public int getContainerId() {
        return this.titleId;
    }

    @Override
    public void bindItem(Context context, RemoteViews remoteViews, PrintOptions printOptions, int pageIndex, int index) {
        // The base binding runs first, and setTextViewText below writes widgetPreview last, so its
        // text is the one shown.
        super.bindItem(context, remoteViews, printOptions, pageIndex, index);
        File file = printOptions.getPageFile(pageIndex);
        // getFromCache() is passed as withTitle and getEnabled() as withFileName, so these two
        // options decide whether the preview text and the file name appear.
        CharSequence text = buildPreviewText(index, file, printOptions.getFromCache(), printOptions.getEnabled(), printOptions.getFileName(file));
        remoteViews.setTextViewText(ResourceIds11.widgetPreview, text);
    }

    public final CharSequence buildPreviewText(int index, File file, boolean withTitle, boolean withFileName, String fileName) {
        CharSequence text;
        // Falls back to the untitled-note string when there is no file or when readPreview returns
        // null.
        if (file == null || (text = FileDeleter2.readPreview(file)) == null) {
            text = LocaleResourceCache.getCurrentResources().getString(StringIds.untitledNote);
        }
        // The styled text is built only when withFileName is set and fileName is non-empty; otherwise the plain
        // preview is returned.
        if (withFileName && (fileName != null && fileName.length() != 0)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Without withTitle the preview text is dropped, and only the file name goes into the
            // builder.
            if (withTitle) {
                spannableStringBuilder.append(text);
                spannableStringBuilder.append(" ");
            }
            int length = spannableStringBuilder.length();
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the bold does not spread onto fileName appended
            // next. For example, "Hi" gives "Hi " bold over 0..3, and "a.txt" then fills 3..8.
            spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(fileName);
            int length2 = spannableStringBuilder.length();
            // fileName is drawn in opaque gray (0xFF888888) at 80% size.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-7829368), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), length, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Copies the result into an immutable SpannedString so the mutable builder is not
            // handed out.
            return new SpannedString(spannableStringBuilder);
        }
        return text;
    }

    @Override
    public Class<NoteBoardWidgetService> getServiceClass() {
        return this.serviceClass;
    }

    @Override // unnamed.ItemProviderBase
    public void updateAppWidget(Context context, ItemWidgetProvider<PrintOptions> binding, AppWidgetManager appWidgetManager, int appWidgetId, RemoteViews remoteViews, PrintOptions printOptions) {
        super.updateAppWidget(context, binding, appWidgetManager, appWidgetId, remoteViews, printOptions);
        bindClickIntents(remoteViews);
    }

    @Override
    public boolean bindPlaceholder(int appWidgetId, RemoteViews remoteViews, IndexedItem indexedItem) {
        if (super.bindPlaceholder(appWidgetId, remoteViews, indexedItem)) {
            return true;
        }
        // A null item, an item that is not PrintOptions, and the shared default PrintOptions all
        // count as not yet loaded and fall through to the loading status.
        if ((indexedItem instanceof PrintOptions) && indexedItem != PrintOptions.getDefault()) {
            // A loaded board shows the empty-board status when getEmpty is true and the board
            // status otherwise, both written into the status text view that getRowId names.
            if (((PrintOptions) indexedItem).getEmpty()) {
                remoteViews.setTextViewText(getRowId(), CoreApp.Companion.getInstance().getString(StringIds.emptyBoardStatus));
                return true;
            }
            remoteViews.setTextViewText(getRowId(), CoreApp.Companion.getInstance().getString(StringIds.boardStatus));
            return true;
        }
        remoteViews.setTextViewText(getRowId(), CoreApp.Companion.getInstance().getString(StringIds.loadingStatus));
        // Marks item appWidgetId dirty; every path of this method returns true.
        WidgetNoteBoard.INSTANCE.getItems().refreshItem(appWidgetId, true);
        return true;
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), ResourceIds3.widgetLayout);
    }
}
