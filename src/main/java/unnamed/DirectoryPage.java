/*
 * Shows one directory: Factory stores the File in the fragment arguments under "dir", and the
 * constructor sets up a lazy read of that key plus view delegates for the type text, state layout,
 * recycler view and pro-mask stub. getDirectory falls back to the app's root directory when
 * fallback is enabled or no dir was stored. createEvents builds the DirectoryModule and keeps it
 * in module, which onViewCreated then hands with the pro-mask stub to ActionButtonController, so
 * createEvents must have run first for a non-null module to be passed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.widget.state.StateLayout;

import java.io.File;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public class DirectoryPage extends DelegateFragment implements DirectoryView {

    public static final Factory Companion = new Factory(null);
    public final kotlin.Lazy dirLazy;
    public final int layoutRes33;
    public final LazyView typeTextDelegate;

    public final LazyView stateLayoutDelegate;
    public final LazyView recyclerViewDelegate;
    public final LazyView proMaskDelegate;
    /**
     * The four references are in the same order as the delegates, and each getter below reads its
     * delegate with the matching index, so reordering one side breaks the lookups.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] PROPERTY_DELEGATES = new KProperty[]{
            new PropertyReference1Impl(DirectoryPage.class, "typeText", "getTypeText()Landroid/widget/TextView;", 0),
            new PropertyReference1Impl(DirectoryPage.class, "stateLayout", "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(DirectoryPage.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0),
            new PropertyReference1Impl(DirectoryPage.class, "proMask", "getProMask()Landroid/view/ViewStub;", 0)};

    public static final class Factory {

        public Factory() {

        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final DirectoryPage newInstance(@NonNull File file) {
            DirectoryPage writerDirectoryFragment = new DirectoryPage();
            Bundle args = writerDirectoryFragment.getArguments();
            if (args == null) {
                if (writerDirectoryFragment.isAdded()) {
                    return writerDirectoryFragment;
                }

                if (writerDirectoryFragment.isStateSaved()) {
                    return writerDirectoryFragment;
                }
                args = new Bundle();
                writerDirectoryFragment.setArguments(args);
            }
            // This key must match the one resolveDir reads.
            args.putSerializable("dir", file);
            return writerDirectoryFragment;
        }
    }

    public DirectoryPage() {
        super();
        // Computed on the first getDir call and cached; mode NONE does no locking, so calls from
        // several threads are not synchronised.
        this.dirLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () ->
                DirectoryPage.resolveDir(DirectoryPage.this));
        this.layoutRes33 = AppResourceIds.fragment_directory;
        this.typeTextDelegate = ViewBinder2.bindDefault(this, ResourceIds12.type_text, null, 2, null);
        this.stateLayoutDelegate = ViewBinder2.bindDefault(this, ResourceIds12.state_layout, null, 2, null);
        // Unlike the other views, this delegate runs configureRecyclerView on the bound
        // RecyclerView.
        this.recyclerViewDelegate = bind(ResourceIds12.recycler_view, DirectoryPage::configureRecyclerView);
        this.proMaskDelegate = ViewBinder2.bindDefault(this, ResourceIds12.pro_mask, null, 2, null);
    }

    public boolean fallbackEnabled;
    /** The page's content part; the pro mask is bound to its lifecycle. */
    public DirectoryModule module;

    @Nullable
    @Override
    public File getDirectory() {
        // Example: with fallbackEnabled false and a stored dir, that dir is returned; with
        // fallbackEnabled true or no dir, the root dir from AppDirectories is used instead.
        return !isFallbackEnabled() && getDir() != null ? getDir() : AppDirectories.INSTANCE.resolveRootDir();
    }

    @Override
    public int getLayoutRes() {
        return layoutRes33;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View viewCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        ViewAdjustorKt.applyAdjustor(this, viewCreateView);
        return viewCreateView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ActionButtonController.Companion.inflateInto(getProMask2(), this.module, FeatureKey.STATISTIC_MAIN);
    }

    @NonNull
    @Override
    public ActionContext createEvents(@Nullable Bundle bundle) {
        ActionContext events = new ActionContext();
        ActionContext.addItemDefault(events, this.module = new DirectoryModule(), null, 2, null);
        return events;
    }

    /**
     * Returns null when the fragment has no arguments or "dir" holds no File.
     */
    public static File resolveDir(DirectoryPage f) {
        Bundle bundle = f.getArguments();
        if (null != bundle) {
            return androidx.core.os.BundleCompat.getSerializable(bundle, "dir", File.class);
        }
        return null;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    /**
     * Returns Unit so it can serve as the delegate's configuration callback.
     */
    public static Unit configureRecyclerView(@NonNull RecyclerView r) {
        r.setHasFixedSize(true);
        return Unit.INSTANCE;
    }

    public final File getDir() {
        return (File) this.dirLazy.getValue();
    }

    @NonNull
    @Override
    public TextView getTypeText2() {
        return (TextView) this.typeTextDelegate.getValue(this, PROPERTY_DELEGATES[0]);
    }

    @NonNull
    @Override
    public StateLayout getStateLayout9() {
        return (StateLayout) this.stateLayoutDelegate.getValue(this, PROPERTY_DELEGATES[1]);
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView13() {
        return (RecyclerView) this.recyclerViewDelegate.getValue(this, PROPERTY_DELEGATES[2]);
    }

    private ViewStub getProMask2() {
        return (ViewStub) this.proMaskDelegate.getValue(this, PROPERTY_DELEGATES[3]);
    }
}
