/*
 * Singleton that routes to DetailScreen while the privacy policy is not agreed, and otherwise
 * returns the inherited target class.
 */
package unnamed;

public final class ScreenRouter extends TargetClassProvider {
    public static final ScreenRouter INSTANCE = new ScreenRouter();

    @Override
    public Class<? extends ActivityAwareBase> getTargetClass() {
        if (!PrivacyPolicyState.INSTANCE2.getAgreedPrivacyPolicy2()) {
            return DetailScreen.class;
        }
        return super.getTargetClass();
    }
}
