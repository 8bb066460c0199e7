package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Offers a new text or a new folder in a folder, then opens the dialog that makes it (the ones the
 * book screen's folder menu opens); the listener hears of the text or folder made.
 */
public final class CreateFileDialog {
    public interface Listener {
        void onFileCreated(File file);

        void onFolderCreated(File file);
    }

    public final File dir;
    public Listener listener;
    public final List<ResultListener5> stateListeners = new ArrayList<>();
    public boolean chosen;

    public CreateFileDialog(File dir) {
        this.dir = dir;
    }

    public static CreateFileDialog newInstance(File dir) {
        return new CreateFileDialog(dir);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public CreateFileDialog addStateListener(ResultListener5 stateListener) {
        stateListeners.add(stateListener);
        return this;
    }

    public DialogHolder show(FragmentActivity activity) {
        List<String> choices = List.of(activity.getString(core.writer.R.string.browserNewText), activity.getString(core.writer.R.string.browserNewFolder));
        DialogHolder holder = new DialogBuilder().setItems(choices, choice -> {
            chosen = true;
            open(activity, choices.indexOf(choice) == 0);
            return kotlin.Unit.INSTANCE;
        }).showOrNull(activity);
        if (holder == null) {
            return null;
        }
        Message4 message = new Message4(holder.getDialog());
        for (ResultListener5 stateListener : stateListeners) {
            stateListener.onShown(message);
        }
        holder.getDialog().setOnDismissListener(dialog -> {
            for (ResultListener5 stateListener : stateListeners) {
                if (chosen) {
                    stateListener.onDismissed(message);
                } else {
                    stateListener.onCancelled(message);
                }
            }
        });
        return holder;
    }

    public void open(FragmentActivity activity, boolean text) {
        open(activity, dir, text, file -> {
            if (listener != null) {
                if (text) listener.onFileCreated(file); else listener.onFolderCreated(file);
            }
        });
    }

    /** Opens the dialog that makes a new text (text) or a new folder in dir; made hears of it. */
    public static void open(FragmentActivity activity, File dir, boolean text, Consumer<File> made) {
        android.os.Bundle args = new TargetDirCategory(dir).toBundle();
        if (text) {
            FilePickerFragment dialog = new FilePickerFragment();
            dialog.setArguments(args);
            // Without the auto-open flag: the caller opens the made text itself, once.
            dialog.setCallback(file -> {
                made.accept(file);
                return kotlin.Unit.INSTANCE;
            }).showInActivity(activity);
        } else {
            CacheToggleFragment dialog = new CacheToggleFragment();
            dialog.setArguments(args);
            dialog.setCallback(folder -> {
                made.accept(folder);
                return kotlin.Unit.INSTANCE;
            }).showInActivity(activity);
        }
    }
}
