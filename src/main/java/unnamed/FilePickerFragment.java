package unnamed;

import android.os.Bundle;
import android.view.View;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class FilePickerFragment extends OptionPickerFragment<File, File> {

    @Override
    public Flow2<Status, ResultList<File>> loadOptions(Bundle args) {
        // Without a taker in args there are no options, and null is returned.
        FileCategoryTaker taker = FileCategoryTaker.FACTORY.fromBundle(args);
        return taker != null ? taker.getFileCategories() : null;
    }

    @Override
    public ResultList<File> loadSelection(Bundle args, Bundle state) {
        return FileCategory.FACTORY.fromBundle(args);
    }

    @Override
    public void onSelectionReady() {
        super.onSelectionReady();
        
        // The checkbox shows the saved setting, and each click writes its state back.
        getCheckBox2().setText(Constants.pickerOptionLabel);
        getCheckBox2().setChecked(AppSettings.getThrowValue().isPickerOptionEnabled());
        getCheckBox2().setOnClickListener((View view) -> {
            AppSettings.getThrowValue().setPickerOptionEnabled(getCheckBox2().isChecked());
        });
    }

    @Override
    public void onDialogCreated(DialogBuilder dialog, Bundle args) {
        dialog.getClass();
        super.onDialogCreated(dialog, args);
        dialog.setTitleRes(Constants.pickerTitle);
    }

    @Override
    public Flow2<Status, File> buildResultSource(String targetName, ResultList<File> resultList, int index, File selected) {
        // These calls throw at once on a null name or list.
        targetName.getClass();
        resultList.getClass();
        // An empty name or no selection yields no result source.
        if (targetName.length() == 0 || selected == null) return null;
        CreateFileSource mappedSource = new CreateFileSource(selected, targetName);
        FileExportAction2 action = new FileExportAction2();
        return Pipelines.simplify(action, mappedSource);
    }

    @Override
    public void onResultSelected(String pickerTag, File selected) {
        pickerTag.getClass();
        selected.getClass();
        super.onResultSelected(pickerTag, selected); 
                  // Mask 4 marks the null argument as omitted, so its default applies.
                  EditorActivity.Companion.startEditorFromFileDefault(EditorActivity.Companion, this, selected, null, 4, null);
    }

    @Override
    public boolean isNameValid(String pickerId) {
        // Mask 1 leaves the false flag at its default; the name must also pass the superclass
        // check.
        return FileNames.isValidNameDefault(pickerId, false, 1, null) && super.isNameValid(pickerId);
    }
}
