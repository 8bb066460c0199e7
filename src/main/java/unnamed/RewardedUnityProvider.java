/*
 * Unity ad provider in the reward category; because it rewards on completion, a completed show
 * fires onUpdate before onResume.
 */
package unnamed;

public final class RewardedUnityProvider extends UnityAdsProvider {
    public final boolean rewardOnComplete;

    public RewardedUnityProvider() {
        super(Category.REWARD);
        rewardOnComplete = true;
    }

    @Override
    public boolean isRewardOnComplete() {
        return rewardOnComplete;
    }
}
