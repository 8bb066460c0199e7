// Stand-in for the WeChat profile's lost settings (the ids and keys of the WeChat purchase
// server): it keeps the app id the profile passes and holds no app secret, merchant id, client
// id, secret or token, so no order can be made or activated with them. As the server requests'
// source it is named by the app id and has no fallback.
package unnamed;

public final class WeChatSettings implements NamedUseCase.Source {
    private final String appId;

    /** The profile's seven values; only the app id is kept. */
    public WeChatSettings(String appId, Object limit, Object environment, Object config, Object cipher,
            String device, String channel) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public String getName() {
        return appId;
    }

    @Override
    public FallbackTarget getFallback() {
        return null;
    }

    public String getAppSecret() {
        return "";
    }

    public String getMerchId() {
        return "";
    }

    public String getClientId() {
        return "";
    }

    public String getSecret() {
        return "";
    }

    public String getToken() {
        return "";
    }
}
