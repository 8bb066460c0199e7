/*
 * Dialog that asks for a name and creates a directory under the chosen parent, then opens a file
 * picker on the new directory. Options come from a ViewFileSource read from the arguments, and the
 * preselection comes from a FileAttachment. A check box mirrors a stored preference and writes it
 * back on every click. A name is accepted only if it is valid text and the base class also accepts
 * it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.io.File;
import kotlin.Unit;

public final class CacheToggleFragment extends OptionPickerFragment<File, File> {
   /**
    * Writes the box's new checked state straight to the persistent store, so the choice survives
    * without a confirm step.
    */
   public static void onToggleClicked(CacheToggleFragment fragment, View view) {
      MmkvConfigStore.getThrowValue().setCreateTextAfterward(fragment.getCheckBox().isChecked());
   }

   @Override
   public UseCase<Unit, ChoiceModel<File>> loadOptions(Bundle bundle) {
      ViewFileSource source = ViewFileSource.factory.fromBundle(bundle);
      if (source != null) {
         return source.files();
      }

      // Null when the arguments hold no ViewFileSource.
      return null;
   }

   @Override
   public ChoiceModel<File> loadSelection(Bundle arguments, Bundle savedState) {
      return FileAttachment.COMPANION.fromBundle(arguments);
   }

   @Override
   public void onSelectionReady() {
      super.onSelectionReady();
      this.getCheckBox().setText(ResourceIds10.new_folder_option);
      // The box is set from the stored value before the click listener is attached, so this
      // initial set writes nothing back.
      this.getCheckBox().setChecked(MmkvConfigStore.getThrowValue().getCreateTextAfterward());
      this.getCheckBox().setOnClickListener(view -> onToggleClicked(this, view));
   }

   @Override
   public void configureBuilder(DialogBuilder builder, Bundle bundle) {
      super.configureBuilder(builder, bundle);
      builder.setTitleRes(ResourceIds10.new_folder_title);
   }

   @Override
   public UseCase<Unit, File> buildResultSource(String name, ChoiceModel<File> options, int position, File parent) {
      // An empty name or no chosen parent yields no result source, so nothing is created.
      if (name.length() != 0 && parent != null) {
         FileParams params = new FileParams(parent, name);
         return TaskExtKt.simplify(new DirectoryCreator(), params);
      }

      return null;
   }

   @Override
   public void onResultSelected(String name, File directory) {
      super.onResultSelected(name, directory);
      Bundle args = (new TargetDirCategory(directory)).toBundle();
      FilePickerFragment dialog = new FilePickerFragment();
      Bundle arguments = dialog.getArguments();
      // Adds to existing arguments if there are any. Otherwise the arguments are set only while
      // the fragment is neither added nor state-saved, because Fragment.setArguments throws once
      // state is saved.
      if (arguments != null) {
         arguments.putAll(args);
      } else if (!dialog.isAdded() && !dialog.isStateSaved()) {
         dialog.setArguments(args);
      }

      AutoOpenUtilsKt.enableAutoOpen(dialog).showInActivity(this.getActivity());
   }

   @Override
   public boolean isAcceptable(String name) {
      // Mask 1 leaves the second argument of isValidText at its default, so the false passed here
      // is ignored.
      return ViewUtils.isValidText$default(name, false, 1, null) && super.isAcceptable(name);
   }
}
