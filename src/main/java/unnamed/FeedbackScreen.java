/*
 * Settings entry titled by StringIds.FEEDBACK. After the superclass handling, a click shows a
 * WebPageFragment built from the resolved feedback-subject string, the app version from
 * AppServices and true.
 */
package unnamed;

public final class FeedbackScreen extends BaseScreen2 {

   public final int layoutRes;

   public FeedbackScreen() {
      this.layoutRes = StringIds.FEEDBACK;
   }

   @Override
   public int getTitleRes() {
      return this.layoutRes;
   }

   @Override
   public void onPreferenceClick() {
      super.onPreferenceClick();
      String version = AppServices.INSTANCE.getSystemInfo().getVersion();
      String mail = StringProvider.getInstance().resolveString(StringIds.FEEDBACK_SUBJECT);
      WebPageFragment.companion.newInstance(mail, version, true).show(this.getFragmentManager());
   }
}
