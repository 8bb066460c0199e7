package unnamed;

import kotlin.Unit;

public final class VolumeSettingScreen extends BaseScreen2 {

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
         PreferenceHolder.getExtra().setVolume(num);
         screen.onDestroyHook();
      }
      return Unit.INSTANCE;
   }

   @Override
   public int getTitleRes() {
      return this.layoutRes;
   }

   @Override
   public void onDestroyHook() {
      super.onDestroyHook();
      // The summary shows the stored volume, for example "40%".
      this.setSummary(PreferenceHolder.getExtra().getVolume() + "%");
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      SeekBarDialog.Companion companion = SeekBarDialog.Companion;
      // The dialog opens at the current stored volume.
      companion.newInstanceDefaults(companion, PreferenceHolder.getExtra().getVolume(), 0, 2, null)
            .setDismissListener(num -> onProgressChanged(this, num))
            .show(this.getFragmentManager());
   }
}
