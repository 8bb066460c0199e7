/*
 * Ad placement for the reward format that always reports itself enabled.
 */
package unnamed;

public final class RewardPlacement extends AdPlacement {
    public final boolean alwaysEnabled;

    public RewardPlacement() {
        super(AdFormat2.REWARD);
        this.alwaysEnabled = true;
    }

    @Override
    public boolean isEnabled() {
        return this.alwaysEnabled;
    }
}
