package core.writer.activity.widget;

import androidx.fragment.app.Fragment;

import unnamed.ClickableItemBase;
import unnamed.Message4;
import unnamed.ResultListener5;
import unnamed.SettingsHostFragment;

/**
 * Once the settings fragment attaches, passes it the widget id and then closes the activity.
 */
public final class WidgetFragmentCallback implements ResultListener5 {
    public final SettingsHostFragment settingsHost;
    
    public final BaseWidgetActivity activity;
    
    public WidgetFragmentCallback(SettingsHostFragment settingsHost, BaseWidgetActivity activity) {
        this.settingsHost = settingsHost;
        this.activity = activity;
    }
    
    @Override
    public void onFragmentAttached(Message4 message) {
        ResultListener5.super.onFragmentAttached(message);
        final Fragment fragment = settingsHost.getSettingsFragment();
        // A fragment that is not a ClickableItemBase gets no click, but the activity still
        // finishes.
        final ClickableItemBase clickable = fragment instanceof ClickableItemBase ? (ClickableItemBase)fragment : null;
        if (clickable != null) {
            clickable.onItemClick(activity.getAppWidgetId());
        }
        activity.finish();
    }
    
}
