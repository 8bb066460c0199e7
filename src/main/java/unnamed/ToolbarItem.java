/*
 * Base toolbar entry that carries a title, an optional model and the owning ExplorerFragment.
 * Subclasses override onMenuItemClick, isCheckable and onCheckedChanged. setChecked reaches the
 * hook only for a bound item whose state actually changes. createEvent turns the model's state and
 * class into a PageState, or returns null when there is no model.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarItem extends BindableItem implements Toolbar.OnMenuItemClickListener {
    public String title;
    public int groupId;
    public AbstractItem model;
    public ExplorerFragment component;
    /**
     * -1 means not yet known, 0 unchecked and 1 checked; starting at -1 makes the first setChecked
     * on a bound item always call onCheckedChanged.
     */
    public int checkedState;
    public int layoutRes;
    public int flags;

    public ToolbarItem(int stringIds) {
        this(LocaleResourceCache.getCurrentResources().getString(stringIds));
    }

    public ToolbarItem(String title) {
        super();
        this.title = title;
        this.groupId = -1;
        this.checkedState = -1;
    }

    public int getFlags() {
        return this.flags;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the click as not handled.
        return false;
    }

    public PageState createEvent() {
        return this.model != null ? new PageState(this.getModel().getState(), this.getModel().getClass(), null, 4, null) : null;
    }

    public final void setComponent(ExplorerFragment component) {
        this.component = component;
    }

    public final void setComponentFrom(BaseFragment3 fragment) {
        // The fragment must be an ExplorerFragment, otherwise the cast throws ClassCastException.
        this.setComponent((ExplorerFragment) fragment);
    }

    public final void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public final AbstractItem getModel() {
        return this.model;
    }

    public final void setModel(AbstractItem model) {
        this.model = model;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean matchesModel(AbstractItem other) {
        // With no model this is false, even when other is also null.
        return this.model != null && Objects2.areEqual(this.getModel(), other);
    }

    public final void setChecked(boolean checked) {
        if (this.isBound() && this.checkedState != (checked ? 1 : 0)) {
            // The hook runs before checkedState is updated, so during the call the field still
            // holds the previous value.
            this.onCheckedChanged(checked);
            this.checkedState = checked ? 1 : 0;
        }

    }

    public boolean isCheckable() {
        return false;
    }

    public void onCheckedChanged(boolean checked) {
    }

    public final ExplorerFragment requireComponent() {
        ExplorerFragment current = this.component;
        if (current == null) {
            Objects2.throwUninitialized("comp");
        }

        return current;
    }
}
