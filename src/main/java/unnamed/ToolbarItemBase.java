/*
 * Base for a page that shows a title and an optional entry model inside an explorer fragment and
 * can answer toolbar menu clicks. The fragment must be bound before setHolder or getComponent
 * runs, since getComponent throws while it is unset. Position and checked state start at -1 to
 * mean not yet set. setChecked changes the checked state only once the page has a view.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import kotlin.jvm.internal.Intrinsics;

public abstract class ToolbarItemBase extends LazyViewPage implements Toolbar.OnMenuItemClickListener, BitmapHost
{
    public int layoutRes;
    public int position;
    public int flags;

    public String title;
    public BaseEntry model;
    public int checkedState;

    public ExplorerFragment component;

    public ToolbarItemBase(int titleRes) {
        // Looks the title up through the shared app context, so that instance must exist before
        // construction.
        this(AppContext2.getInstance().getString(titleRes));
    }

    public ToolbarItemBase(String title) {
        this.title = title;

        position = -1;
        checkedState = -1;
    }

    public final void bindComponent(BindingFragment fragment)
    {
        // The cast throws ClassCastException when the fragment is not an ExplorerFragment.
        setComponent((ExplorerFragment)fragment);
    }

    public PageState buildEntry() {
        // Returns null while no model is set; otherwise the entry records the model's index and
        // class.
        return model != null ? new PageState(getModel().getIndex(),
               getModel().getClass(), null, 4, null) : null;
    }

    public boolean canSelect() {
        return false;
    }

    @Override
    public View getView() {
        return getViewOrNull();
    }

    /** The preview's holder recycles its bitmap when the explorer is destroyed. */
    @Override
    public void setHolder(BitmapHolder holder) {
        getComponent().getLifecycle().addObserver(holder);
    }

    public final void setComponent(ExplorerFragment fragment) {
        component = fragment;
    }

    public final void setPosition(int newPosition) {
        position = newPosition;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public final BaseEntry getModel() {
        return model;
    }

    public int getFlags() {
       return flags;
    }

    public void onCheckedChanged(boolean checked) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
       return false;
    }

    public final void setModel(BaseEntry entry) {
        model = entry;
    }

    public final void setTitle(String newTitle) {
        title = newTitle;
    }

    public final String getTitle() {
       return title;
    }

    public final boolean isSameModel(BaseEntry entry) {
       // Returns false whenever no model is set, even when entry is null too.
       return model != null && Intrinsics.areEqual(getModel(), entry);
    }

    public final void setChecked(boolean checked) {
        // Because checkedState starts at -1, the first call with a view always fires
        // onCheckedChanged, and later calls fire only on a flip: true, true, false fires twice.
        // Calls made without a view are dropped and leave the state unchanged.
        if (hasView() != false && checkedState != (checked ? 1 : 0)) {
            onCheckedChanged(checked);
            checkedState = checked ? 1 : 0;
        }

    }

    public final ExplorerFragment getComponent() {
        ExplorerFragment fragment = component;
        if (fragment != null) {
            return fragment;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("comp");
            return null;
        }
    }
}
