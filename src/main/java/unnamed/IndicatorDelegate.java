/*
 * Supplies a list item that shows a loading image and a progress bar for a ReaderFragment.
 * createView inflates LoadingViewBinding and wraps it in an IndicatorViewHolder. It then
 * subscribes that holder and stores it as the root view's tag under VIEW_HOLDER_TAG. The holder's
 * two observers set visibility: CacheController's state drives the image, and FileSource3's state
 * drives the progress bar. onBind finds the holder by that tag and removes both observers, while
 * onBindState tints the optional ICON view from the item model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import core.kit.CoreApp;

public final class IndicatorDelegate extends ListItemViewFactory {
    /**
     * Pixel size of 24dp at the current display density, computed once in the constructor.
     */
    public final int indicatorSize;

    @Override
    public void onBind(ReaderFragment fragment, View view) {
        // The getClass calls here only force a NullPointerException on null arguments.
        fragment.getClass();
        view.getClass();
        super.onBind(fragment, view);

        IndicatorViewHolder viewHolder = null;
        // The holder is found through the tag that createView stores; a view without that tag
        // gives null and nothing is removed.
        Object tag = view.getTag(ResourceIds12.VIEW_HOLDER_TAG);
        if (tag instanceof IndicatorViewHolder) {
            viewHolder = (IndicatorViewHolder)tag;
        }

        if (viewHolder != null) {
            viewHolder.unsubscribe(fragment);
        }
    }

    @Override
    public int getViewType() {
        return indicatorSize;
    }

    public static final class IndicatorViewHolder {
        public final Observer<Boolean> progressVisible;
        public final Observer<Boolean> indicatorVisible;
        public final LoadingViewBinding binding;

        public IndicatorViewHolder(LoadingViewBinding binding) {
            binding.getClass();

            this.binding = binding;
            // Null or false hides the image with INVISIBLE, which keeps its layout space; only
            // TRUE shows it.
            this.indicatorVisible = visible -> {
                View imageView = binding.imageView;
                imageView.getClass();
                imageView.setVisibility(!KotlinStubsKt.objectsEqual(visible, Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
            };
            // Fed by FileSource3's state LiveData in subscribe, independently of the image
            // observer.
            this.progressVisible = visible -> {
                View progressBar = binding.progressBar;
                progressBar.getClass();
                progressBar.setVisibility(!KotlinStubsKt.objectsEqual(visible, Boolean.TRUE) ? View.INVISIBLE : View.VISIBLE);
            };
        }

        public final void unsubscribe(ReaderFragment fragment) {
            fragment.getClass();
           // removeObserver only matches the exact instances passed to observe, which is why both
           // lambdas are kept in final fields and reused rather than recreated.
           fragment.events().requireComponent(CacheController.class).observeState().removeObserver(this.indicatorVisible);
            fragment.events().requireComponent(FileSource3.class).stateLiveData().removeObserver(this.progressVisible);
        }

        public final void subscribe(ReaderFragment fragment) {
            fragment.getClass();
            // Observing with the fragment as LifecycleOwner makes LiveData deliver values only
            // while the fragment is at least started, and drop the observers when it is destroyed.
            fragment.events().requireComponent(CacheController.class).observeState().observe(fragment, this.indicatorVisible);
            fragment.events().requireComponent(FileSource3.class).stateLiveData().observe(fragment, this.progressVisible);
        }
    }

    @Override
    public BarPosition createFactory() {
        return viewType;
    }

    @Override
    public void onBindState(ReaderFragment fragment, View itemView, CardModel itemVM) {
        fragment.getClass();
        itemView.getClass();
        itemVM.getClass();
        super.onBindState(fragment, itemView, itemVM);
        ImageView imageView = itemView.findViewById(ResourceIds12.ICON);
        // The ICON view is optional in the layout; without it the tint step is skipped.
        if (imageView == null) {
            return;
        }

        imageView.setImageTintList(ThemeAttributes.resolveThemeColorStateList(itemView.getContext(), itemVM.getTint()));
    }

    public final BarPosition viewType;

    public IndicatorDelegate() {
        super();
        this.viewType = BarPosition.INDICATOR;
        // 24dp converted to pixels, rounded
        int loadingIndicatorSize = (int)(24.0F * DisplayProperties.Companion.getOrCreate().getDensity() + 0.5F);
        this.indicatorSize = loadingIndicatorSize;
    }

    @Override
    public View createView(ReaderFragment fragment, ViewGroup parent) {
        fragment.getClass();
        parent.getClass();
        Context context = parent.getContext();
        LayoutInflater inflater = null;
        Activity activity = null;
        // An Activity context supplies the activity's own inflater. Any other context falls back
        // to LayoutInflater.from, which uses CoreApp's context when the parent has none.
        if (context instanceof Activity) {
            activity = (Activity)context;
        }

        if (activity != null) {
            inflater = activity.getLayoutInflater();
        }

        if (inflater == null) {
            inflater = LayoutInflater.from(context != null ? context : CoreApp.Companion.getContext());
            inflater.getClass();
        }

        // attachToParent is false, so the list adds the view itself, while the parent still
        // supplies layout params.
        LoadingViewBinding binding = LoadingViewBinding.inflate(inflater, parent, false);
        binding.getClass();
        IndicatorViewHolder holder = new IndicatorViewHolder(binding);
        // Subscribing happens once, at creation. The tag set next is the only link onBind has back
        // to this holder.
        holder.subscribe(fragment);
        View rootView = binding.getRoot();
        rootView.setTag(ResourceIds12.VIEW_HOLDER_TAG, holder);
        return rootView;
    }
}
