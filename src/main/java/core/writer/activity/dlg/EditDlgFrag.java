/*
 * A bottom-anchored dialog for editing a text file. onCreate reads the file argument and
 * onViewCreated sets up the toolbar with the input disabled. onActivityCreated then fills the
 * editor from saved instance state, from the "content" argument, or from an async ReadTextTask.
 * originalText doubles as the "loaded" flag: save and tryClose behave differently until it is
 * non-null. Saving runs WriteTextTask and records an EditRecord. On success the result goes to a
 * SaveListener; on failure a backup is written and editing is re-enabled. Closing with unsaved
 * changes first asks for confirmation.
 */
package core.writer.activity.dlg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import core.mate.async.AutoListener;
import core.writer.R;

import app.common.util.callback.Callback;
import app.common.util.io.FileUtil;
import app.core.data.record.EditRecord;
import app.core.data.record.RecordManager;
import app.core.frame.BaseActivity;
import app.core.frame.DialogListener;
import app.core.frame.dialog.BaseDlgFrag;
import app.core.settings.AppSettings;
import app.core.task.ReadTextTask;
import app.core.task.WriteTextTask;
import app.core.ui.dialog.ConfirmDlgFrag;
import app.core.util.DateUtil;
import app.core.util.ToastUtil;

import java.io.File;
import java.nio.charset.Charset;

public class EditDlgFrag extends BaseDlgFrag {

    public File file;
    /**
     * Non-null only while the discard confirmation is showing; it stops a second confirmation from
     * being stacked.
     */
    public BaseDlgFrag discardDialog;
    /**
     * True from the start of a write until its success or failure callback; while set, both save
     * and close requests are ignored.
     */
    public volatile boolean saving;
    public Charset charset;
    /**
     * Text as loaded, compared with the editor to detect changes; null means loading has not
     * finished.
     */
    public String originalText;
    /**
     * Explicit listener; when null, onSaveSuccess looks for one on the activity.
     */
    public SaveListener callback;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.editText_dlg_edit)
    public EditText editText;

    /**
     * Finds the listener in order: the explicit callback, then the activity if it implements
     * SaveListener, then BaseActivity.findCallback. With none found, the dialog still dismisses.
     */
    private void onSaveSuccess(final String writingData, Void o) {
        SaveListener callback = this.callback;
        if (callback == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof SaveListener) {
                callback = (SaveListener) getActivity();
            } else if (activity instanceof BaseActivity) {
                callback = ((BaseActivity) activity).findCallback(SaveListener.class);
            }
        }
        if (callback != null) {
            callback.onSaved(writingData);
        }
        dismiss();
        saving = false;
    }

    private void onSaveFailed(String writingData, Throwable throwable) {
        ToastUtil.getInstance().toast(R.string.failed_to_write_text);
        // Keeps the unsaved text under the file's name so the edit survives the failed write.
        DateUtil.saveBackup(file.getName(), writingData);
        saving = false;
        editText.setEnabled(true);
    }

    private void onTextLoaded(String textData) {
        // A null result is treated as an empty file, which also marks loading as finished.
        originalText = textData != null ? textData : "";
        editText.setEnabled(true);
        editText.setText(originalText);
        editText.requestFocus();
    }

    private void onLoadFailed(Throwable throwable) {
        ToastUtil.getInstance().toast(R.string.unknown);
        dismiss();
    }

    private void onNavigationClick(View nav) {
        tryClose();
    }

    private boolean onDoneMenuClicked(String label, MenuItem item) {
        // The done item is added without an id, so it is matched by its title.
        if (label.contentEquals(item.getTitle())) {
            save();
            return true;
        }
        return false;
    }

    private void dismissOnDiscard(Void aVoid) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_edit;
    }

    @Override
    public boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so while saving or confirming the dialog stays
        // open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return tryClose();
        }
        return super.onDialogKey(dialog, keyCode, event);
    }

    /**
     * Returns true when the request was absorbed: saving is in progress, a confirmation is shown
     * or now opened, or loading is unfinished (in which case it dismisses). It returns false only
     * when there are no changes, or the activity is gone, and it dismisses.
     */
    public boolean tryClose() {
        if (saving) {
            return true;
        }
        if (originalText == null) {
            dismiss();
            return true;
        }
        if (discardDialog != null) {
            return true;
        }
        String editing = editText.getText().toString();
        FragmentActivity activity = getActivity();
        if (!TextUtils.equals(editing, originalText) && activity != null && !activity.isFinishing()) {
            final ConfirmDlgFrag dialog = new ConfirmDlgFrag();
            dialog.setTitle(R.string.exit_without_saving);
            dialog.setMessage(R.string.you_will_lose_all_unsaved_data);
            dialog.setNegativeButton(R.string.cancel);
            dialog.setPositiveButton(R.string.i_would_give_up_these_data, this::dismissOnDiscard);
            dialog.setPositiveColor(android.R.color.holo_red_light);
            // Clears discardDialog only if the dismissed dialog is still the tracked one, so
            // another close can ask again.
            dialog.addDialogListener(new DialogListener() {
                @Override
                public void onDismissed(BaseDlgFrag dlgFrag) {
                    super.onDismissed(dlgFrag);
                    if (dlgFrag == discardDialog) {
                        discardDialog = null;
                    }
                }
            });
            discardDialog = dialog;
            dialog.show(activity);
        } else {
            dismiss();
            return false;
        }
        return true;
    }

    public void save() {
        if (saving) {
            return;
        }
        // Ignored until text has loaded, so an empty or partial editor never overwrites the file.
        if (originalText == null) {
            return;
        }
        final String content = editText.getText().toString();
        if (!TextUtils.equals(content, originalText)) {
            saving = true;
            // The editor is locked while writing; onSaveFailed unlocks it, and success dismisses
            // the dialog.
            editText.setEnabled(false);
            AutoListener listener = new WriteTextTask().newListener().bind(this);
            listener.onSuccess((Callback<Void>) o -> onSaveSuccess(content, o));
            listener.onError((Callback<Throwable>) t -> onSaveFailed(content, t));
            listener.execute(new WriteTextTask.Params[]{new WriteTextTask.Params(file, content, getCharset())});
            // The edit record is saved alongside the write, independent of its outcome.
            RecordManager.getInstance().access(new EditRecord(file, content)).newSaveTask().start();
        } else {
            ToastUtil.getInstance().toast(R.string.data_remains_unchanged);
            dismiss();
        }
    }

    /**
     * Looks up the file's charset in the settings once and caches it, so the read and the write
     * use the same charset.
     */
    public Charset getCharset() {
        if (charset == null) {
            charset = AppSettings.getFileSettings().getCharsetMap().getCharset(file);
        }
        return charset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // prepareWindow runs before super.onCreate.
        prepareWindow();
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        file = (File) (args != null ? args.getSerializable("file") : null);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditDlgFrag_DlgStyle);
        matchParentWidth();
        setWindowAnimations(R.style.WinAnimSlideTopStyle);
        setGravity(Gravity.BOTTOM);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelOnTouchOutside(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both keys are present only if text had loaded before the state was saved, so a restore
        // never starts from a half-loaded editor.
        if (savedInstanceState != null && savedInstanceState.containsKey("now_content") && savedInstanceState.containsKey("origin_content")) {
            originalText = savedInstanceState.getString("origin_content", "");
            String nowContent = savedInstanceState.getString("now_content", "");
            editText.setEnabled(true);
            editText.setText(nowContent);
        } else {
            Bundle args = getArguments();
            // newInstance omits empty content, so an empty string leads to reading the file
            // instead.
            originalText = args != null ? args.getString("content") : null;
            if (originalText == null) {
                AutoListener listener = new ReadTextTask().newListener().bind(this);
                listener.onSuccess((Callback<String>) this::onTextLoaded);
                listener.onError((Callback<Throwable>) this::onLoadFailed);
                listener.execute(new ReadTextTask.Params[]{new ReadTextTask.Params(file, getCharset())});
            } else {
                editText.setEnabled(true);
                editText.setText(originalText);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while loading, so a recreated dialog reloads from arguments or the
        // file.
        if (originalText != null) {
            String content = editText.getText().toString();
            outState.putString("now_content", content);
            outState.putString("origin_content", originalText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        final String done = ToastUtil.getInstance().getString(R.string.done);
        toolbar.getMenu()
                .add(done)
                .setIcon(R.drawable.svg_md_ic_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(i -> onDoneMenuClicked(done, i));
        Bundle args = getArguments();
        String title = args != null ? args.getString("title") : null;
        if (TextUtils.isEmpty(title)) {
            // An empty or missing title falls back to the file's display name.
            title = FileUtil.getDisplayName(file);
        }
        toolbar.setTitle(title);
        // Stays disabled until onActivityCreated or onTextLoaded supplies text.
        editText.setEnabled(false);
    }

    public interface SaveListener {
        void onSaved(String writingData);
    }

    /**
     * Empty title or content are not stored, so the dialog treats them as absent.
     */
    public static EditDlgFrag newInstance(File file, String title, String content) {
        Bundle bundle = new Bundle(3);
        bundle.putSerializable("file", file);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("content", content);
        }

        EditDlgFrag fragment = new EditDlgFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    public EditDlgFrag setCallback(SaveListener callback) {
        this.callback = callback;
        return this;
    }
}
