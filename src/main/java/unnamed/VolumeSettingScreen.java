/*
 * Preference screen that shows and edits the image compression quality held by
 * MmkvConfigStore.getImportValue(). The summary shows the value with a percent sign. Selecting the
 * entry opens a SeekBarDialog whose dismiss listener stores the chosen value.
 */
package unnamed;

import kotlin.Unit;

public final class VolumeSettingScreen extends BaseCheckBoxPreferenceFragment {

   public final int layoutRes;

   public VolumeSettingScreen() {
      this.layoutRes = StringIds.VOLUME_SETTING;
   }

   public static Unit onProgressChanged(VolumeSettingScreen screen, Integer quality) {
      // Only 0 to 100 inclusive is stored and followed by a summary refresh; null or, for example,
      // 101 leaves both unchanged.
      if (quality != null && (quality.intValue() >= 0 && quality.intValue() < 101)) {
         MmkvConfigStore.getImportValue().setImgCompressionQuality(quality);
         screen.refreshState();
      }
      return Unit.INSTANCE;
   }

   @Override
   public int getPreferenceResId() {
      return this.layoutRes;
   }

   @Override
   public void refreshState() {
      super.refreshState();
      this.setSummary(MmkvConfigStore.getImportValue().getImgCompressionQuality() + "%");
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // The stored quality goes in as the first argument, so the dialog is built from the current
      // value.
      SeekBarDialog.Companion.newInstance$default(SeekBarDialog.Companion, MmkvConfigStore.getImportValue().getImgCompressionQuality(), 0, 2, null)
            .setDismissListener(quality -> onProgressChanged(this, quality))
            .showInActivity(this.getActivity());
   }
}
