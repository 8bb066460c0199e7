/*
 * Preference row titled by a string resource. On click it runs the base handling, then opens the
 * web page fragment with the configured URL and the user id in the host activity.
 */
package unnamed;

public final class SyncNotificationTask extends BaseCheckBoxPreferenceFragment {
    public final int notificationId = R.string.web_page_title;

    @Override
    public int getTitleRes() {
        return this.notificationId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        String url = AppContext2.getInstance().getString(R.string.web_page_url);
        String deviceId = AppServices.INSTANCE.getSettings().getUserId();
        WebPageFragment fragment = WebPageFragment.companion.newInstance(url, deviceId, true);
        fragment.showInActivity(getHostActivity());
    }
}
