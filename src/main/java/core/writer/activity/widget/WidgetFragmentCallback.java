package core.writer.activity.widget;

import androidx.fragment.app.Fragment;

import unnamed.ClickableItemBase;
import unnamed.DialogFragmentBase;
import unnamed.LifecycleCallbacks2;
import unnamed.SettingsHostFragment;

/**
 * Once the settings sheet closes, passes its settings page the widget id (the page stores its
 * choices for that widget) and then closes the activity.
 */
public final class WidgetFragmentCallback implements LifecycleCallbacks2 {
    public final SettingsHostFragment settingsHost;
    
    public final BaseWidgetActivity activity;
    
    public WidgetFragmentCallback(SettingsHostFragment settingsHost, BaseWidgetActivity activity) {
        this.settingsHost = settingsHost;
        this.activity = activity;
    }
    
    @Override
    public void onEnter(DialogFragmentBase message) {
        LifecycleCallbacks2.super.onEnter(message);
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
