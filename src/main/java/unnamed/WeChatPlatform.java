/*
 * Sets up a session component with id "wechat" and supplies its plugin, error-dialog presenter,
 * plan catalog and login component. The last three are each created once per instance through
 * lazies in NONE mode, which do no locking, so their first access should stay on one thread.
 * createLayer instead builds a new WeChatPlugin on every call. Its settings object gathers the app
 * id, a stored UUID, the current environment, the "wechat_config" preferences pair, the store
 * cipher, the device name and a fixed "tencent" label.
 */
package unnamed;

import android.os.Build;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeChatPlatform extends SessionComponent {
   /**
    * Static, so all WeChatPlatform instances share it.
    */
   public static final DeviceInfo deviceInfo = new DeviceInfo(null);
   public final kotlin.Lazy authClientLazy;
   public final kotlin.Lazy apiLazy;
   public final kotlin.Lazy loginLazy;

   public WeChatPlatform() {
      super("wechat", ResourceIds10.wechatTitle, 2);
      this.authClientLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createAuthClient(this));
      this.apiLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, WeChatPlatform::createApi);
      this.loginLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createLogin(this));
   }

   public final kotlin.Pair<String, MmkvPreferences> createConfig() {
      MmkvPreferences preferences = MmkvConfigStore.INSTANCE.openPreferences("wechat_config");
      return new kotlin.Pair<>("wechat_config", preferences);
   }

   @Override
   public WeChatPlugin createLayer() {
      return new WeChatPlugin(new WeChatSettings("YOUR_WECHAT_APP_ID", MmkvConfigStore.getThrowValue().getOrCreateUuid(), AppEnvironment.instance.current(), this.createConfig(), MmkvConfigStore.INSTANCE.getStoreCipher(), deviceInfo.getDeviceName(), "tencent"));
   }

   @Override
   public ErrorDialogPresenter createSpec() {
      return (ErrorDialogPresenter)this.authClientLazy.getValue();
   }

   @Override
   public PlanCatalog createState() {
      return (PlanCatalog)this.apiLazy.getValue();
   }

   @Override
   public LoginComponent createRouter() {
      return (LoginComponent)this.loginLazy.getValue();
   }

   public static ErrorDialogPresenter createAuthClient(WeChatPlatform platform) {
      return new ErrorDialogPresenter(platform);
   }

   public static PlanCatalog createApi() {
      return new PlanCatalog();
   }

   public static LoginComponent createLogin(WeChatPlatform platform) {
      return new LoginComponent(platform);
   }

   public static final class DeviceInfo {
      public DeviceInfo() {
      }

      public final String getDeviceName() {
         // Joins Build.MANUFACTURER and Build.MODEL with a single space.
         return Build.MANUFACTURER + " " + Build.MODEL;
      }

      /**
       * The marker argument is ignored.
       */
      public DeviceInfo(DefaultConstructorMarker marker) {
         this();
      }
   }
}
