/*
 * Base dialog fragment for a single cloud provider, generic over its client type and the result of
 * a loading task. Creating the view sets up the toolbar and fetches account info, which replaces a
 * "fetching" subtitle with the name or an error text. The subclass layout is wrapped inside a
 * StateLayout. J_ runs the loading task with the layout's indicator, and the result or failure
 * switches the layout to content, error or empty. pushView and popView keep a stack of views on
 * the ViewFlipper, with slide animations for forward and back navigation.
 */
package core.writer.activity.main.cloud;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.BindView;

import core.lib.util.ArrayUtils;
import core.writer.R;
import core.writer.activity.dlg.DialogBuilder;
import core.writer.base.BaseDialogFragment;
import core.writer.cloud.AccountInfo;
import core.writer.cloud.CloudClient;
import core.writer.config.pro.CloudProvider;
import core.writer.task.base.TaskFactory;
import core.writer.util.TimeUtils;
import core.writer.widget.StateLayout;

import java.util.LinkedList;

@SuppressLint("ValidFragment")
public abstract class AbsCloudDlgFrag<T extends CloudClient, TaskResult> extends BaseDialogFragment {

    protected final CloudProvider config;
    protected final T cloud;
    protected final TaskFactory<Void, TaskResult> task;
    @BindView
    Toolbar toolbar;
    @BindView
    ViewFlipper viewFlipper;
    private LinkedList<View> viewStack;
    private boolean loading;
    protected StateLayout stateLayout;

    /**
     * The cast to T is unchecked because of erasure, so a client of another type fails only where
     * it is used as T.
     */
    protected AbsCloudDlgFrag(CloudProvider config, TaskFactory<Void, TaskResult> task) {
        this.config = config;
        this.cloud = (T) config.getClient();
        this.task = task;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        x();
        hideTitle();
        // The window is pinned to the top with height ratio 0.64 and width ratio 0.8, and slides
        // down on entry.
        setHeightRatio(0.64f);
        setGravity(Gravity.TOP);
        setFullWidth();
        setWidthRatio(0.8f);
        setWindowAnimations(R.style.WinAnimSlideDownStyle);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // The shared container is inflated first, and the subclass content is placed inside its
        // StateLayout. The container root is returned, not the subclass view.
        final View rootView = inflater.inflate(R.layout.dlg_cloud_container, container, false);
        stateLayout = rootView.findViewById(R.id.stateLayout_dlg_cloud_container);
        final View inflated = super.onCreateContentView(inflater, container, layoutId);
        stateLayout.addView(inflated);
        stateLayout.attach(this);
        return rootView;
    }

    public ViewFlipper getViewFlipper() {
        return viewFlipper;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        toolbar.setTitle(config.toString());
        toolbar.setSubtitle(TimeUtils.format(R.string.account, R.string.fetching));
        toolbar.setNavigationIcon(R.drawable.Toolbar_CloseIcon);
        toolbar.setNavigationOnClickListener(this::onCloseClicked);
        toolbar.getMenu().clear();
        toolbar.a(R.menu.dlg_cloud);
        toolbar.setOnMenuItemClickListener(this::a);
        // The account request is bound to this fragment. Its result replaces the "fetching"
        // subtitle set just above.
        cloud.getAccountTask().create().bindTo(this)
                .onSuccess(this::showAccount)
                .onError(this::showError)
                .execute();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void showAccount(AccountInfo info) {
        // Prefers the display name and falls back to the account name when the display name is
        // null or empty.
        final String account = TextUtils.isEmpty(info.getDisplayName()) ? info.getAccountName() : info.getDisplayName();
        toolbar.setSubtitle(TimeUtils.format(R.string.account, account));
    }

    private void showError(Throwable throwable) {
        toolbar.setSubtitle(TimeUtils.format(R.string.account, R.string.error_unknown));
        cloud.handleError(throwable);
    }

    @Override
    public boolean a(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_dlg_cloud_info:
                DialogBuilder builder = cloud.createInfoDialog(null);
                // The client may return no info dialog; the item still counts as handled.
                if (builder != null) {
                    builder.show(u());
                }
                return true;
            case R.id.action_dlg_cloud_logout:
                cloud.createLogoutDialog(this::onLogoutDone)
                        .show(u());
                return true;
        }
        return super.a(item);
    }

    private void onLogoutDone(Void ignore) {
        dismiss();
    }

    @Override
    public final void J_() {
        super.J_();
        // The flag blocks a second load while one is in flight. It is reset only by the finish
        // callback, which allows a later J_ call to load again.
        if (!this.loading) {
            this.loading = true;
            task.create().bindTo(this)
                    .withIndicator(stateLayout.createIndicator(null))
                    .onSuccess(this::showResult)
                    .onError(this::onLoadError)
                    .onFinish(this::clearLoading)
                    .execute();
        }
    }

    private void showResult(TaskResult result) {
        // Any value other than 1, for example 0 or -1, shows the error state.
        if (checkResult(result) == 1) {
            stateLayout.showContent();
        } else {
            stateLayout.showError();
        }
    }

    /**
     * @return 1 when the result has content to show
     */
    protected abstract int checkResult(TaskResult result);

    private void onLoadError(Throwable throwable) {
        // A failed task shows the empty state, not the error state, and then lets the client
        // handle the failure.
        stateLayout.showEmpty();
        cloud.handleError(throwable);
    }

    private void clearLoading(Void ignore) {
        this.loading = false;
    }

    protected void pushView(View view) {
        // The stack is created lazily, on the first push.
        if (viewStack == null) {
            this.viewStack = new LinkedList<>();
        }
        // The stack head is always the latest pushed view, which is the one popView removes.
        viewStack.push(view);
        viewFlipper.addView(view);
        viewFlipper.setInAnimation(getContext(), R.anim.core_slide_left_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.core_slide_left_out);
        viewFlipper.showNext();
    }

    protected View popView() {
        // Returns null when nothing was ever pushed or the stack is empty.
        if (ArrayUtils.isEmpty(viewStack)) {
            return null;
        }
        final View view = viewStack.pop();
        viewFlipper.setInAnimation(getContext(), R.anim.core_slide_right_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.core_slide_right_out);
        // Flipping back happens before removeView, so the popped view is still a child when the
        // flipper moves away from it.
        viewFlipper.showPrevious();
        viewFlipper.removeView(view);
        return view;
    }
}
