/*
 * Lets the user pick a Banner for the convert preview header and keeps that choice across state
 * saves. onViewCreated builds a horizontal single-choice list of every Banner value. A tap goes
 * through applyBanner, which sets the header background from bannerDrawables and sends the
 * banner's theme color to the HeadTunerHost. The choice is stored as the enum ordinal under
 * "drawable_banner_ordinal". restoreState keeps that Bundle, and getCurrentBanner and onDataLoaded
 * read it, falling back to defaultBanner. Reset paths always go back to defaultBanner.
 */
package core.writer.activity.convert.tuner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import core.writer.R;
import core.writer.task.ReadConvertDataTask;

import app.common.util.ComponentFactory;
import app.common.view.ItemHolder;
import app.core.frame.adapter.SimpleAdapter;
import app.core.ui.convert.ConvertTuner;
import app.core.ui.convert.banner.Banner;
import app.core.ui.convert.banner.BannerDrawable;
import app.core.ui.convert.host.ContentHost;
import app.core.ui.convert.host.HeadTunerHost;
import app.core.util.ToastUtil;

public class ThemeTuner extends ConvertTuner implements ContentHost {
    /**
     * Banner used when no saved ordinal exists and whenever the tuner is reset.
     */
    public static final Banner defaultBanner = Banner.SAW;

    @BindView(R.id.viewGroup_convert_preview_head_container)
    public View headerView;

    /**
     * Bundle handed to restoreState; it is read lazily, so it must be set before getCurrentBanner
     * or onDataLoaded runs for the saved choice to win.
     */
    public Bundle savedState;
    /**
     * Stays null until a banner is applied or getCurrentBanner resolves one; saveState and
     * getBannerDrawable treat null as "nothing chosen yet".
     */
    public Banner currentBanner;
    public SimpleAdapter<Banner> bannerAdapter;

    /**
     * Hands out the BannerDrawable for a banner's drawable id; used both for the header background
     * and for list thumbnails.
     */
    public final ComponentFactory<BannerDrawable, Void> bannerDrawables = new ComponentFactory<>();

    public ThemeTuner() {
        super(R.string.theme, R.layout.activity_convert_tuners_theme);
    }

    /**
     * The adapter is built from Banner.values(), so the clicked position is also the banner's
     * ordinal.
     */
    private void onBannerClicked(ViewGroup parent, View view, int position) {
        Banner banner = bannerAdapter.getItem(position);
        applyBanner(banner);
    }

    /**
     * Re-applies when the header has no background, even for the same banner. That covers first
     * load and the state after onViewDestroyed clears it. For example, with SAW current and the
     * header cleared, applyBanner(SAW) still sets the drawable and theme color, while a second
     * applyBanner(SAW) then does nothing.
     */
    public final void applyBanner(Banner banner) {
        if (headerView.getBackground() == null || getCurrentBanner() != banner) {
            currentBanner = banner;
            Drawable drawable = bannerDrawables.obtain(banner.getDrawableId());
            headerView.setBackground(drawable);
            getHost(HeadTunerHost.class).setThemeColor(banner.getThemeColor());
        }
    }

    /**
     * Resolves lazily from the saved ordinal or the default. Because ordinals are stored,
     * reordering Banner constants changes which banner a saved state restores.
     */
    public final Banner getCurrentBanner() {
        if (currentBanner == null) {
            int ordinal = savedState != null ? savedState.getInt("drawable_banner_ordinal", defaultBanner.ordinal()) : defaultBanner.ordinal();
            currentBanner = Banner.values()[ordinal];
        }
        return currentBanner;
    }

    @Override
    public void onViewCreated(View view) {
        // The adapter lists all Banner values in enum order.
        super.onViewCreated(view);
        (bannerAdapter = new SimpleAdapter<Banner>(Banner.values()) {
            @Override
            public ItemHolder onCreateHolder(Context context, LayoutInflater inflater, ViewGroup parent, int viewType) {
                View itemView = inflater.inflate(R.layout.activity_convert_tuners_theme_banners_item, parent, false);
                ItemHolder holder = new ItemHolder(itemView);
                // Holders are marked non-recyclable.
                holder.setRecyclable(false);
                return holder;
            }

            @Override
            public void onBindChoice(ItemHolder holder, int adapterPosition, SimpleAdapter.ChoiceMode selectedMode, boolean isSelected) {
                // Only the click mask's selected state reflects the choice; the thumbnail and
                // title are left alone.
                holder.findView(R.id.view_convert_tuners_theme_banners_clickMask).setSelected(isSelected);
            }

            @Override
            public void onBindItem(ItemHolder holder, int adapterPosition, Banner item, int viewType, Object payload) {
                holder.setItemBackground(bannerDrawables.obtain(item.getDrawableId()).getThumbnail());
                holder.setText(R.id.textView_convert_tuners_theme_banners_item_title, item.getTitleRes());
            }
        }).setChoiceMode(SimpleAdapter.ChoiceMode.SINGLE);
        // Checks the current banner before the click listener is attached.
        bannerAdapter.setChecked(getCurrentBanner().ordinal(), true);
        bannerAdapter.setOnItemClickListener(this::onBannerClicked);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_convert_tuners_theme_banners);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(bannerAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL);
        itemDecoration.setDrawable(ToastUtil.getInstance().getDrawable(R.drawable.shp_pading_divider));
        recyclerView.addItemDecoration(itemDecoration);
        // Turning off change animations makes a selection change rebind the item in place instead
        // of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Leaving the header without a background forces the next applyBanner to set it again.
        headerView.setBackground(null);
    }

    @Override
    public boolean isTunerView(View view) {
        super.isTunerView(view);
        return view == headerView;
    }

    @Override
    public void restoreState(Parcelable state) {
        super.restoreState(state);
        // The state is cast directly to Bundle, matching what saveState produces.
        this.savedState = (Bundle) state;
    }

    @Override
    public Parcelable saveState() {
        // Returns null until a banner has been chosen, so a later restore falls back to
        // defaultBanner.
        Bundle bundle = null;
        if (currentBanner != null) {
            bundle = new Bundle(1);
            bundle.putInt("drawable_banner_ordinal", currentBanner.ordinal());
        }
        return bundle;
    }

    @Override
    public BannerDrawable getBannerDrawable() {
        // Returns null before any banner is resolved, rather than defaulting.
        if (currentBanner != null) {
            return bannerDrawables.obtain(currentBanner.getDrawableId());
        }
        return null;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public int getThemeColor() {
        return getCurrentBanner().getThemeColor();
    }

    @Override
    public void onDataLoaded(ReadConvertDataTask.Result wrapper) {
        super.onDataLoaded(wrapper);
        // Reads the saved ordinal directly instead of currentBanner, so the saved choice is what
        // gets applied once data arrives.
        int index = defaultBanner.ordinal();
        if (savedState != null) {
            index = savedState.getInt("drawable_banner_ordinal", defaultBanner.ordinal());
        }
        Banner banner = Banner.values()[index];
        applyBanner(banner);
    }

    @Override
    public void onReset(ReadConvertDataTask.Result that) {
        super.onReset(that);
        applyBanner(defaultBanner);
    }

    @Override
    public void onResetClicked(ReadConvertDataTask.Result that, View view) {
        super.onResetClicked(that, view);
        // Moves the list's check to the default banner; onReset then applies it to the header.
        bannerAdapter.setChecked(defaultBanner.ordinal(), true);
        onReset(that);
    }
}
