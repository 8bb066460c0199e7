/*
 * Dialog that lists every CloudProvider from AppConfig and logs into the one tapped. The window
 * height is computed from the item count. A tap either requests a permission or asks the
 * provider's client to log in, with this fragment acting as the CloudLoginHost. Login activities
 * are started with the provider code plus 1000, and OK results are routed back to each provider
 * whose offset code matches. A LOGIN broadcast triggers f().
 */
package core.writer.activity.main.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import core.lib.adapter.ListAdapter;
import core.lib.adapter.ViewHolder;
import core.lib.util.Colors;
import core.writer.R;
import core.writer.base.BaseDialogFragment;
import core.writer.cloud.CloudBroadcast;
import core.writer.cloud.CloudLoginHost;
import core.writer.config.AppConfig;
import core.writer.config.pro.CloudProvider;
import core.writer.util.PermissionHelper;
import core.writer.util.Toaster;
import core.writer.view.FillDrawable;

import java.util.List;

/**
 * Dialog for picking a cloud provider.
 */
public class PickCloudDlgFrag extends BaseDialogFragment implements AdapterView.OnItemClickListener, CloudLoginHost {

    @BindView
    ListView listView;
    private ListAdapter<Enum> adapter;
    private List<Enum> items;

    @Override
    public void a(final Bundle savedInstanceState) {
        prepareStyle();
        super.a(savedInstanceState);
        hideTitle();
        items = AppConfig.listValues(CloudProvider.class);
        int cnt = items.size();
        // Height is the item rows, plus the small toolbar and status bar, plus cnt - 1 dividers
        // between rows. Example: 3 items of 48, toolbar 40, status 24, divider 1 gives 144 + 40 +
        // 24 + 2 = 210. With zero items the divider term becomes negative.
        final int height =
                cnt * Toaster.get().getDimen(R.dimen.pickCloudFrag_item_height) +
                        Toaster.get().getDimen(R.dimen.toolbar_height_small) +
                        Colors.getStatusBarHeight() +
                        Toaster.get().getDimen(R.dimen.divider) * (cnt - 1);
        setGravity(Gravity.TOP);
        setWidthRatio(0.8f);
        setHeight(height);
        new CloudBroadcast()
                .setListener(this::onBroadcast)
                .register(this, false);
    }

    private void onBroadcast(CloudBroadcast.Event event) {
        if (event == CloudBroadcast.Event.LOGIN) {
            f();
        }
    }

    @Override
    public void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        adapter = new ListAdapter<Enum>(R.layout.frag_pickcloud_item, items) {
            @Override
            protected void onViewHolderCreated(ViewHolder viewHolder, int position) {
                super.onViewHolderCreated(viewHolder, position);
                // Half the padding, negated; for example, padding 16 gives -8.
                final int pp = -(Toaster.get().getDimen(R.dimen.padding) >> 1);
                final FillDrawable fill = new FillDrawable().setInset((float) pp);
                viewHolder.setImage(R.id.imageView_frag_pickCloud_item_icon, fill);
            }

            @Override
            protected void onBind(ViewHolder viewHolder, int position, Enum item, int delta) {
                final CloudProvider provider = (CloudProvider) item;
                viewHolder.setText(R.id.textView_frag_pickCloud_item_title, provider.toString());
                viewHolder.setImage(R.id.imageView_frag_pickCloud_item_icon, provider.getIcon());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final CloudProvider config = (CloudProvider) adapter.getItem(position);
        // When permission is missing, only the request is made. Login does not start here
        // afterwards, so the item must be tapped again.
        if (config.needsPermission() && !PermissionHelper.isGranted()) {
            PermissionHelper.request(u(), false);
        } else {
            config.getClient().login(this);
        }
    }

    @Override
    public void a(final int requestCode, final int resultCode, final Intent returnIntent) {
        super.a(requestCode, resultCode, returnIntent);
        // Any non-OK result shows the login-failure toast, whatever its request code.
        if (Activity.RESULT_OK == resultCode) {
            // login request codes are offset by 1000, see startLoginForResult
            for (CloudProvider provider : CloudProvider.values()) {
                // Example: a provider with request code 5 matches 1005. Every provider whose
                // offset code matches receives the intent.
                if ((provider.getRequestCode() + 1000) == requestCode) {
                    provider.getClient().onLoginResult(returnIntent);
                }
            }
        } else {
            Toaster.get().show(R.string.connection_timed_out_or_failed_to_login);
        }
    }

    @Override
    public void startLoginForResult(final Intent i, int code) {
        // The offset keeps login request codes apart from the fragment's other request codes. It
        // must match the +1000 check in the result handler.
        startActivityForResult(i, code + 1000);
    }

    @Override
    public FragmentActivity getHost() {
        return u();
    }
}
