package core.writer.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.LifecycleProvider;
import unnamed.MmkvConfigStore;
import unnamed.RecyclerViewScrollHelper;
import unnamed.ScrollBar;

public final class ScrollBarWidget extends FrameLayout {

    public final Lazy scrollBarLazy;

    public ScrollBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The ScrollBar comes from scrollBarLazy rather than being built here; createScrollBar is
        // its factory.
        scrollBarLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ScrollBarWidget::createScrollBar);
    }

    public static ScrollBar createScrollBar() {
        return new ScrollBar();
    }

    public final ScrollBar getScrollBar() {
        return (ScrollBar) scrollBarLazy.getValue();
    }

    public final void bindRecyclerView(RecyclerView recyclerView,
                                       LifecycleProvider lifecycleProvider) {
        // Each call attaches the same ScrollBar instance, with the default store's scroll bar
        // config read at bind time.
        getScrollBar().attach(lifecycleProvider, this, new RecyclerViewScrollHelper(recyclerView),
                MmkvConfigStore.getDefault().getScrollBarConfig());
    }
}
