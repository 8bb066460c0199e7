/*
 * Switches a FrameLayout among content, loading, empty and error displays, with a StateHolder
 * tracking which State object is current. The loading, empty and error States each inflate their
 * view from an XML layout id when attached, add it as a child, then make it visible on enter and
 * invisible on exit. The content State instead saves every child's visibility on exit and restores
 * it on entry. Callers move between displays through the show methods or a StateIndicator, and
 * clicks on the empty or error retry target go to the RetryListener.
 */
package core.writer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import core.lib.util.StateHolder;
import core.lib.util.callback.Callback;
import core.lib.util.callback.CallbackUtils;
import core.lib.ui.StateIndicator;
import core.writer.R;
import core.writer.base.RetryListener;

public class StateLayout extends FrameLayout {
    public static final String TAG = StateLayout.class.getSimpleName();

    /**
     * When true, leaving content for loading sets every child invisible, not just the content
     * views.
     */
    boolean animated;

    /**
     * Loading falls back to a bundled layout. Empty and error default to -1, and their States
     * throw IllegalStateException on attach when the id is not positive.
     */
    int loadingLayoutId;
    int emptyLayoutId;
    /**
     * A retry id of -1 makes the whole inflated view the click target.
     */
    int emptyRetryId;
    int errorLayoutId;
    int errorRetryId;

    private RetryListener retryListener;

    /**
     * attach is handed to the holder so that each State it uses can be bound to this layout.
     */
    private final StateHolder<State> stateHolder = new StateHolder<>(this::attach);
    private StateIndicator indicator;
    private Callback<StateLayout> indicatorCallback;

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
        animated = typedArray.getBoolean(4, true);
        loadingLayoutId = typedArray.getResourceId(5, R.layout.layout_loading_darker);
        emptyLayoutId = typedArray.getResourceId(2, -1);
        emptyRetryId = typedArray.getResourceId(3, -1);
        errorLayoutId = typedArray.getResourceId(0, -1);
        errorRetryId = typedArray.getResourceId(1, -1);
        typedArray.recycle();
    }

    public StateLayout setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
        return this;
    }

    private void attach(State state) {
        state.attach(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Entering content only after inflation means the XML children exist by the time
        // ContentState records their visibility.
        stateHolder.moveTo(ContentState.class);
    }

    public StateIndicator getIndicator() {
        return createIndicator(StateLayout::showContent);
    }

    public StateIndicator createIndicator(Callback<StateLayout> callback) {
        // Callbacks are compared by reference: passing the same one returns the cached indicator,
        // while a different one replaces it.
        if (indicatorCallback != callback || indicator == null) {
            this.indicatorCallback = callback;
            indicator = new StateIndicator() {
                @Override
                public boolean isLoading() {
                    return stateHolder.current() instanceof LoadingState;
                }

                @Override
                public void showLoading() {
                    // The request goes to the current State, which moves only if it is not already
                    // a loading state.
                    stateHolder.current().showLoading();
                }

                @Override
                public void hideLoading() {
                    // Does not leave loading by itself; the callback chooses what follows, which
                    // is showContent for the indicator from getIndicator.
                    CallbackUtils.call(callback, StateLayout.this);
                }
            };
        }
        return indicator;
    }

    public void showContent() {
        stateHolder.current().showContent();
    }

    public void showEmpty() {
        stateHolder.current().showEmpty();
    }

    public void showError() {
        stateHolder.current().showError();
    }

    /**
     * Each show method asks for a move to the named State class unless this instance already is
     * one, so repeated calls in the same state do nothing.
     */
    public static class State extends StateHolder.Item {
        protected StateLayout layout;

        void attach(StateLayout layout) {
            this.layout = layout;
        }

        public void showContent() {
            if (!(this instanceof ContentState)) {
                moveTo(ContentState.class);
            }
        }

        public void showLoading() {
            if (!(this instanceof LoadingState)) {
                moveTo(LoadingState.class);
            }
        }

        void showEmpty() {
            if (!(this instanceof EmptyState)) {
                moveTo(EmptyState.class);
            }
        }

        void showError() {
            if (!(this instanceof ErrorState)) {
                moveTo(ErrorState.class);
            }
        }
    }

    public static class ContentState extends State {
        /**
         * Child visibilities captured on leaving content, keyed by each child's hashCode.
         */
        private final SparseIntArray savedVisibilities = new SparseIntArray();

        @Override
        public void onEnter(Object lastValue) {
            super.onEnter(lastValue);
            // Empty on the first entry, so the visibilities set in XML are left alone.
            if (savedVisibilities.size() == 0) {
                return;
            }
            for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                View child = layout.getChildAt(i);
                int hashCode = child.hashCode();
                // Children added after the last exit have no saved entry and keep their own
                // visibility.
                if (savedVisibilities.indexOfKey(hashCode) >= 0) {
                    child.setVisibility(savedVisibilities.get(hashCode));
                }
            }
        }

        @Override
        public void onExit() {
            super.onExit();
            for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                View child = layout.getChildAt(i);
                // All values are saved before any child is hidden below, so the hiding does not
                // overwrite them.
                savedVisibilities.put(child.hashCode(), child.getVisibility());
            }
            // nextState holds the class being moved to; only a move to loading with animated set
            // hides the children.
            if (nextState == LoadingState.class && layout.animated) {
                for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                    layout.getChildAt(i).setVisibility(INVISIBLE);
                }
            }
        }
    }

    public static class LoadingState extends State {
        private View loadingView;

        @Override
        void attach(StateLayout layout) {
            super.attach(layout);
            if (layout.loadingLayoutId > 0) {
                loadingView = LayoutInflater.from(layout.getContext()).inflate(layout.loadingLayoutId, layout, false);
                // These flags let the loading view take touches while shown, so those touches do
                // not fall through to the views beneath.
                loadingView.setClickable(true);
                loadingView.setLongClickable(true);
                loadingView.setFocusableInTouchMode(true);
                // Added as the last child at attach time, so it draws above every child present
                // then.
                layout.addView(loadingView);
            } else {
                throw new IllegalStateException();
            }
        }

        @Override
        public void onEnter(Object lastValue) {
            super.onEnter(lastValue);
            loadingView.setVisibility(VISIBLE);
        }

        @Override
        public void onExit() {
            super.onExit();
            loadingView.setVisibility(INVISIBLE);
        }
    }

    public static class EmptyState extends State implements OnClickListener {
        private View emptyView;

        @Override
        void attach(StateLayout layout) {
            super.attach(layout);
            if (layout.emptyLayoutId > 0) {
                emptyView = LayoutInflater.from(layout.getContext()).inflate(layout.emptyLayoutId, layout, false);
                // Without a retry id the whole empty view handles clicks; with one, only the view
                // it names does.
                View retryView = layout.emptyRetryId > 0 ? emptyView.findViewById(layout.emptyRetryId) : emptyView;
                retryView.setOnClickListener(this);
                layout.addView(emptyView);
            } else {
                throw new IllegalStateException();
            }
        }

        @Override
        public void onEnter(Object lastValue) {
            super.onEnter(lastValue);
            emptyView.setVisibility(VISIBLE);
        }

        @Override
        public void onExit() {
            super.onExit();
            emptyView.setVisibility(INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            // With no RetryListener set, a click does nothing.
            if (layout.retryListener != null) {
                layout.retryListener.onRetry();
            }
        }
    }

    /**
     * Follows the same pattern as EmptyState, using the error layout and error retry ids.
     */
    public static class ErrorState extends State implements OnClickListener {
        private View errorView;

        @Override
        void attach(StateLayout layout) {
            super.attach(layout);
            if (layout.errorLayoutId > 0) {
                errorView = LayoutInflater.from(layout.getContext()).inflate(layout.errorLayoutId, layout, false);
                View retryView = layout.errorRetryId > 0 ? errorView.findViewById(layout.errorRetryId) : errorView;
                retryView.setOnClickListener(this);
                layout.addView(errorView);
            } else {
                throw new IllegalStateException();
            }
        }

        @Override
        public void onEnter(Object lastValue) {
            super.onEnter(lastValue);
            errorView.setVisibility(VISIBLE);
        }

        @Override
        public void onExit() {
            super.onExit();
            errorView.setVisibility(INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (layout.retryListener != null) {
                layout.retryListener.onRetry();
            }
        }
    }
}
