package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import core.writer.R;

/** One open page on the explorer's start page: its preview and its title; a tap on the container closes it. */
public final class ThumbnailItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final View container;
    public final ImageView preview;
    public final TextView title;

    public ThumbnailItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.explorer_page_close);
        this.preview = rootView.findViewById(R.id.explorer_page_preview);
        this.title = rootView.findViewById(R.id.explorer_page_title);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return new ThumbnailItemBinding((FrameLayout) inflater.inflate(R.layout.item_explorer_page, parent, attachToRoot));
    }
}
