package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A plugin that provides WeChat-related functionality.
 *
 * @property settings The internal fields for the plugin.
 */
public final class WeChatPlugin extends FeatureModule {

    public static final Companion Companion = new Companion(null);

    /**
     * Whether the app has been registered
     */
    public boolean appRegistered;

    /**
     * The internal fields for the plugin.
     */
    public final WeChatSettings settings;

    /**
     * The handler for the plugin, created on first use.
     */
    public final kotlin.Lazy handlerDelegate;

    /**
     * Initializes a new WeChat plugin.
     *
     * @param settings The internal fields for the plugin
     */
    public WeChatPlugin(WeChatSettings settings) {
        super("wechat");
        this.settings = settings;
        handlerDelegate = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> createHandler(this));
    }

    public static WeChatHandler createHandler(WeChatPlugin plugin) {
        return new WeChatHandler(plugin);
    }

    public static final void onRefreshReceived(WeChatPlugin plugin, Intent intent) {
        plugin.handleResponse(intent);
    }

    /**
     * Initializes the WeChat plugin.
     * 
     * @param application The application context.
     */
    @Override
    public void initialize(Application application) {
        androidx.core.content.ContextCompat.registerReceiver(CoreApp.Companion.getContext(), new WeChatRefreshReceiver(),
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), androidx.core.content.ContextCompat.RECEIVER_EXPORTED);

        WeChatConfig config = new WeChatConfig(settings.getAppSecret(), settings.getMerchId());
        setConfig(config);
        
        IWXAPI api = WXAPIFactory.createWXAPI(CoreApp.Companion.getContext(), settings.getAppId(), true);

        api.registerApp(settings.getAppId());

        setApi(api);
        setRegister(new WechatRegister(this));
        setPayment(new WeChatPurchaseFlow(this));
        setLogin(new WeChatLoginHandler());
        
        super.initialize(application);

        if (CoreApp.Companion.getInstance().getBridge().isAvailable()) {
            Log.setLogImpl(new WeChatLogger());
        }
    }

    /**
     * Whether the plugin is supported on the current device.
     * 
     * @return `true` if the plugin is supported, `false` otherwise.
     */
    public boolean isSupported() {
        return isAvailable();
    }

    /**
     * Whether WeChat is installed on the current device.
     * 
     * @return `true` if WeChat is installed, `false` otherwise.
     */
    public final boolean isWeChatInstalled() {
        return getApi().isWXAppInstalled();
    }

    /**
     * The handler for the plugin.
     */
    public final WeChatHandler getHandler() {
        return (WeChatHandler) handlerDelegate.getValue();
    }

    /**
     * Handles the result of an activity and applies WeChat-specific processing.
     * 
     * @param activity The activity that produced the result.
     * @param data The data provided by the activity, if any.
     * @return `true` if the result was processed by WeChat or by the base module, `false` otherwise.
     */
    @Override
    public boolean handleActivityResult(FragmentActivity activity, Intent data) {
        return getHandler().handleActivityResult(activity, data) | super.handleActivityResult(activity, data);
    }

    /**
     * Processes a response from WeChat.
     * Registers the app and posts a payment result indicating the message was received.
     * 
     * @param intent The intent containing the WeChat response data.
     */
    public final void handleResponse(Intent intent) {
        appRegistered = true;
        getApi().registerApp(settings.getAppId());
        postResult(new PaymentResult(PaymentError.OK, "received msg", null, 4, null));
    }

    /**
     * A broadcast receiver that refreshes WeChat-related data.
     */
    public final class WeChatRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            WeChatPlugin.onRefreshReceived(WeChatPlugin.this, intent);
        }

    }

    /**
     * Configures the WeChat plugin's sharing details.
     * 
     * @param text The text to share.
     * @param purchase The purchase details to associate with the share.
     */
    public final void configureShare(String text, Purchase purchase) {
        getConfig().setText(text);
        getConfig().setPurchase(purchase);
    }

    /**
     * The user-provided settings for the plugin.
     */
    public final WeChatSettings getSettings() {
        return settings;
    }

    /**
     * The internal API instance used for WeChat communication.
     */
    public IWXAPI api;

    /**
     * Retrieves the API instance used by the plugin.
     * 
     * @return The API instance.
     */
    public final IWXAPI getApi() {
        IWXAPI api = this.api;
        if (api != null) {
            return api;
        }
        Intrinsics.throwUninitializedPropertyAccessException("api");
        return null;
    }

    /**
     * Sets the API instance used by the plugin.
     * 
     * @param iwxapi The new API instance.
     */
    public final void setApi(IWXAPI iwxapi) {
        this.api = iwxapi;
    }

    /**
     * Returns the WeChat configuration; fails if it has not been set.
     */
    public final WeChatConfig getConfig() {
        WeChatConfig config = this.config;
        if (config != null) {
            return config;
        }
        Intrinsics.throwUninitializedPropertyAccessException("config");
        return null;
    }

    /**
     * The internal WeChat configuration.
     */
    public WeChatConfig config;
    public final void setConfig(WeChatConfig config) {
        this.config = config;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }

}
