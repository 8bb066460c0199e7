/*
 * Preference screen entry that, on selection, opens a web page dialog for the configured service,
 * passing the user name from the public settings.
 */
package unnamed;

public final class ServiceStarter extends BaseCheckBoxPreferenceFragment {

    public final int preferenceResId = R.service_starter;

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        final AppPublicSettings settings = AppSettings.INSTANCE.getPublicSettings();
        final String uniqueName = settings.getName();
        final String service = AppResources.getCurrentResources().getString(R.service);
        // The service string comes from the current resources, not from the settings.
        WebPageFragment.Companion22.newInstance(service, uniqueName, true).show(getFragmentManager());
    }
}
