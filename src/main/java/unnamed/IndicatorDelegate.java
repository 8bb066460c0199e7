package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import core.kit.CoreApp;

public final class IndicatorDelegate extends ItemRenderer {
    public final int indicatorSize;

    /**
     * Removes the observers added in createView; views without a holder tag are left alone.
     */
    @Override
    public void bindView(OptionsFragment fragment, View view) {
        fragment.getClass();
        view.getClass();
        super.bindView(fragment, view);

        IndicatorViewHolder viewHolder = null;
        // The holder is attached to the view by createView under this tag.
        Object tag = view.getTag(ResourceIds12.VIEW_HOLDER_TAG);
        if (tag instanceof IndicatorViewHolder) {
            viewHolder = (IndicatorViewHolder)tag;
        }

        if (viewHolder != null) {
            viewHolder.unsubscribe(fragment);
        }
    }

    @Override
    public int getPrimaryType() {
        return indicatorSize;
    }

    public static final class IndicatorViewHolder {
        public final ChangeObserver<Boolean> progressVisible;
        public final ChangeObserver<Boolean> indicatorVisible;
        public final LoadingViewBinding binding;

        public IndicatorViewHolder(LoadingViewBinding binding) {
            binding.getClass();

            this.binding = binding;
            // Null or false hides the image with INVISIBLE (4), which keeps its layout space; only
            // TRUE shows it (0).
            this.indicatorVisible = visible -> {
                View imageView = binding.imageView;
                imageView.getClass();
                imageView.setVisibility(!KotlinStubsKt.objectsEqual(visible, Boolean.TRUE) ? 4 : 0);
            };
            this.progressVisible = visible -> {
                View progressBar = binding.progressBar;
                progressBar.getClass();
                progressBar.setVisibility(!KotlinStubsKt.objectsEqual(visible, Boolean.TRUE) ? 4 : 0);
            };
        }

        public final void unsubscribe(OptionsFragment fragment) {
            fragment.getClass();
           fragment.events().get(FileChecker.class).getEnabledState().removeObserver(this.indicatorVisible);
            fragment.events().get(FileSource.class).getErrorState().removeObserver(this.progressVisible);
        }

        /**
         * Each call adds observers again, so every subscribe needs a matching unsubscribe to avoid
         * duplicate callbacks.
         */
        public final void subscribe(OptionsFragment fragment) {
            fragment.getClass();
            fragment.events().get(FileChecker.class).getEnabledState().observe(fragment, this.indicatorVisible);
            fragment.events().get(FileSource.class).getErrorState().observe(fragment, this.progressVisible);
        }
    }

    @Override
    public BarPosition createViewModel() {
        return viewType;
    }

    @Override
    public void bindItem(OptionsFragment fragment, View itemView, BindPayload itemVM) {
        fragment.getClass();
        itemView.getClass();
        itemVM.getClass();
        super.bindItem(fragment, itemView, itemVM);
        // Layouts without an icon get no tint and skip the rest.
        ImageView imageView = itemView.findViewById(ResourceIds12.ICON);
        if (imageView == null) {
            return;
        }

        imageView.setImageTintList(rg1.getColorStateList(itemView.getContext(), itemVM.getIconColorRes()));
    }

    public final BarPosition viewType;

    public IndicatorDelegate() {
        super(null);
        this.viewType = BarPosition.INDICATOR;
        // 24dp converted to pixels, rounded
        int loadingIndicatorSize = (int)(24.0F * DisplayProperties.Companion.getInstance().xdpi() + 0.5F);
        this.indicatorSize = loadingIndicatorSize;
    }

    @Override
    public View createView(OptionsFragment fragment, ViewGroup parent) {
        fragment.getClass();
        parent.getClass();
        Context context = parent.getContext();
        // Prefers the Activity's inflater, then the view context, then the application context
        // when the parent has none.
        LayoutInflater inflater = null;
        Activity activity = null;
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

        LoadingViewBinding binding = LoadingViewBinding.inflate(inflater, parent, false);
        binding.getClass();
        IndicatorViewHolder holder = new IndicatorViewHolder(binding);
        holder.subscribe(fragment);
        View rootView = binding.getRoot();
        // Stored so bindView can find this holder later and unsubscribe it.
        rootView.setTag(ResourceIds12.VIEW_HOLDER_TAG, holder);
        View root = rootView;
        return root;
    }
}
