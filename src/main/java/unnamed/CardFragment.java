/*
 * Fragment that lazily creates a RewardPresenterHolder and forwards settings and bounds events to
 * it. On start it resolves its container and RecyclerView, either from the cached fields or by
 * looking up the ids set through setContainerId and setRecyclerId. When both views exist, it binds
 * the presenter to the fragment with a scroll helper around the list and the shared scroller-style
 * LiveData. The ids must be set before onStart for the lookup to find anything.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.LazyThreadSafetyMode;

public class CardFragment extends BaseFragment3 implements StateListener, ToggleSource {

    /**
     * Created on the first getPresenter call with LazyThreadSafetyMode.NONE, which has no
     * synchronization, so it should only be reached from one thread.
     */
    public final kotlin.Lazy presenterLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, CardFragment::createPresenter);

    public static RewardPresenterHolder createPresenter() {
        return new RewardPresenterHolder();
    }

    public ViewGroup container;
    public RecyclerView recyclerView;
    public Integer containerId;
    public Integer recyclerId;

    public CardFragment() {
    }

    @Override
    public void onAction(BoundsAdjuster event) {
        getPresenter().setListener(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        ViewGroup container = this.container;
        RecyclerView recycler = this.recyclerView;
        // Views are looked up again only when either cached reference is missing; a null id gives
        // a null view, and binding is then skipped below.
        if (container == null || recycler == null) {
            container = containerId != null ? (ViewGroup) findView(containerId) : null;
            recycler = recyclerId != null ? (RecyclerView) findView(recyclerId) : null;
            this.container = container;
            this.recyclerView = recycler;
        }
        if (container != null && recycler != null) {
            // Runs on every onStart in which both views are available, not just the first.
            getPresenter().bindLifecycle(this, container, new RecyclerViewScrollHelper(recycler), MmkvConfigStore.getThrowValue().getCommonScrollerStyleLiveData());
        }

    }

    public final RewardPresenterHolder getPresenter() {
        return (RewardPresenterHolder) presenterLazy.getValue();
    }

    public final void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public final void setRecyclerId(Integer recyclerId) {
        this.recyclerId = recyclerId;
    }

    @Override
    public void onEvent(SheetSettings event) {
        getPresenter().setSettings(event);
    }

    /** A toggle follows the bar's drag: pressed while it is dragged, done when let go at the list's end. */
    @Override
    public void getData(TriggerListener listener) {
        // The listener's onProgress method reference serves as the SheetSettings value that is
        // passed on to the presenter.
        onEvent(listener::onProgress);
    }
}
