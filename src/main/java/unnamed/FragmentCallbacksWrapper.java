/*
 * Forwards lifecycle, menu and view-creation calls to the FragmentManager that the host returns.
 * The manager is fetched from the host again on every call rather than cached. create refuses a
 * null host with the message "callbacks == null".
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentCallbacksWrapper {
   public final FragmentHost<?> host;

   /**
    * The constructor does not check its argument for null; create is the entry point that does.
    */
   public FragmentCallbacksWrapper(FragmentHost<?> callbacks) {
      this.host = callbacks;
   }

   public static FragmentCallbacksWrapper create(FragmentHost<?> fragmentHost) {
      return new FragmentCallbacksWrapper(ViewChecks.checkNotNull(fragmentHost, "callbacks == null"));
   }

   public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      return this.host.getFragmentManager().N().onCreateView(parent, name, context, attrs);
   }

   public void dispatchActivityCreated() {
      this.host.getFragmentManager().g();
   }

   public void dispatchStart() {
      this.host.getFragmentManager().h();
   }

   public void dispatchResume() {
      this.host.getFragmentManager().j();
   }

   public void dispatchPause() {
      this.host.getFragmentManager().continue__2();
   }

   public void dispatchStop() {
      this.host.getFragmentManager().volatile__2();
   }

   public void dispatchDestroy() {
      this.host.getFragmentManager().k0();
   }

   public boolean dispatchCreateOptionsMenu() {
      // Passes true as the single argument and returns the manager's boolean result unchanged.
      return this.host.getFragmentManager().q(true);
   }

   public boolean dispatchOptionsItemSelected(MenuItem item) {
      return this.host.getFragmentManager().abstract__2(item);
   }

   public void dispatchDestroyOptionsMenu() {
      this.host.getFragmentManager().c();
   }

   public FragmentManager getSupportFragmentManager() {
      return this.host.getFragmentManager();
   }

   public void onAttachFragment(Fragment fragment) {
      // The host is passed twice, as both of the first two arguments, alongside the fragment.
      FragmentManager fm = this.host.getFragmentManager();
      FragmentHost<?> host = this.host;
      fm.super__2(host, host, fragment);
   }

   public void execPendingActions() {
      this.host.getFragmentManager().finally__2();
   }
}
