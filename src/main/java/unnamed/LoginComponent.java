package unnamed;

/** The WeChat profile's verifier (WeChatPlatform.createRouter): its purchases are checked by PurchaseErrorHandler. */
public final class LoginComponent extends Verifier {
    public LoginComponent(SessionComponent platform) {
        super(platform);
    }

    @Override
    public PurchaseVerifier getPurchaseVerifier() {
        return new PurchaseErrorHandler(getDispatcher());
    }
}
