/*
 * Base host for fragments. It holds the activity, context, handler and window animation value
 * given at construction, and each instance creates its own HostFragmentManager. Subclasses supply
 * the host object. By default it gives a layout inflater from the stored context, finds no views
 * by id, reports itself attached and dumps nothing. Starting an activity or an intent sender from
 * a fragment goes ahead only when the request code is -1; any other code goes to StateErrors.fail.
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

public abstract class FragmentHostCallback<H>
extends FragmentHostCallbacks {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final Handler handler;
    public final Context context;
    public final int windowAnimations;

    public FragmentHostCallback(Activity activity, Context context, Handler handler, int windowAnimations) {
        this.fragmentManager = new HostFragmentManager();
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.windowAnimations = windowAnimations;
    }

    public FragmentHostCallback(FragmentActivity fragmentActivity) {
        // The activity serves as both activity and context, the Handler binds to the calling
        // thread's looper, and the window animation value is 0.
        this(fragmentActivity, fragmentActivity, new Handler(), 0);
    }

    public abstract H getHost();

    public LayoutInflater onGetLayoutInflater() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        return layoutInflater;
    }

    public void onAttachFragment() {
    }

    @Override
    public View findViewById(int id) {
        return null;
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Context getContext() {
        return this.context;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public void onStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Only -1, meaning no result is wanted, passes. For example, requestCode 5 goes to
        // StateErrors.fail, while -1 starts the activity through the stored context with the given
        // options.
        if (requestCode != -1) {
            StateErrors.fail("Starting activity with a requestCode requires a FragmentActivity host");
            return;
        }
        ActivityStarter.startActivity(this.context, intent, options);
    }

    public void onStartIntentSenderFromFragment(Fragment fragment, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        if (requestCode != -1) {
            StateErrors.fail("Starting intent sender with a requestCode requires a FragmentActivity host");
            return;
        }
        Activity activity = this.activity;
        // An intent sender is started only through a stored activity; with none, it ends in the
        // same failure as a non -1 request code, so requestCode here is always -1.
        if (activity != null) {
            PictureInPicture.startIntentSender(activity, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
            return;
        }
        StateErrors.fail("Starting intent sender with a requestCode requires a FragmentActivity host");
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }
}
