package core.writer.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.MmkvConfigStore;
import unnamed.RecyclerViewScrollHelper;
import unnamed.RewardPresenterHolder;

/**
 * A list's scroll bar: the common scroller style's thumb (RewardPresenterHolder, the scroll bar's
 * presenter) laid into this frame, following the list it is bound to.
 */
public final class ScrollBarWidget extends FrameLayout {

    public final Lazy scrollBarLazy;

    public ScrollBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The ScrollBar comes from scrollBarLazy rather than being built here; createScrollBar is
        // its factory.
        scrollBarLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ScrollBarWidget::createScrollBar);
    }

    public static RewardPresenterHolder createScrollBar() {
        return new RewardPresenterHolder();
    }

    public final RewardPresenterHolder getScrollBar() {
        return (RewardPresenterHolder) scrollBarLazy.getValue();
    }

    public final void bindRecyclerView(RecyclerView recyclerView,
                                       LifecycleOwner lifecycleProvider) {
        // Each call attaches the same ScrollBar instance, with the common scroller style read at
        // bind time.
        getScrollBar().bindLifecycle(lifecycleProvider, this, new RecyclerViewScrollHelper(recyclerView),
                MmkvConfigStore.getThrowValue().getCommonScrollerStyleLiveData());
    }
}
