/*
 * Maps a release channel to its action context: STABLE gets StableModeRules, BETA gets
 * BetaChannelImpl, and any other value reaches UnexpectedValues.fail, then null.
 */
package unnamed;

public final class ChannelFactory {

    public static final ActionContext createChannel(ReleaseChannel channel) {
        switch (channel) {
            case STABLE:
                return new StableModeRules();
            case BETA:
                return new BetaChannelImpl();
            default:
                UnexpectedValues.fail();
                return null;
        }
    }

}
