/*
 * Configures an activity's toolbar as its support action bar, with a navigation icon, a click
 * action and the title. getToolbar finds the view by id once and caches it in the activity's parts
 * map, so every other helper shares that lookup. setupNavigation always runs setupToolbar with
 * home enabled before it sets the icon and listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.base.arch.activity.BaseActivity;

public final class ToolbarKt {
    public static final void setupDefaultNavigation(BaseActivity baseActivity) {
        baseActivity.getClass();
        // Uses the AppCompat back arrow; a tap finishes the activity through onNavigationClick.
        setupNavigationIcon(baseActivity, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    public static final Toolbar setupToolbar(BaseActivity baseActivity, boolean homeEnabled) {
        baseActivity.getClass();
        Toolbar toolbarGetToolbar = getToolbar(baseActivity);
        baseActivity.setSupportActionBar(toolbarGetToolbar);
        // The action bar is read again and null-checked before each setting, so a missing bar
        // skips the settings but still returns the toolbar.
        androidx.appcompat.app.ActionBar supportActionBar = baseActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(homeEnabled);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = baseActivity.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeButtonEnabled(homeEnabled);
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = baseActivity.getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(true);
        }
        return toolbarGetToolbar;
    }

    public static final void setupNavigationIcon(BaseActivity baseActivity, int i) {
        baseActivity.getClass();
        setupNavigation(baseActivity, i, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToolbarKt.onNavigationClick(baseActivity, view);
            }
        });
    }

    public static void onNavigationClick(BaseActivity baseActivity, View view) {
        baseActivity.finish();
    }

    public static final void setupNavigation(BaseActivity baseActivity, int i, View.OnClickListener onClickListener) {
        baseActivity.getClass();
        // Passing true turns on home-as-up, so the navigation icon is shown as the home button.
        setupToolbar(baseActivity, true);
        getToolbar(baseActivity).setNavigationIcon(i);
        getToolbar(baseActivity).setNavigationOnClickListener(onClickListener);
    }

    public static final Toolbar getToolbar(BaseActivity baseActivity) {
        baseActivity.getClass();
        Object cached = baseActivity.getParts().get("part_toolbar");
        Toolbar toolbar = null;
        // A missing or non-Toolbar entry under the key counts as a miss and is replaced by the
        // view found by id.
        if (cached instanceof Toolbar) {
            toolbar = (Toolbar) cached;
        }
        if (toolbar == null) {
            Toolbar found = (Toolbar) baseActivity.findViewById(ResourceIds12.toolbar);
            if (found != null) {
                baseActivity.getParts().put("part_toolbar", found);
                return found;
            }
            // Reached when the layout has no view with that id; nothing is cached then, so a later
            // call looks again.
            StateErrors.fail("Toolbar with id 'toolbar' not found in " + baseActivity.getClass().getName());
            return null;
        }
        return toolbar;
    }

    public static final void applyTitle(BaseActivity baseActivity) {
        baseActivity.getClass();
        CharSequence tag = ComponentAccess.getTag(baseActivity);
        // A null or empty tag leaves both titles unchanged; otherwise the toolbar and the activity
        // get the same text.
        if (tag != null) {
            if (tag.length() == 0) {
                return;
            }
            getToolbar(baseActivity).setTitle(tag);
            baseActivity.setTitle(tag);
        }
    }
}
