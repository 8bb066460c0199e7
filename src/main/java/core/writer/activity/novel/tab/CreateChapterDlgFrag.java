/*
 * Shows a dialog where the user picks a volume directory from a spinner and types a chapter name,
 * then creates that chapter file inside the chosen directory. newInstance puts the volume list and
 * the preselected index into the arguments, and onBindDialog fills the spinner from them.
 * onConfirm checks the name, appends the configured suffix, creates the file and hands it to the
 * callback set through setCallback. An invalid name or a failed creation only shows a toast.
 */
package core.writer.activity.novel.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import core.common.adapter.ItemAdapter;
import core.common.adapter.ViewHolder;
import core.common.util.FileOps;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.R;
import core.writer.activity.dlg.DialogBuilder;
import core.writer.config.AppConfig;
import core.writer.util.Toaster;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AlertDialog;

/**
 * 创建章节的对话框
 */

public class CreateChapterDlgFrag extends DialogBuilder {
    /**
     * Receives the created chapter file. onConfirm reads it at confirm time, so set it with
     * setCallback before the dialog is confirmed.
     */
    private Callback<File> callback;
    @BindView(R.id.spinner_dlg_createChapter)
    Spinner spinner;
    @BindView(R.id.editText_dlg_createChapter)
    EditText nameEditTxt;

    public static CreateChapterDlgFrag newInstance(List<File> list, int index) {
        // Bundle.putSerializable needs a Serializable value, so any other List is copied into an
        // ArrayList; an ArrayList passed in is stored as it is.
        ArrayList<File> volumes = list instanceof ArrayList ? (ArrayList<File>) list : new ArrayList<>(list);
        Bundle arg = new Bundle(2);
        arg.putSerializable("KEY_VOLUMES", volumes);
        arg.putInt("KEY_VOLUMES_INDEX", index);

        CreateChapterDlgFrag fragment = new CreateChapterDlgFrag();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.create_chapter);
        setPositiveButton(R.string.confirm);
        setNegativeButton(R.string.cancel);
        setLayoutId(R.layout.dlg_createchapter);
    }

    @Override
    protected void onBindDialog(AlertDialog dialog, Bundle savedState) {
        super.onBindDialog(dialog, savedState);
        List<File> volumes = (List<File>) getArguments().getSerializable("KEY_VOLUMES");
        spinner.setAdapter(new ItemAdapter<File>(R.layout.support_simple_spinner_dropdown_item, volumes) {
            @Override
            protected void bindView(ViewHolder holder, int position, File item, int viewType) {
                holder.setText(android.R.id.text1, item.getName());
            }
        });
        // The stored index picks the preselected volume, e.g. index 2 preselects the third
        // directory in the list.
        int index = getArguments().getInt("KEY_VOLUMES_INDEX");
        spinner.setSelection(index);
    }

    @Override
    public void onConfirm() {
        super.onConfirm();
        String name = nameEditTxt.getText().toString();
        File selectedDir = (File) spinner.getSelectedItem();

        // Emptiness is checked first, then the separator, since a name containing the path
        // separator would place the file in a subdirectory instead of directly in the chosen
        // volume.
        if (TextUtils.isEmpty(name)) {
            Toaster.getInstance().show(R.string.name_must_not_be_empty);
            return;
        }
        if (name.contains(File.separator)) {
            Toaster.getInstance().show(R.string.name_can_not_contain_illegal_character);
            return;
        }

        // With a suffix of ".txt", "Chapter 1" becomes "Chapter 1.txt" and "Chapter 1.txt" stays
        // unchanged, so the suffix is never doubled.
        String suffix = AppConfig.getInstance().getSuffix().toString();
        if (!name.endsWith(suffix)) {
            name = name + suffix;
        }

        File chapter = null;
        // An IOException leaves chapter null, and the check below turns that into the failure
        // toast.
        try {
            chapter = FileOps.createFile(new File(selectedDir, name));

        } catch (IOException e) {
            // 忽略
        }

        // isFile is false for a path that is a directory, so only a real file reaches the
        // callback.
        if (chapter != null && chapter.isFile()) {
            CallbackUtils.invoke(callback, chapter);

        } else {
            Toaster.getInstance().show(R.string.failed_to_create_file);
        }


    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public CreateChapterDlgFrag setCallback(Callback<File> callback) {
        this.callback = callback;
        return this;
    }
}
