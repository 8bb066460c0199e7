/*
 * Shows a dialog for a named service, with a title and message built from the service name, a
 * cancel row and a folder-name row. The folder-name row opens a TextInputDialog through the parent
 * fragment's child FragmentManager and then closes this dialog. The entered name, or a cancel, is
 * reported to the parent fragment only when that parent implements Callback. The service and
 * folder names travel in the argument bundle written by Companion.newInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import core.kit.CoreApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceFolderDialog extends BaseDialogFragment2 {
   public static final ServiceFolderDialog.Companion Companion = new ServiceFolderDialog.Companion((DefaultConstructorMarker)null);

   public static Unit onFolderNameClick(ServiceFolderDialog dialog, String folderName, View view) {
      // With no parent fragment the input dialog is never shown, but this dialog is still
      // dismissed.
      Fragment parentFragment = dialog.getParentFragment();
      if (parentFragment != null) {
         FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
         if (childFragmentManager != null) {
            // Using the parent's child manager rather than this dialog's lets the input dialog
            // outlive the dismiss that follows.
            dialog.showFolderNameDialog(childFragmentManager, folderName);
         }
      }

      dialog.dismiss();
      return Unit.INSTANCE;
   }

   public static Unit onFolderNameEntered(TextInputDialog inputDialog, String name) {
      // An empty name is dropped without calling the Callback at all.
      if (name.length() == 0) {
         return Unit.INSTANCE;
      }

      // The input dialog is shown by the parent fragment, so the callback sits there too.
      Fragment parentFragment = inputDialog.getParentFragment();
      Callback callback;
      if (parentFragment instanceof Callback) {
         callback = (Callback)parentFragment;
      } else {
         callback = null;
      }

      // Without a Callback parent, the entered name is discarded.
      if (callback != null) {
         callback.onFolderChosen(name);
      }

      return Unit.INSTANCE;
   }

   public static Unit onCancelClick(ServiceFolderDialog dialog, View view) {
      Fragment parentFragment = dialog.getParentFragment();
      Callback callback;
      // The parent is told about the cancel before this dialog is dismissed.
      if (parentFragment instanceof Callback) {
         callback = (Callback)parentFragment;
      } else {
         callback = null;
      }

      if (callback != null) {
         callback.onCancel();
      }

      dialog.dismiss();
      return Unit.INSTANCE;
   }

   @Override
   public void onBuildDialog(DialogBuilder builder, Bundle savedInstanceState) {
      super.onBuildDialog(builder, savedInstanceState);
      Context context = this.getContext();
      Activity activity;
      if (context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      LayoutInflater layoutInflater;
      // The inflater comes from the hosting activity when the context is one. Otherwise it comes
      // from the context itself, or from the application instance when there is no context.
      if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
         layoutInflater = LayoutInflater.from(context == null ? CoreApp.Companion.getInstance() : context);
      }

      DialogServiceFolderBinding binding = DialogServiceFolderBinding.inflate(layoutInflater);
      BaseBundle arguments = this.getArguments();
      String serviceName;
      // A missing bundle or missing key falls back to Unknown for display.
      if (arguments == null || (serviceName = arguments.getString("service_name")) == null) {
         serviceName = "Unknown";
      }

      BaseBundle folderArguments = this.getArguments();
      // The folder name may be null. It is captured here and later passed to
      // TextInputDialog.Companion.newInstance when the folder-name row is clicked.
      String folderName = folderArguments != null ? folderArguments.getString("folder_name") : null;
      String title = ResourceStrings.getInstance().format(StringIds.service_folder_title, serviceName);
      binding.title.setText(title);
      // The message format receives the service name for both of its arguments.
      String message = ResourceStrings.getInstance().format(StringIds.service_folder_message, serviceName, serviceName);
      binding.message.setText(message);
      builder.setView(binding.getRoot());
      LinearLayout cancelLayout = binding.cancelLayout;
      ViewClicks.setOnSingleClick$default(cancelLayout, 0L, (Function1<View, Unit>) view -> onCancelClick(this, view), 1, null);
      LinearLayout folderNameLayout = binding.folderNameLayout;
      ViewClicks.setOnSingleClick$default(folderNameLayout, 0L, (Function1<View, Unit>) view -> onFolderNameClick(this, folderName, view), 1, null);
   }

   public final void showFolderNameDialog(FragmentManager fragmentManager, String folderName) {
      TextInputDialog inputDialog = TextInputDialog.Companion.newInstance(folderName, ResourceStrings.getInstance().getString(StringIds.folder_name_title));
      inputDialog.setHint(ResourceStrings.getInstance().getString(StringIds.folder_name_hint));
      // The positive button hands the typed name to onFolderNameEntered along with the input
      // dialog, whose parent is where the Callback is looked for.
      TextInputDialog dialog = inputDialog.setPositiveButton(StringIds.ok, name -> onFolderNameEntered(inputDialog, name));
      DialogBuilder builder = dialog.getBuilder();
      builder.setMessage(StringIds.folder_name_message);
      // The cancel button gets no listener of its own.
      DialogBuilder.setNegativeButton$default(builder, StringIds.cancel, null, 2, null);
      dialog.show(fragmentManager);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final ServiceFolderDialog newInstance(String serviceName, String folderName) {
         ServiceFolderDialog dialog = new ServiceFolderDialog();
         Bundle args = dialog.getArguments();
         if (args == null) {
            // An already added or state-saved fragment is returned without arguments. In that case
            // the service name shows as Unknown and the folder name is null.
            if (dialog.isAdded() || dialog.isStateSaved()) {
               return dialog;
            }

            args = new Bundle();
            dialog.setArguments(args);
         }

         args.putString("service_name", serviceName);
         args.putString("folder_name", folderName);
         return dialog;
      }
   }

   /**
    * Implemented by the fragment that hosts this dialog. If the parent does not implement it, both
    * the chosen name and the cancel go unreported.
    */
   public interface Callback {
      void onFolderChosen(String folderName);

      void onCancel();
   }
}
