/*
 * Wraps an inflated CoreBar toolbar together with its title and subtitle views. The companion
 * inflates the layout and builds the holder; bind ties the title text to the host page cache's
 * selected index, and bindMenu swaps the menu and its click handler. Title clicks go to an
 * optional listener, and getCount reads a pixel dimension lazily on first use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.writer.widget.CoreBar;

import java.util.Objects;
import androidx.lifecycle.LiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class ToolbarHolder {
    public static final Companion Companion = new Companion(null);
    public final CoreBar bar;
    public ExplorerFragment host;
    public final TextView titleView;
    public final TextView subtitleView;
    public final kotlin.Lazy badgeCount;
    public ClickListener clickListener;

    public interface ClickListener {
        void onClick(View view);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final ToolbarHolder create(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false, so the caller adds the view itself; the layout root must be a
            // CoreBar or the cast fails.
            View view = inflater.inflate(AppResourceIds.toolbarLayout, parent, false);
            CoreBar bar = (CoreBar) view;
            TextView titleView = (TextView) bar.findViewById(ResourceIds12.titleText);
            TextView subtitleView = (TextView) bar.findViewById(ResourceIds12.subtitleText);
            // A missing title or subtitle view fails here with a NullPointerException rather than
            // later.
            return new ToolbarHolder(bar, Objects.requireNonNull(titleView), Objects.requireNonNull(subtitleView));
        }
    }

    public ToolbarHolder(CoreBar bar, TextView titleView, TextView subtitleView) {
        this.bar = bar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        ResultFunction initializer = ToolbarHolder::readBadgeDimension;
        // NONE mode skips locking, so getCount must only be called from one thread.
        this.badgeCount = LazyFactory.lazy(LazyThreadSafetyMode.NONE, initializer);
        titleView.setOnClickListener(view -> onTitleClicked(this, view));
    }

    public static int readBadgeDimension() {
        return AppContext2.getContext().getDimensionPixelSize(ResourceIds8.extendsId);
    }

    /**
     * With no listener set, title clicks do nothing.
     */
    public static void onTitleClicked(ToolbarHolder toolbarHolder, View view) {
        ClickListener clickListener = toolbarHolder.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public static Unit showCount(ToolbarHolder toolbarHolder, Integer count) {
        // String.valueOf on a null Integer writes the text "null".
        toolbarHolder.titleView.setText(String.valueOf(count));
        return Unit.INSTANCE;
    }

    public final void setItemVisible(int resId, boolean visible) {
        MenuItem it = this.bar.getMenu().findItem(resId);
        if (it == null) {
            return;
        }
        it.setVisible(visible);
    }

    public final CoreBar getBar() {
        return this.bar;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitleView.setText(subtitle);
    }

    public final void bind(ExplorerFragment host) {
        this.host = host;
        LiveData<Integer> countData = host.getPageCache().getSelectedIndex();
        Function1<Integer, Unit> onCountChanged = count -> showCount(this, count);
        // host is the lifecycle owner, so updates stop once it is destroyed; each emitted index
        // replaces the title text.
        countData.observe(host, onCountChanged::invoke);
    }

    public final int getCount() {
        return ((Number) this.badgeCount.getValue()).intValue();
    }

    public final void bindMenu(ToolbarItemBase handler) {
        this.subtitleView.setText(handler.getTitle());
        // The menu is cleared first so that inflating does not append to the previous handler's
        // items.
        this.bar.getMenu().clear();
        // The flags value is used as a menu resource id; zero means no menu and also detaches the
        // old click listener.
        if (handler.getFlags() != 0) {
            this.bar.inflateMenu(handler.getFlags());
            this.bar.setOnMenuItemClickListener(handler);
        } else {
            this.bar.setOnMenuItemClickListener(null);
        }
    }

    public final void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
