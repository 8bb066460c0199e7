/*
 * Abstract base for a fragment host. It holds the activity, context, handler and container id it
 * is given, plus a FragmentManager it creates itself, and exposes them through final getters.
 * Starting an activity or an intent sender from a fragment works only with requestCode -1; other
 * cases fail through StateErrors. View lookup always yields null and the view always counts as
 * attached. Subclasses supply the hosted object through getHost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentHost<H> extends FragmentFactory {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final int containerId;
    public final FragmentManager fragmentManager;

    public FragmentHost(Activity activity, Context context, Handler handler, int containerId) {
        // getClass on context and handler throws NullPointerException for a null argument, so both
        // are required while activity may be null.
        context.getClass();
        handler.getClass();
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.containerId = containerId;
        // Each host builds its own manager here, and getFragmentManager returns that same instance
        // for the host's lifetime.
        this.fragmentManager = new BaseFragment();
    }

    public FragmentHost(FragmentActivity fragmentActivity) {
        // The activity serves as both activity and context, the no-argument Handler binds to the
        // calling thread's Looper, and the container id is 0.
        this(fragmentActivity, fragmentActivity, new Handler(), 0);
    }

    @Override
    public View findViewById(int id) {
        return null;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.context;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    @Override
    public boolean isViewAttached() {
        return true;
    }

    public void onReset() {
    }

    public LayoutInflater onGetLayoutInflater() {
        LayoutInflater fromContext = LayoutInflater.from(this.context);
        // Rejects a null inflater before returning it.
        fromContext.getClass();
        return fromContext;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragment.getClass();
        intent.getClass();
        // Only starts without a request code are possible without a FragmentActivity host
        if (requestCode == -1) {
            ActivityLauncher.startActivity(this.context, intent, options);
        } else {
            StateErrors.fail("Starting activity with a requestCode requires a FragmentActivity host");
        }
    }

    public void startIntentSenderFromFragment(Fragment fragment, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        fragment.getClass();
        intent.getClass();
        // Only requestCode -1 with a non-null activity reaches PermissionRequester; -1 without an
        // activity, and every other code, go to StateErrors.fail.
        if (requestCode == -1) {
            Activity activity = this.activity;
            if (activity != null) {
                PermissionRequester.startIntentSender(activity, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
                return;
            } else {
                StateErrors.fail("Starting intent sender with a requestCode requires a FragmentActivity host");
                return;
            }
        }
        StateErrors.fail("Starting intent sender with a requestCode requires a FragmentActivity host");
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only rejects a null prefix or writer; nothing is written.
        prefix.getClass();
        writer.getClass();
    }

    public abstract H getHost();
}
