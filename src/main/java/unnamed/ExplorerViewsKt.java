/*
 * Extension-style helpers configure a StatusRowView's layout, its two text slots and its panel.
 * Child index 2 is the primary text slot, 3 is the secondary slot and 4 is the panel. showModified
 * and showFileInfo fill text from a File. setPrimaryText and setSecondaryText share the same show,
 * hide and skip rules.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class ExplorerViewsKt {
    public static final void setFullWidthLayout(StatusRowView view$receiver) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view$receiver.getRoot().setLayoutParams(params);
    }

    public static final void showModified(StatusRowView view$receiver, FormatStyle style, File file) {
        // File.lastModified returns 0 for a missing file, and that 0 is what gets formatted.
        setSecondaryText(view$receiver, TimeFormatter.formatRelative$default(file.lastModified(), style, true, false, 4, null));
    }

    public static final void setPanelActive(StatusRowView view$receiver, boolean active) {
        // When deactivating a panel that was never prepared, nothing is shown, so preparing it is
        // skipped.
        if (!active) {
            if (!view$receiver.getCommon().isPrepared()) {
                return;
            }
        }
        view$receiver.getCommon().prepare();
        View panel = view$receiver.getChildAt(4);
        // The panel is focusable only while inactive.
        panel.setVisibility(active ? View.VISIBLE : View.GONE);
        panel.setFocusable(!active);
        SelectionCallback.Holder callbackHolder = SelectionCallback.DEFAULT;
        Object v = panel.getTag(ViewIds4.buttonOk);
        // The tag may hold any object. Only a ViewAttachTracker gets its enabled state synced to
        // active.
        if (!(v instanceof ViewAttachTracker)) v = null;
        ViewAttachTracker touchListener = (ViewAttachTracker) v;
        if (touchListener != null) touchListener.setEnabled(active);
    }

    public static final void showFileInfo(StatusRowView view$receiver, File file, Integer tintColor) {
        SpannedTextHelper textHelper = view$receiver.getCommon().getTextHelper();
        if (tintColor != null) {
            textHelper.setTint(AppContext2.getInstance().resolveColor(tintColor));
        }
        textHelper.setText(FileUtils3.describeFile(file));
    }

    public static void showFileInfo$default(StatusRowView view, File file, Integer tintColor, int mask, Object unused) {
        // Bit 2 of the mask marks tintColor as omitted. Example: mask 2 makes the call untinted
        // even if a color was passed.
        if ((mask & 2) != 0) {
            tintColor = null;
        }

        showFileInfo(view, file, tintColor);
    }

    public static final void setPrimaryText(StatusRowView view$receiver, CharSequence text) {
        Integer visibility = view$receiver.getChildVisibility(2);
        // A slot that is not shown stays untouched when the new text is null or empty. Visible
        // slots are hidden by empty text, and non-empty text makes the slot visible.
        if ((visibility == null || visibility != View.VISIBLE) && (text == null || text.length() == 0)) {
            return;
        }
        TextView textView = view$receiver.getTextView(2);
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    public static final void setSecondaryText(StatusRowView view$receiver, CharSequence text) {
        Integer visibility = view$receiver.getChildVisibility(3);
        // Same rule as setPrimaryText, applied to the secondary slot at index 3.
        if ((visibility == null || visibility != View.VISIBLE) && (text == null || text.length() == 0)) {
            return;
        }
        TextView textView = view$receiver.getTextView(3);
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }
}
