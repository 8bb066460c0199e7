/*
 * Base for fragments hosted by a CacheBottomSheet that plug into the sheet's shared StateSection.
 * Subclasses supply lists of operations and items. Clicks reach an item only when the host
 * fragment is a BaseDialogFragment3. The first call to onFirstShown with index 1 sets up the
 * sheet's StateLayout: its empty layout, its empty message and, if its first child is a
 * NestedScrollView, that scroll view's registration. getHostSheet, registerScrollView and
 * onFirstShown cast the host without checking it, while attachState quietly does nothing for any
 * other host type or a missing state.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import core.kit.widget.state.StateLayout;

import java.util.List;
import androidx.fragment.app.Fragment;

/**
 * Shared state-handling logic for fragments hosted inside CacheBottomSheet.
 */
public abstract class AbstractStateFragment extends BaseFragment3 {

    /**
     * Guards onFirstShown so that the StateLayout is set up at most once for each fragment
     * instance.
     */
    public boolean stateShown;
    /**
     * The default message resource; subclasses change the shown text by overriding
     * getEmptyTextRes, since this field is final.
     */
    public final int emptyTextRes = StringIds.empty;

    /**
     * setupEmptyState reads the message through this method rather than the field, so an override
     * takes effect there.
     */
    public int getEmptyTextRes() {
        return emptyTextRes;
    }

    /**
     * Returns false, meaning not handled, unless the parent is a BaseDialogFragment3. Only then is
     * the click passed to the item.
     */
    public final boolean dispatchClick(Item2 item, View view) {
        // The pattern-match-or-null keeps any host type other than BaseDialogFragment3 from
        // throwing a ClassCastException.
        Fragment parentFragment = getHostFragment();
        BaseDialogFragment3 dialog = parentFragment instanceof BaseDialogFragment3
                ? (BaseDialogFragment3) parentFragment
                : null;
        if (dialog == null) {
            return false;
        }
        return item.onAction(dialog, view, false);
    }

    public abstract List<OperationInfo> getStateHandlers();

    public abstract List<Item2> getClickHandlers();

    /**
     * Subclasses override this to hide the state for a given sheet; the base version always allows
     * it.
     */
    public boolean shouldShowState(CacheBottomSheet dialog) {
        return true;
    }

    /**
     * Unlike registerScrollView, this tolerates a host that is not a CacheBottomSheet and a sheet
     * with no state, doing nothing in both cases.
     */
    public final void attachState(OperationInfo handler) {
        Fragment parentFragment = getHostFragment();
        CacheBottomSheet cacheDialog = parentFragment instanceof CacheBottomSheet
                ? (CacheBottomSheet) parentFragment
                : null;
        if (cacheDialog != null) {
            StateSection state = cacheDialog.getState();
            if (state != null) {
                state.attach(handler);
            }
        }
    }

    /**
     * Requires the host fragment to be a CacheBottomSheet; with any other host the cast throws.
     */
    public CacheBottomSheet getHostSheet() {
        Fragment parent = getHostFragment();
        return (CacheBottomSheet) parent;
    }

    /**
     * Calls getState() without a null check, so the sheet's state must already exist.
     */
    public final void registerScrollView(View scrollView) {
        getHostSheet().getState().addScrollView(scrollView);
    }

    /**
     * Swaps in the empty-state layout before its message view is looked up, so findViewById
     * reaches the view of that layout.
     */
    public void setupEmptyState(StateLayout stateLayout) {
        stateLayout.getDelegate().emptyLayoutId = ResourceIds3.stateEmptyLayout;
        // Clears any previous error so that the layout can show the empty state.
        stateLayout.clearError();
        TextView emptyText = stateLayout.findViewById(ResourceIds11.stateMessageText);
        emptyText.setText(getEmptyTextRes());

        // Only the first child is checked. A NestedScrollView there is registered with the sheet's
        // state, and any other child type is left alone.
        View child = stateLayout.getChildAt(0);
        if (child != null) {
            View nestedScroll = (child instanceof NestedScrollView) ? child : null;
            if (nestedScroll != null) {
                registerScrollView(nestedScroll);
            }
        }
    }

    /**
     * Only index 1 triggers setup, and only once. A call with index 0, or a second call with index
     * 1, changes nothing.
     */
    public void onFirstShown(int selectedIndex) {
        if (selectedIndex == 1 && !stateShown) {
            stateShown = true;
            StateLayout stateLayout = getHostSheet().getState().getStateLayout();
            setupEmptyState(stateLayout);
        }
    }
}
