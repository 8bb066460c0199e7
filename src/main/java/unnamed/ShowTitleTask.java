/*
 * Screen with a fixed title resource. Its preference click opens a web page fragment in the
 * current activity, passing a resource string and the current session token.
 */
package unnamed;

public final class ShowTitleTask
        extends BaseScreen2 {
    public final int titleRes = StringIds.g9;

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        String string = AppServices.INSTANCE.getSession().getToken();
        String string2 = StringProvider.instance().getString(StringIds.g1);
        WebPageFragment.Companion.newInstance(string2, string, true).showInActivity(this.getActivity());
    }
}
