package unnamed;

/**
 * A part of the rewards page's part set (DefaultSetup): it tracks the rewards that the page's
 * cards report, with their points and hours, in the analytics sink.
 */
public final class SetupEntryItem extends BaseFragment3 implements RewardEvents {
    @Override
    public void recordReward(int points, int hours) {
        PropertyRegistry.getState().trackReward(points, hours);
    }
}
