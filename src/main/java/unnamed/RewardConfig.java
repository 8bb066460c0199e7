/*
 * Holds the reward settings that Gson reads from JSON, with one field for each key named in its
 * SerializedName annotation, covering int amounts and boolean switches for each reward source. The
 * no-argument constructor goes through the mask constructor with every bit set, so a fresh
 * instance carries the built-in defaults. Gson uses a no-argument constructor when one exists, so
 * keys missing from the JSON keep those defaults instead of becoming 0 or false. equals, hashCode
 * and toString all cover the same seventeen fields, so two configs parsed from equal JSON compare
 * equal and hash alike.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardConfig {
    /**
     * JSON key points_limitation, which defaults to 100 when the object comes from the no-argument
     * constructor. The fields stay non-final so Gson can write them after construction.
     */
    @SerializedName("points_limitation")
    private int pointsLimitation;
    /**
     * Gson matches this field by the key daily_ad_bonus_points, not by the field name; the default
     * is 10.
     */
    @SerializedName("daily_ad_bonus_points")
    private int dailyAdsBonusPoints;
    /**
     * The three prize_tmp_pro fields form one group (enabled switch, cost and hours), with
     * defaults of true, 100 and 4.
     */
    @SerializedName("prize_tmp_pro_enabled")
    private boolean prizeTmpProEnabled;
    @SerializedName("prize_tmp_pro_cost")
    private int prizeTmpProCost;
    @SerializedName("prize_tmp_pro_hours")
    private int prizeTmpProHours;
    /**
     * Ad video group (switch, hours and points), with defaults of true, 1 and 10.
     */
    @SerializedName("ad_video_enabled")
    private boolean adVideoEnabled;
    @SerializedName("ad_video_reward_pro_hours")
    private int adVideoRewardProHours;
    @SerializedName("ad_video_reward_points")
    private int adVideoRewardPoints;
    /**
     * The share, free trial and cloud backup groups below all have one shape, a switch plus hours
     * and points, and the same defaults of true, 24 and 20.
     */
    @SerializedName("share_reward_enabled")
    private boolean shareRewardEnabled;
    @SerializedName("share_reward_hours")
    private int shareRewardHours;
    @SerializedName("share_reward_points")
    private int shareRewardPoints;
    @SerializedName("free_trial_reward_enabled")
    private boolean freeTrialRewardEnabled;
    @SerializedName("free_trial_reward_hours")
    private int freeTrialRewardHours;
    @SerializedName("free_trial_reward_points")
    private int freeTrialRewardPoints;
    @SerializedName("cloud_backup_reward_enabled")
    private boolean cloudBackupRewardEnabled;
    @SerializedName("cloud_backup_reward_hours")
    private int cloudBackupRewardHours;
    @SerializedName("cloud_backup_reward_points")
    private int cloudBackupRewardPoints;

    /**
     * Stores every argument as given with no range checks, so zero or negative amounts pass
     * through unchanged; the mask constructor ends here after it has chosen the defaults.
     */
    public RewardConfig(int pointsLimitation, int dailyAdsBonusPoints, boolean prizeTmpProEnabled, int prizeTmpProCost, int prizeTmpProHours, boolean adVideoEnabled, int adVideoRewardProHours, int adVideoRewardPoints, boolean shareRewardEnabled, int shareRewardHours, int shareRewardPoints, boolean freeTrialRewardEnabled, int freeTrialRewardHours, int freeTrialRewardPoints, boolean cloudBackupRewardEnabled, int cloudBackupRewardHours, int cloudBackupRewardPoints) {
        this.pointsLimitation = pointsLimitation;
        this.dailyAdsBonusPoints = dailyAdsBonusPoints;
        this.prizeTmpProEnabled = prizeTmpProEnabled;
        this.prizeTmpProCost = prizeTmpProCost;
        this.prizeTmpProHours = prizeTmpProHours;
        this.adVideoEnabled = adVideoEnabled;
        this.adVideoRewardProHours = adVideoRewardProHours;
        this.adVideoRewardPoints = adVideoRewardPoints;
        this.shareRewardEnabled = shareRewardEnabled;
        this.shareRewardHours = shareRewardHours;
        this.shareRewardPoints = shareRewardPoints;
        this.freeTrialRewardEnabled = freeTrialRewardEnabled;
        this.freeTrialRewardHours = freeTrialRewardHours;
        this.freeTrialRewardPoints = freeTrialRewardPoints;
        this.cloudBackupRewardEnabled = cloudBackupRewardEnabled;
        this.cloudBackupRewardHours = cloudBackupRewardHours;
        this.cloudBackupRewardPoints = cloudBackupRewardPoints;
    }

    public final int getPointsLimitation() {
        return this.pointsLimitation;
    }

    public final boolean getCloudBackupRewardEnabled() {
        return this.cloudBackupRewardEnabled;
    }

    public final int getPrizeTmpProCost() {
        return this.prizeTmpProCost;
    }

    public final boolean getPrizeTmpProEnabled() {
        return this.prizeTmpProEnabled;
    }

    public final int getPrizeTmpProHours() {
        return this.prizeTmpProHours;
    }

    public final int getCloudBackupRewardHours() {
        return this.cloudBackupRewardHours;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance; then instanceof rejects null and other types
        // before the cast.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardConfig)) {
            return false;
        }
        RewardConfig o = (RewardConfig) other;
        // Compares all seventeen fields with ==, which is value equality for ints and booleans.
        // The same fields feed hashCode, so equal objects always get equal hashes.
        return this.pointsLimitation == o.pointsLimitation &&
                this.dailyAdsBonusPoints == o.dailyAdsBonusPoints &&
                this.prizeTmpProEnabled == o.prizeTmpProEnabled &&
                this.prizeTmpProCost == o.prizeTmpProCost &&
                this.prizeTmpProHours == o.prizeTmpProHours &&
                this.adVideoEnabled == o.adVideoEnabled &&
                this.adVideoRewardProHours == o.adVideoRewardProHours &&
                this.adVideoRewardPoints == o.adVideoRewardPoints &&
                this.shareRewardEnabled == o.shareRewardEnabled &&
                this.shareRewardHours == o.shareRewardHours &&
                this.shareRewardPoints == o.shareRewardPoints &&
                this.freeTrialRewardEnabled == o.freeTrialRewardEnabled &&
                this.freeTrialRewardHours == o.freeTrialRewardHours &&
                this.freeTrialRewardPoints == o.freeTrialRewardPoints &&
                this.cloudBackupRewardEnabled == o.cloudBackupRewardEnabled &&
                this.cloudBackupRewardHours == o.cloudBackupRewardHours &&
                this.cloudBackupRewardPoints == o.cloudBackupRewardPoints;
    }

    public final boolean getShareRewardEnabled() {
        return this.shareRewardEnabled;
    }

    public final boolean getAdVideoEnabled() {
        return this.adVideoEnabled;
    }

    public final int getCloudBackupRewardPoints() {
        return this.cloudBackupRewardPoints;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + next, and int overflow wraps
        // silently. Boolean.hashCode gives 1231 for true and 1237 for false. The first steps with
        // the defaults are 100 * 31 + 10 = 3110, then 3110 * 31 + 1231 = 97641 for
        // prizeTmpProEnabled true.
        return (((((((((((((((((((((((((((((((Integer.hashCode(this.pointsLimitation) * 31) + Integer.hashCode(this.dailyAdsBonusPoints)) * 31) + Boolean.hashCode(this.prizeTmpProEnabled)) * 31) + Integer.hashCode(this.prizeTmpProCost)) * 31) + Integer.hashCode(this.prizeTmpProHours)) * 31) + Boolean.hashCode(this.adVideoEnabled)) * 31) + Integer.hashCode(this.adVideoRewardProHours)) * 31) + Integer.hashCode(this.adVideoRewardPoints)) * 31) + Boolean.hashCode(this.shareRewardEnabled)) * 31) + Integer.hashCode(this.shareRewardHours)) * 31) + Integer.hashCode(this.shareRewardPoints)) * 31) + Boolean.hashCode(this.freeTrialRewardEnabled)) * 31) + Integer.hashCode(this.freeTrialRewardHours)) * 31) + Integer.hashCode(this.freeTrialRewardPoints)) * 31) + Boolean.hashCode(this.cloudBackupRewardEnabled)) * 31) + Integer.hashCode(this.cloudBackupRewardHours)) * 31) + Integer.hashCode(this.cloudBackupRewardPoints);
    }

    public final int getAdVideoRewardPoints() {
        return this.adVideoRewardPoints;
    }

    public final int getShareRewardHours() {
        return this.shareRewardHours;
    }

    public final int getDailyAdsBonusPoints() {
        return this.dailyAdsBonusPoints;
    }

    public final int getShareRewardPoints() {
        return this.shareRewardPoints;
    }

    @Override
    public String toString() {
        // Copies every field to a local before building the string. The output label reads
        // RewardConfigData, not the class name, so log searches must use that label.
        int pointsLimitation = this.pointsLimitation;
        int dailyAdsBonusPoints = this.dailyAdsBonusPoints;
        boolean prizeTmpProEnabled = this.prizeTmpProEnabled;
        int prizeTmpProCost = this.prizeTmpProCost;
        int prizeTmpProHours = this.prizeTmpProHours;
        boolean adVideoEnabled = this.adVideoEnabled;
        int adVideoRewardProHours = this.adVideoRewardProHours;
        int adVideoRewardPoints = this.adVideoRewardPoints;
        boolean shareRewardEnabled = this.shareRewardEnabled;
        int shareRewardHours = this.shareRewardHours;
        int shareRewardPoints = this.shareRewardPoints;
        boolean freeTrialRewardEnabled = this.freeTrialRewardEnabled;
        int freeTrialRewardHours = this.freeTrialRewardHours;
        int freeTrialRewardPoints = this.freeTrialRewardPoints;
        boolean cloudBackupRewardEnabled = this.cloudBackupRewardEnabled;
        int cloudBackupRewardHours = this.cloudBackupRewardHours;
        int cloudBackupRewardPoints = this.cloudBackupRewardPoints;
        StringBuilder sb = new StringBuilder();
        // Appends name=value pairs in declaration order. The builder chain is split across two
        // statements at cloudBackupRewardEnabled, but the result is one continuous string that
        // ends with a closing parenthesis.
        sb.append("RewardConfigData(pointsLimitation=").append(pointsLimitation).append(", dailyAdsBonusPoints=").append(dailyAdsBonusPoints).append(", prizeTmpProEnabled=").append(prizeTmpProEnabled).append(", prizeTmpProCost=").append(prizeTmpProCost).append(", prizeTmpProHours=").append(prizeTmpProHours).append(", adVideoEnabled=").append(adVideoEnabled).append(", adVideoRewardProHours=").append(adVideoRewardProHours).append(", adVideoRewardPoints=").append(adVideoRewardPoints).append(", shareRewardEnabled=").append(shareRewardEnabled).append(", shareRewardHours=").append(shareRewardHours).append(", shareRewardPoints=").append(shareRewardPoints).append(", freeTrialRewardEnabled=").append(freeTrialRewardEnabled).append(", freeTrialRewardHours=").append(freeTrialRewardHours).append(", freeTrialRewardPoints=").append(freeTrialRewardPoints).append(", cloudBackupRewardEnabled=");
        return sb.append(cloudBackupRewardEnabled).append(", cloudBackupRewardHours=").append(cloudBackupRewardHours).append(", cloudBackupRewardPoints=").append(cloudBackupRewardPoints).append(")").toString();
    }

    public final int getAdVideoRewardProHours() {
        return this.adVideoRewardProHours;
    }

    /**
     * Passes 131071, which is 2^17 - 1 with all seventeen low bits set, so every placeholder zero
     * and false is swapped for its default. The result equals new RewardConfig(100, 10, true, 100,
     * 4, true, 1, 10, true, 24, 20, true, 24, 20, true, 24, 20).
     */
    public RewardConfig() {
        this(0, 0, false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, false, 0, 0, 131071, null);
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public RewardConfig(int pointsLimitation, int dailyAdsBonusPoints, boolean prizeTmpProEnabled, int prizeTmpProCost, int prizeTmpProHours, boolean adVideoEnabled, int adVideoRewardProHours, int adVideoRewardPoints, boolean shareRewardEnabled, int shareRewardHours, int shareRewardPoints, boolean freeTrialRewardEnabled, int freeTrialRewardHours, int freeTrialRewardPoints, boolean cloudBackupRewardEnabled, int cloudBackupRewardHours, int cloudBackupRewardPoints, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit k, with value 2^k, covers the parameter at position k counting from 0: 1 is
        // pointsLimitation, 2 is dailyAdsBonusPoints, and so on up to 65536 for
        // cloudBackupRewardPoints. With mask 3, only the first two parameters take 100 and 10 and
        // the rest keep the values passed in. Bits above 65536 are never tested, and marker is not
        // read.
        this((defaultsMask & 1) != 0 ? 100 : pointsLimitation, (defaultsMask & 2) != 0 ? 10 : dailyAdsBonusPoints, (defaultsMask & 4) != 0 ? true : prizeTmpProEnabled, (defaultsMask & 8) != 0 ? 100 : prizeTmpProCost, (defaultsMask & 16) != 0 ? 4 : prizeTmpProHours, (defaultsMask & 32) != 0 ? true : adVideoEnabled, (defaultsMask & 64) != 0 ? 1 : adVideoRewardProHours, (defaultsMask & 128) != 0 ? 10 : adVideoRewardPoints, (defaultsMask & 256) != 0 ? true : shareRewardEnabled, (defaultsMask & 512) != 0 ? 24 : shareRewardHours, (defaultsMask & 1024) != 0 ? 20 : shareRewardPoints, (defaultsMask & 2048) != 0 ? true : freeTrialRewardEnabled, (defaultsMask & 4096) != 0 ? 24 : freeTrialRewardHours, (defaultsMask & 8192) != 0 ? 20 : freeTrialRewardPoints, (defaultsMask & 16384) != 0 ? true : cloudBackupRewardEnabled, (defaultsMask & 32768) != 0 ? 24 : cloudBackupRewardHours, (defaultsMask & 65536) != 0 ? 20 : cloudBackupRewardPoints);
    }
}
