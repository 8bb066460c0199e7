/*
 * A fragment that shows a file browser panel over a container, inflated lazily on first use, and
 * fills it with a sorted file list loaded asynchronously whenever it is shown. getBinding inflates
 * the panel, stores it, wires the recycler through setupRecycler and attaches it, so the adapter
 * exists before any click or load result arrives. toggleBrowser sets visibility from an explicit
 * flag, or flips it when the flag is null. loadFiles runs a DocumentLoader task in the fragment's
 * lifecycle scope: success fills the adapter through applyFileList, and failure shows a toast and
 * hides the panel. onCreated registers the fragment with a key dispatcher when the lifecycle
 * provider offers one.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.kit.CoreApp;

import java.io.File;
import kotlin.Unit;

public final class FileListFragment2 extends BaseFragment3 implements BrowserControl, ItemClickListener, ResumeHandler {
    /**
     * Stays null until getBinding first inflates it; isShowing and the null-flag branch of
     * toggleBrowser read this field directly, so they never force inflation.
     */
    public RowBinding binding;

    /**
     * Assigned in setupRecycler, which getBinding calls; onItemClick throws when it is still
     * unset.
     */
    public FileListAdapter2 adapter;

    @Override
    public void onCreated(@Nullable Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);

        int index = 1;

        // Key 1, boxed as a Long, is what the fragment is registered under in the key dispatcher.
        Long key = (long) index;

        LifecycleProvider lifecycleProvider = getLifecycleProvider();

        KeyDispatcherHost host;

        // Providers that are not KeyDispatcherHost get no registration, and no error is raised.
        if (lifecycleProvider instanceof KeyDispatcherHost) {
            host = (KeyDispatcherHost) lifecycleProvider;

        } else {
            host = null;
        }

        if (host != null) {
            host.getKeyDispatcher().register(this, key);
        }
    }

    @Override
    public void toggleBrowser(@Nullable Boolean show) {
        if (show != null) {
            View view = getBinding().getRoot();

            // true gives VISIBLE and reloads the files; false gives INVISIBLE, which keeps the
            // panel's layout space.
            boolean hide = !show;
            int visibility;

            if (hide) {
                visibility = View.INVISIBLE;
            } else {
                visibility = View.VISIBLE;
            }

            view.setVisibility(visibility);

            if (show) {
                loadFiles(getBinding());

            } else {
                events().subscribe(LoadingEvent.class, FileListFragment2::onHideRequested);
            }

        } else {
            // A null flag flips the state: a visible panel is hidden; otherwise, including when
            // nothing is inflated yet, getBinding inflates it, shows it and loads files.
            RowBinding binding = this.binding;

            if (binding != null && binding.getRoot().getVisibility() == View.VISIBLE) {
                View view = binding.getRoot();
                view.setVisibility(View.INVISIBLE);

                events().subscribe(LoadingEvent.class, FileListFragment2::onHideConfirmed);

            } else {
                View view = getBinding().getRoot();
                view.setVisibility(View.VISIBLE);
                loadFiles(getBinding());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed (true) only while the panel is visible, and that press hides it.
        if (isShowing()) {
            toggleBrowser(false);

            return true;

        } else {
            return false;
        }
    }

    @Override
    public boolean isShowing() {
        RowBinding binding = this.binding;

        if (binding != null && binding != null) {
            View view = binding.getRoot();

            // A panel that was never inflated counts as not showing.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        FileListAdapter2 adapter = this.adapter;
        if (adapter == null) {
            Objects2.throwUninitialized("adapter");
        }

        // Positions whose entry is null or has no file are ignored.
        ConfigEntry2 entry = (ConfigEntry2) adapter.elementAt(position);
        File file = null;

        if (entry != null) {
            file = entry.getFile();
        }

        if (file != null) {
            OpenFileEvent event = events().get(OpenFileEvent.class);
            // The browser is toggled through BrowserControl before the open event receives the
            // chosen file.
            BrowserControl.toggleBrowser$default(this, null, 1, null);

            OpenFileEvent.open$default(event, file, null, 2, null);
        }
    }

    public final void setupRecycler(RowBinding binding) {
        RecyclerView recyclerView = binding.recyclerView;

        // The RecyclerView's own size does not depend on adapter contents, so item changes need no
        // relayout of the list itself.
        recyclerView.setHasFixedSize(true);

        RecyclerView recyclerView2 = binding.recyclerView;

        recyclerView2.setLayoutManager(new LinearLayoutManager(getViewContext()));

        // The adapter is bound to this fragment's lifecycle scope, and clicks come back to
        // onItemClick with the row position.
        adapter = new FileListAdapter2(LifecycleScopes.getLifecycleScope(this));

        adapter.setClickListener(this);

        RecyclerView recyclerView3 = binding.recyclerView;

        FileListAdapter2 adapter2 = this.adapter;
        if (adapter2 == null) {
            Objects2.throwUninitialized("adapter");
        }

        recyclerView3.setAdapter(adapter2);

        // Both buttons toggle the browser; only the secondary one also fires the open-file event.
        binding.actionButton.setOnClickListener((view) -> onPrimaryClick(this, view));

        binding.secondaryButton.setOnClickListener((view) -> onSecondaryClick(this, view));
    }

    // Inflates the browser view on first use and attaches it to its container.
    public final RowBinding getBinding() {
        RowBinding binding = this.binding;
        if (binding == null) {

            // The container may be missing, in which case the panel is inflated and kept but never
            // attached.
            int groupId = ResourceIds11.browser_container;
            ViewGroup group = (ViewGroup) findViewById(groupId);
            FragmentActivity fragmentActivity = getActivity();

            ContextWrapper context = fragmentActivity;

            Activity activity = null;

            if (context != null) {
                activity = fragmentActivity;
            }

            LayoutInflater inflater;

            // The activity's inflater is preferred; without an activity, the application context
            // from CoreApp is used.
            if (activity == null || (inflater = activity.getLayoutInflater()) == null) {
                inflater = LayoutInflater.from(context == null ? CoreApp.Companion.getContext() : context);
            }

            // Inflated without attaching, so setupRecycler runs before addView puts the root into
            // the container.
            RowBinding localBinding = RowBinding.inflate(inflater, group, false);
            this.binding = localBinding;
            this.setupRecycler(localBinding);
            if (group != null) {
                group.addView(localBinding.getRoot());
            }

            return localBinding;

        } else {
            return binding;
        }
    }

    public final void loadFiles(RowBinding binding) {
        // Success casts the result to SortedFileList for applyFileList; any Throwable goes to
        // hideOnError.
        FlowBuilder.createTask(new DocumentLoader(), LifecycleScopes.getLifecycleScope(this), null, 2, null)
                .onSuccess((fileList) -> applyFileList(binding, this, (SortedFileList) fileList))
                .onFailure((e) -> hideOnError(this, (Throwable) e)).start();
    }

    public static final Unit onShowRequested(LoadingEvent event) {
        event.setVisible(true);

        return Unit.INSTANCE;
    }

    public static Unit onHideRequested(LoadingEvent event) {
        event.setVisible(false);

        return Unit.INSTANCE;
    }

    public static Unit applyFileList(RowBinding binding, FileListFragment2 fragment, @NonNull SortedFileList fileList) {
        // Relies on the FileListAdapter2 installed by setupRecycler; any other adapter would fail
        // this cast.
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();

        FileListAdapter2 coreAdapter = (FileListAdapter2) adapter;

        coreAdapter.setItems(fileList.getSortedItems());
        // Once items are set, a LoadingEvent handler that sets it visible is subscribed.
        fragment.events().subscribe(LoadingEvent.class, event -> onShowRequested(event));

        return Unit.INSTANCE;
    }

    public static Unit onHideConfirmed(LoadingEvent event) {
        event.setVisible(false);

        return Unit.INSTANCE;
    }

    public static Unit hideOnError(FileListFragment2 fragment, @NonNull Throwable error) {
        // Shows the load_failed string with the error, then hides the browser.
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.load_failed, error, 0, 4, null);
        fragment.toggleBrowser(false);

        return Unit.INSTANCE;
    }

    public static void onPrimaryClick(FileListFragment2 fragment, View view) {
        BrowserControl.toggleBrowser$default(fragment, null, 1, null);
    }

    public static void onSecondaryClick(FileListFragment2 listFragment2, View view) {
        BrowserControl.toggleBrowser$default(listFragment2, null, 1, null);

        // After toggling, the open event is fired with no file.
        listFragment2.events().get(OpenFileEvent.class).open();
    }
}
