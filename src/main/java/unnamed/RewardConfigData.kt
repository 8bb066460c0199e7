/*
 * Immutable data class that holds the reward and point settings. The JSON key for each field is
 * given through kh9. Every constructor parameter defaults to a companion constant, so a caller
 * only has to pass the values that differ. Being a data class, it compares by value, and copy can
 * change single settings.
 */
package unnamed

/**
 * 報酬設定。各フィールドの JSON キーは注釈で指定する。
 */
data class RewardConfigData(
    @field:kh9("points_limitation") val pointsLimitation: Int = POINTS_LIMITATION_DEFAULT,
    @field:kh9("daily_ad_bonus_points") val dailyAdsBonusPoints: Int = DAILY_ADS_BONUS_POINTS_DEFAULT,
    @field:kh9("prize_tmp_pro_enabled") val prizeTmpProEnabled: Boolean = PRIZE_TMP_PRO_ENABLED_DEFAULT,
    @field:kh9("prize_tmp_pro_cost") val prizeTmpProCost: Int = PRIZE_TMP_PRO_COST_DEFAULT,
    @field:kh9("prize_tmp_pro_hours") val prizeTmpProHours: Int = PRIZE_TMP_PRO_HOURS_DEFAULT,
    @field:kh9("ad_video_enabled") val adVideoEnabled: Boolean = AD_VIDEO_ENABLED_DEFAULT,
    @field:kh9("ad_video_reward_pro_hours") val adVideoRewardProHours: Int = AD_VIDEO_REWARD_PRO_HOURS_DEFAULT,
    @field:kh9("ad_video_reward_points") val adVideoRewardPoints: Int = AD_VIDEO_REWARD_POINTS_DEFAULT,
    @field:kh9("share_reward_enabled") val shareRewardEnabled: Boolean = SHARE_REWARD_ENABLED_DEFAULT,
    @field:kh9("share_reward_hours") val shareRewardHours: Int = SHARE_REWARD_HOURS_DEFAULT,
    @field:kh9("share_reward_points") val shareRewardPoints: Int = SHARE_REWARD_POINTS_DEFAULT,
    @field:kh9("free_trial_reward_enabled") val freeTrialRewardEnabled: Boolean = FREE_TRIAL_REWARD_ENABLED_DEFAULT,
    @field:kh9("free_trial_reward_hours") val freeTrialRewardHours: Int = FREE_TRIAL_REWARD_HOURS_DEFAULT,
    @field:kh9("free_trial_reward_points") val freeTrialRewardPoints: Int = FREE_TRIAL_REWARD_POINTS_DEFAULT,
    @field:kh9("cloud_backup_reward_enabled") val cloudBackupRewardEnabled: Boolean = CLOUD_BACKUP_REWARD_ENABLED_DEFAULT,
    @field:kh9("cloud_backup_reward_hours") val cloudBackupRewardHours: Int = CLOUD_BACKUP_REWARD_HOURS_DEFAULT,
    @field:kh9("cloud_backup_reward_points") val cloudBackupRewardPoints: Int = CLOUD_BACKUP_REWARD_POINTS_DEFAULT,
) {
    // The defaults come in groups: an enabled flag, then hours and points, for the prize, ad
    // video, share, free trial and cloud backup rewards.
    companion object {
        // デフォルト値定数。
        const val POINTS_LIMITATION_DEFAULT = 100
        const val DAILY_ADS_BONUS_POINTS_DEFAULT = 10
        /**
         * All five enabled flags default to true, so every reward is switched on unless a value
         * says otherwise.
         */
        const val PRIZE_TMP_PRO_ENABLED_DEFAULT = true
        /**
         * By default the prize costs 100, the same as POINTS_LIMITATION_DEFAULT.
         */
        const val PRIZE_TMP_PRO_COST_DEFAULT = 100
        const val PRIZE_TMP_PRO_HOURS_DEFAULT = 4
        const val AD_VIDEO_ENABLED_DEFAULT = true
        /**
         * With the defaults, an ad video gives 1 hour and 10 points, matching the daily ad bonus
         * of 10.
         */
        const val AD_VIDEO_REWARD_PRO_HOURS_DEFAULT = 1
        const val AD_VIDEO_REWARD_POINTS_DEFAULT = 10
        const val SHARE_REWARD_ENABLED_DEFAULT = true
        /**
         * Share, free trial and cloud backup rewards have the same defaults: 24 hours and 20
         * points each.
         */
        const val SHARE_REWARD_HOURS_DEFAULT = 24
        const val SHARE_REWARD_POINTS_DEFAULT = 20
        const val FREE_TRIAL_REWARD_ENABLED_DEFAULT = true
        const val FREE_TRIAL_REWARD_HOURS_DEFAULT = 24
        const val FREE_TRIAL_REWARD_POINTS_DEFAULT = 20
        const val CLOUD_BACKUP_REWARD_ENABLED_DEFAULT = true
        const val CLOUD_BACKUP_REWARD_HOURS_DEFAULT = 24
        const val CLOUD_BACKUP_REWARD_POINTS_DEFAULT = 20
    }
}
