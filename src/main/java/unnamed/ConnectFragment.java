/*
 * Dialog fragment whose auto-connect choice arrives as the "auto_connect" boolean argument, set by
 * Companion.newInstance and read lazily once through readAutoConnect. A separate mutable
 * autoConnectState, starting true, has its own getter and setter and is not tied to the argument.
 * The event bus callback defaults to a new LinkPanelParts and can be replaced.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConnectFragment extends BaseDialogFragment3 {
   public static final ConnectFragment.Companion FACTORY = new ConnectFragment.Companion(null);
   public final kotlin.Lazy autoConnectArgument;
   public boolean autoConnectState;
   public ActionContext callback;

   public ConnectFragment() {
      // The argument is read on the first call to isAutoConnectEnabled and then cached;
      // LazyThreadSafetyMode.NONE takes no lock.
      Function0 initializer = () -> readAutoConnect(this);
      this.autoConnectArgument = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
      this.autoConnectState = true;
      this.callback = new LinkPanelParts();
   }

   public static boolean readAutoConnect(ConnectFragment fragment) {
      BaseBundle arguments = fragment.getArguments();
      // A fragment created without arguments, such as one from ConnectFragmentFactory, reports
      // false.
      if(arguments != null) {
         return arguments.getBoolean("auto_connect", false);
      }
      return false;
   }

   public final boolean isAutoConnectEnabled() {
      return (Boolean)this.autoConnectArgument.getValue();
   }

   @Override
   public ActionContext getEventBus() {
      return this.callback;
   }

   @Override
   public void setEventBus(ActionContext callback) {
      this.callback = callback;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      StyleDefaults.applyBaseStyle(this.getStyle());
   }

   public final boolean getAutoConnectState() {
      return this.autoConnectState;
   }

   public final void setAutoConnectEnabled(boolean autoConnectState) {
      this.autoConnectState = autoConnectState;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final PopupPack getFragmentFactory() {
         return new PopupPack(ConnectFragment.Companion.ConnectFragmentFactory.class, null);
      }

      public final ConnectFragment newInstance(boolean autoConnect) {
         ConnectFragment fragment = new ConnectFragment();
         Bundle arguments = fragment.getArguments();
         if(arguments == null) {
            // Arguments are only attached before the fragment is added or its state is saved;
            // otherwise the fragment is returned without the flag, so it reads as false.
            if(fragment.isAdded() || fragment.isStateSaved()) {
               return fragment;
            }
            arguments = new Bundle();
            fragment.setArguments(arguments);
         }

         arguments.putBoolean("auto_connect", autoConnect);
         return fragment;
      }

      public static final class ConnectFragmentFactory extends BaseRenderer {
         @Override
         public ConnectFragment createFragment(PopupPack pack) {
            // getClass() only forces a NullPointerException for a null pack; the new fragment
            // carries no arguments.
            pack.getClass();
            return new ConnectFragment();
         }
      }
   }
}
