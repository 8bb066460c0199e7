/*
 * Abstract contextual action mode: subclasses supply the title, subtitle, custom view and menu and
 * carry out invalidate and finish. The tag and the title-optional flag are plain fields stored
 * here. Callback receives the mode's create, prepare, item-click and destroy events.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class MenuActionMode {
    public Object tag;
    /**
     * Changed only through setTitleOptional; getTitleOptionalHint is separate and answered by
     * subclasses.
     */
    public boolean titleOptional;

    public abstract void setCustomView(View view);

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract boolean getTitleOptionalHint();

    public abstract void invalidate();

    public abstract MenuInflater getMenuInflater();

    public abstract Menu getMenu();

    public boolean isTitleOptional() {
        return this.titleOptional;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public abstract View getCustomView();

    public abstract void setSubtitleRes(int resId);

    public abstract void finish();

    public abstract void setSubtitle(CharSequence subtitle);

    public Object getTag() {
        return this.tag;
    }

    public interface Callback {
        boolean onCreateActionMode(MenuActionMode mode, Menu menu);

        boolean onPrepareActionMode(MenuActionMode mode, Menu menu);

        boolean onActionItemClicked(MenuActionMode mode, MenuItem item);

        void onDestroyActionMode(MenuActionMode mode);
    }
}
