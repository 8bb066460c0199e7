package unnamed;

/**
 * The rewards page's part that tracks a reward a card reports: its points and its hours of pro.
 */
public interface RewardEvents {
    void recordReward(int points, int hours);
}
