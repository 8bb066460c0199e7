package unnamed;

import kotlin.Unit;

public final class VolumeSettingScreen extends BaseCheckBoxPreferenceFragment {

   public final int layoutRes;

   public VolumeSettingScreen() {
      this.layoutRes = StringIds.VOLUME_SETTING;
   }

   /**
    * Only values 0 to 100 inclusive are stored. Null or out-of-range values leave the volume as it
    * was, and the summary is refreshed afterwards.
    */
   public static Unit onProgressChanged(VolumeSettingScreen screen, Integer num) {
      if (num != null && (num.intValue() >= 0 && num.intValue() < 101)) {
         MmkvConfigStore.getImportValue().setImgCompressionQuality(num);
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
      // The summary shows the stored volume, for example "40%".
      this.setSummary(MmkvConfigStore.getImportValue().getImgCompressionQuality() + "%");
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      SeekBarDialog.Companion companion = SeekBarDialog.Companion;
      // The dialog opens at the current stored volume.
      SeekBarDialog.Companion.newInstance$default(companion, MmkvConfigStore.getImportValue().getImgCompressionQuality(), 0, 2, null)
            .setDismissListener(num -> onProgressChanged(this, num))
            .showInActivity(this.getActivity());
   }
}
