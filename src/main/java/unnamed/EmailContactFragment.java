/*
 * Defines a menu screen for email contact with a fixed previous screen, next screen and title. Its
 * data source is the EMAIL connection type, whose label fills in the message text. Reloading reads
 * the signed-in account's email address and opens a web page fragment in the host activity for it.
 * A missing address shows a toast instead.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class EmailContactFragment extends BaseMenuFragment2 {

    public final ConnectionType contactType = ConnectionType.EMAIL;
    public final Class<? extends BaseViewFragment> previousScreen = BottomMenuController.class;
    public final Class<? extends BaseViewFragment> nextScreen = ItemCardFragment.class;
    public final int titleRes = ResourceIds10.Bc;

    @Override
    public Class<? extends BaseViewFragment> getPresenterClass() { return previousScreen; }
    @Override
    public Class<? extends BaseViewFragment> getDetailPresenterClass() { return nextScreen; }
    @Override
    public Integer getTitleResId() { return titleRes; }

    @Override
    public ConnectionType getDataSource() {
        return contactType;
    }

    @Override
    public CharSequence getMessageText() {
        // Formats string t3 with the localized label of the data source; since getDataSource
        // returns EMAIL here, the label is always that of EMAIL.
        return AppContext2.getInstance().getFormattedString(
            ResourceIds10.t3,
            AppContext2.getInstance().getString(getDataSource().getLabel())
        );
    }

    @Override
    public void reloadContent() {
        String address = AppServices.instance.getAccount().getEmail();
        // A null or empty address shows a toast and returns early, so no web page is created.
        if (address == null || address.length() == 0) {
            ResourceToaster.showToast(
                AppContext2.getInstance(),
                ResourceIds10.V1,
                null,
                0,
                6,
                null
            );
            return;
        }
        // The page is titled from J1 and receives the account's email address as its second
        // argument, then is shown in this fragment's activity.
        WebPageFragment.Companion.createDefault(
            WebPageFragment.companion,
            StringFormatUtil.getString(ResourceIds10.J1),
            address,
            false,
            4,
            null
        ).showInActivity(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException on a null view before the superclass sees it.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        NavigationTree.instance.getBackupEmail().getAppTheme();
    }
}
