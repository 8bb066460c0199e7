/*
 * Picker dialog over files that takes a name and a chosen file, runs an export task on them, and
 * opens the file passed to onResultSelected in the editor. Options come from a ViewFileSource in
 * the arguments and the initial selection from a FileAttachment. A checkbox mirrors the auto-open
 * flag stored in MmkvConfigStore.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

public final class FilePickerFragment extends OptionPickerFragment<File, File> {

    @Override
    public UseCase<Unit, ChoiceModel<File>> loadOptions(Bundle args) {
        ViewFileSource taker = ViewFileSource.factory.fromBundle(args);
        // If the arguments hold no source, there is no options task.
        return taker != null ? taker.files() : null;
    }

    @Override
    public ChoiceModel<File> loadSelection(Bundle args, Bundle state) {
        return FileAttachment.COMPANION.fromBundle(args);
    }

    @Override
    public void onSelectionReady() {
        super.onSelectionReady();
        
        getCheckBox().setText(ResourceIds10.new_text_option);
        getCheckBox().setChecked(MmkvConfigStore.getThrowValue().getAutoOpenCreatedTxt());
        // The flag is written on each click, so the checkbox state is kept without a confirm step.
        getCheckBox().setOnClickListener((View view) -> {
            MmkvConfigStore.getThrowValue().setAutoOpenCreatedTxt(getCheckBox().isChecked());
        });
    }

    @Override
    public void configureBuilder(DialogBuilder dialog, Bundle args) {
        dialog.getClass();
        super.configureBuilder(dialog, args);
        dialog.setTitleRes(ResourceIds10.new_text_title);
    }

    @Override
    public UseCase<Unit, File> buildResultSource(String targetName, ChoiceModel<File> resultList, int index, File selected) {
        targetName.getClass();
        resultList.getClass();
        // An empty name or no selected file yields no task; otherwise the file and the name go to
        // FileExportAction2.
        if (targetName.length() == 0 || selected == null) return null;
        FileParams mappedSource = new FileParams(selected, targetName);
        return TaskExtKt.simplify(new FileExportAction2(), mappedSource);
    }

    @Override
    public void onResultSelected(String pickerTag, File selected) {
        pickerTag.getClass();
        selected.getClass();
        super.onResultSelected(pickerTag, selected); 
        EditorActivity.Companion.startEditorFromFile(this, selected, null);
    }

    @Override
    public boolean isAcceptable(String pickerId) {
        // The name must pass ViewUtils' text check with default arguments and the base class
        // check.
        return ViewUtils.isValidText$default(pickerId, false, 1, null) && super.isAcceptable(pickerId);
    }
}
