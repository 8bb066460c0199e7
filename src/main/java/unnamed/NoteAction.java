package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import core.kit.CoreApp;

/**
 * The notes' launcher shortcuts (the notes settings page's rows): a new note, and a new note from
 * the clipboard. Each is pinned under its own name, labelled with its row's title.
 */
public enum NoteAction implements IntentChecker {
    NEW_NOTE(StringIds.newNote),
    PASTE_CLIPBOARD(StringIds.pasteClipboard);

    public final int labelRes;

    NoteAction(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public Boolean resolve(Intent intent) {
        Context context = CoreApp.Companion.getInstance();
        // A shortcut's intent needs an action.
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, name())
                .setShortLabel(context.getString(labelRes))
                .setIcon(IconCompat.createWithResource(context, DrawableIds2.noteShortcutIcon))
                .setIntent(intent)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
