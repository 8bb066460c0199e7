/*
 * Drives a home-screen to-do widget. It gives the base item provider its layouts, view ids,
 * provider and RemoteViews service class. It fills each row with an entry's text, icon and color,
 * and builds per-row click intents. updateWidget counts unfinished entries into a styled header
 * and wires the open-note button, while bindPlaceholder shows an active, inactive or loading
 * message.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spanned;
import core.kit.CoreApp;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import core.writer.R;
import core.writer.activity.note.NoteActivity;
import core.writer.provider.todo.TodoWidgetProvider;
import core.writer.provider.todo.TodoWidgetService;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TodoAppWidget extends ItemProviderBase<TrackCursor> {
    /**
     * View ids, layouts and classes are fixed at construction and returned by the getters below.
     */
    public final int containerId;
    public final int rowId;
    public final Class<?> providerClass;
    public final int layoutId;
    public final int textViewId;
    public final Class<TodoWidgetService> serviceClass;

    public TodoAppWidget() {
        this.containerId = R.id.todoList;
        this.rowId = R.id.todoStatus;
        this.providerClass = TodoWidgetProvider.class;
        this.layoutId = R.layout.widget_todo_item;
        this.textViewId = R.id.todoItemText;
        this.serviceClass = TodoWidgetService.class;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public int getContainerId() {
        return this.containerId;
    }

    @Override
    public Class<TodoWidgetService> getServiceClass() {
        return this.serviceClass;
    }

    @Override
    public void bindItem(Context context, RemoteViews remoteViews, TrackCursor cursor, int position, int appWidgetId) {
        context.getClass();
        remoteViews.getClass();
        cursor.getClass();
        // The base binding runs first, so the text, icon and color set below are applied after it.
        super.bindItem(context, remoteViews, cursor, position, appWidgetId);
        List<TodoItem> entries = cursor.getEntries();
        TodoItem item;
        // Entries may be null and the position may lie past the end. getOrNull then yields null,
        // and the row is drawn as an empty unchecked item.
        if (entries != null) {
            item = CollectionsKt.getOrNull(entries, position);
        } else {
            item = null;
        }

        int iconRes;
        // A done item gets the checked icon and the done text color. The icon goes at the start
        // edge, so it moves to the right in right-to-left layouts.
        if (item != null && item.isDone()) {
            iconRes = Drawables.todoChecked;
            remoteViews.setTextViewText(this.textViewId, item.getText());
            remoteViews.setTextViewCompoundDrawablesRelative(this.textViewId, iconRes, 0, 0, 0);
            int doneColor = DeviceInfo2.resolveDimension(context, R.color.todoDoneText);
            remoteViews.setTextColor(this.textViewId, doneColor);
        } else {
            iconRes = Drawables.todoUnchecked;
            String text;
            // A missing item or null text is shown as an empty string.
            if (item == null || (text = item.getText()) == null) {
                text = "";
            }

            remoteViews.setTextViewText(this.textViewId, text);
            remoteViews.setTextViewCompoundDrawablesRelative(this.textViewId, iconRes, 0, 0, 0);
            int colorRes = DeviceInfo2.resolveDimension(context, R.color.todoText);
            remoteViews.setTextColor(this.textViewId, colorRes);
        }

    }

    @Override
    public Class<?> getProviderClass() {
        return this.providerClass;
    }

    @Override
    public boolean bindPlaceholder(int appWidgetId, RemoteViews remoteViews, IndexedItem data) {
        remoteViews.getClass();
        data.getClass();
        // When the base binding returns true, its result stands and nothing else is drawn.
        if (super.bindPlaceholder(appWidgetId, remoteViews, data)) {
            return true;
        } else {
            // Data that is not a cursor, or is the EMPTY cursor, falls to the loading branch. A
            // real cursor only sets the status row to its active or inactive message.
            if (data instanceof TrackCursor && data != TrackCursor.Companion.getEMPTY()) {
                if (((TrackCursor) data).isActive()) {
                    remoteViews.setTextViewText(this.getRowId(), CoreApp.Companion.getInstance().getString(R.string.todoWidgetActive));
                } else {
                    remoteViews.setTextViewText(this.getRowId(), CoreApp.Companion.getInstance().getString(R.string.todoWidgetInactive));
                }

                return true;
            } else {
                // Requests a reload of this widget's items while a loading message is shown. Every
                // branch of this method returns true.
                TodoWidgetHelper.INSTANCE.getItems().refreshItem(appWidgetId, true);
                remoteViews.setTextViewText(this.getRowId(), CoreApp.Companion.getInstance().getString(R.string.todoWidgetLoading));
                return true;
            }
        }
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        context.getClass();
        // The outer widget layout, which differs from the per-item layout returned by getLayoutId.
        return new RemoteViews(context.getPackageName(), R.layout.widget_todo);
    }

    @Override
    public Integer getTextViewId() {
        return this.textViewId;
    }

    @Override
    public Intent createClickIntent(TrackCursor cursor, int position, int appWidgetId) {
        cursor.getClass();
        // Uses the same lookup as bindItem. A null list or an out-of-range position gives no item,
        // and the intent is then sent without the clicked_todo_item extra.
        List<TodoItem> entries = cursor.getEntries();
        TodoItem item;
        if (entries != null) {
            item = CollectionsKt.getOrNull(entries, position);
        } else {
            item = null;
        }

        Intent intent = TodoWidgetHelper.INSTANCE.buildUpdateIntent(appWidgetId);
        // from_click is set on every click intent; the clicked item is attached only when it was
        // found.
        intent.putExtra("from_click", true);
        if (item != null) {
            intent.putExtra("clicked_todo_item", item);
        }

        return intent;
    }

    public final SpannedString buildCountText(int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String remaining = CoreApp.Companion.getInstance().getString(R.string.todoRemaining);
        remaining.getClass();
        // A zero or negative count shows the remaining text alone, with no number.
        if (count <= 0) {
            builder.append((CharSequence) remaining);
        } else {
            builder.append((CharSequence) String.valueOf(count));
            // SPAN_EXCLUSIVE_EXCLUSIVE, so the text
            // appended afterwards does not inherit the spans.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(1.6F), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append((CharSequence) " ");
            builder.append((CharSequence) remaining);
        }

        // Returns an immutable SpannedString holding the builder's text and spans.
        return new SpannedString((CharSequence) builder);
    }

    @Override
    public void bindClick(Context context, ItemWidgetProvider<TrackCursor> provider, AppWidgetManager manager, int appWidgetId, RemoteViews remoteViews, TrackCursor data) {
        context.getClass();
        provider.getClass();
        manager.getClass();
        remoteViews.getClass();
        data.getClass();
        super.bindClick(context, provider, manager, appWidgetId, remoteViews, data);
        // Builds the same note-screen pending intent, with the same arguments, as the active
        // branch of updateWidget.
        PendingIntent clickIntent = PendingIntentUtilsKt.createActivityPendingIntent$default(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, null, null, 6, null), 0, 20001, false, 5, null);
        remoteViews.setOnClickPendingIntent(R.id.todoOpenNote, clickIntent);
    }

    @Override
    public int getRowId() {
        return this.rowId;
    }

    @Override
    public void updateWidget(Context context, ItemWidgetProvider<TrackCursor> provider, AppWidgetManager manager, int appWidgetId, RemoteViews remoteViews, TrackCursor cursor) {
        context.getClass();
        provider.getClass();
        manager.getClass();
        remoteViews.getClass();
        cursor.getClass();
        List<TodoItem> entries = cursor.getEntries();
        int activeCount = 0;
        // Counts the entries that are not done. The negative check catches int overflow past
        // Integer.MAX_VALUE, and throwCountOverflow throws at that point.
        if (entries != null && !entries.isEmpty()) {
            Iterator<TodoItem> iterator = entries.iterator();

            while (iterator.hasNext()) {
                if (!iterator.next().isDone()) {
                    ++activeCount;
                    if (activeCount < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }

        // For example, entries [done, open, open] give activeCount 2, shown as a bold "2" at 1.6x
        // size followed by a space and the remaining text.
        SpannedString countText = this.buildCountText(activeCount);
        remoteViews.setTextViewText(R.id.todoCount, (CharSequence) countText);
        PendingIntent pendingIntent;
        // With an active cursor the note screen opens with no file. With an inactive cursor it
        // opens with the helper's target file, using different launch arguments.
        if (cursor.isActive()) {
            pendingIntent = PendingIntentUtilsKt.createActivityPendingIntent$default(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, null, null, 6, null), 0, 20001, false, 5, null);
            remoteViews.setOnClickPendingIntent(R.id.todoOpenNote, pendingIntent);
        } else {
            File targetFile = TodoWidgetHelper.INSTANCE.getTargetFile();
            pendingIntent = PendingIntentUtilsKt.createActivityPendingIntent$default(NoteActivity.Launcher.createIntent$default(NoteActivity.Companion, NoteLaunchMode.APP_WIDGET, targetFile, null, 4, null), 0, 20004, false, 5, null);
            remoteViews.setOnClickPendingIntent(R.id.todoOpenNote, pendingIntent);
        }

    }
}
