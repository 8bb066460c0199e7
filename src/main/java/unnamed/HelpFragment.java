/*
 * Fragment with a toolbar that has a close icon and a help menu. Menu clicks go through
 * onMenuItemClick to onMenuItemSelected. The help action opens a dialog whose positive button runs
 * showHelp, and the connection-settings action opens ConnectionSettingsDialog. showHelp logs a
 * click_help event and opens a web page at the current user's help URL. The toolbar view is bound
 * lazily and read through getToolbar10 with propertyDelegates[0].
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HelpFragment
        extends BaseFragment3
{
    /**
     * Lazy binding of the view with id ResourceIds11.toolbar; it is read only through
     * getToolbar10.
     */
    public final LazyView toolbar = ViewBinder2.bindDefault(this, ResourceIds11.toolbar, null, 2, null);

    /**
     * Returns true for the two known item ids, which marks the click as handled; any other id
     * returns false, so the toolbar treats the click as unhandled.
     */
    private boolean onMenuItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if(itemId == ResourceIds11.actionHelp)
        {
            ResourceToaster currentResourceCache = LocaleResourceCache.getCurrentResources();
            // The dialog gets only the title, the HELP string from the current resources and the
            // two trailing ints; every other constructor argument is null.
            DialogBuilder interfaceBuilder = new DialogBuilder(
                    Integer.valueOf(StringIds.helpDialogTitle),
                    null,
                    null,
                    currentResourceCache.getString(IdGroup.HELP),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    -10,
                    3,
                    null
            );
            interfaceBuilder.setMessageRes(StringIds.helpDialogMessage);
            // The positive button calls onHelpAction, which runs showHelp on this same fragment.
            interfaceBuilder
                    .setPositiveButton(StringIds.openHelp, () -> onHelpAction(this))
                    .showOrNull(this.getActivity());
            return true;
        }
        if(itemId == ResourceIds11.actionConnectionSettings)
        {
            (new ConnectionSettingsDialog()).showInActivity(this.getActivity());
            return true;
        }
        return false;
    }

    /**
     * Returns Unit so the method can serve as the button callback's result.
     */
    public static Unit onHelpAction(HelpFragment m)
    {
        m.showHelp();
        return Unit.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.getToolbar10().setNavigationIcon(ResourceIds9.closeIcon);
        // The close icon dismisses the enclosing dialog through dismissDialog; the clicked view is
        // passed along with this fragment.
        this.getToolbar10().setNavigationOnClickListener((clicked) ->
                dismissDialog(this, clicked));
        this.getToolbar10().setTitle(StringIds.helpTitle);
        this.getToolbar10().inflateMenu(MenuIds.helpMenu);
        // Local alias captured by the menu listener; it is the same fragment as this.
        HelpFragment m = this;
        this.getToolbar10().setOnMenuItemClickListener(item -> onMenuItemClick(m, item));
    }

    /**
     * Dismisses only when getFragment returns a DialogFragment; any other result, including null,
     * leaves the click with no effect.
     */
    public static void dismissDialog(HelpFragment m, View v)
    {
        Fragment owner = m.getFragment();
        DialogFragment d = owner instanceof DialogFragment ? (DialogFragment) owner : null;
        if(d != null)
        {
            d.dismiss();
        }
    }

    /**
     * Each call reads the lazy toolbar binding, using propertyDelegates[0] as the property
     * reference for the toolbar field.
     */
    private Toolbar getToolbar10()
    {
        return (Toolbar) toolbar.getValue(this, propertyDelegates[0]);
    }

    /**
     * The getClass calls throw NullPointerException for a null fragment or item before dispatching
     * to onMenuItemSelected.
     */
    public static final boolean onMenuItemClick(HelpFragment m, MenuItem menuItem)
    {
        m.getClass();
        menuItem.getClass();
        return m.onMenuItemSelected(menuItem);
    }

    /**
     * Logs the click before opening the page. The page title comes from the current locale
     * resources and the URL from the current user.
     */
    public final void showHelp()
    {
        PropertyRegistry.getState().logEvent("click_help");
        String text = LocaleResourceCache.getCurrentResources().getString(StringIds.helpPageTitle);
        String url = Services.INSTANCE.getUser().getHelpUrl();
        WebPageFragment.companion.newInstance(text, url, true).showInActivity(this.getActivity());
    }

    /**
     * Property reference handed to the lazy toolbar delegate; index 0 names the toolbar property
     * and its getter signature.
     */
    public static final KProperty<Object>[] propertyDelegates =
    new KProperty[]{
        new PropertyReference1Impl(
            HelpFragment.class,
            "toolbar",
            "getToolbar()Landroidx/appcompat/widget/Toolbar;",
            0
        )
    };
}
