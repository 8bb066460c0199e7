/*
 * Task built with AdState.PRO whose isStrict calls the parent version and resets the stored state
 * to BASE with timeout -1. It then navigates to RewardedTimeState and always returns true.
 */
package unnamed;

public final class ProFeature extends ModelTask {
    public ProFeature() {
        super(AdState.PRO, true, true, null);
    }

    @Override
    public boolean isStrict() {
        super.isStrict();
        MmkvConfigStore.getReturnValue().setState(AdState.BASE);
        MmkvConfigStore.getReturnValue().setTimeout(-1L);
        Router.navigate$default(this, RewardedTimeState.class, null, false, 6, null);
        return Boolean.TRUE.booleanValue();
    }
}
