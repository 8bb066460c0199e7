/*
 * Keeps the app's edition, reward, billing-count, remote-link and color-mask settings in one
 * singleton whose fields are persisted preference delegates. Each getter and setter hands its
 * delegate this object plus the PROPERTIES entry of the same name, so the array order and the
 * indices used by the accessors must stay in step. The color mask mode is also exposed as
 * LiveData: a lazily built MediatorLiveData starts from the effective mode and recomputes it each
 * time the reward rules' state LiveData emits. Whether paid features apply comes from
 * isEditionValid, which combines the stored edition mode with the rewardedUntil time.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The static block builds INSTANCE, the object every preference delegate is bound to.
 */
public final class EditionConfig extends NamedWorker {
    public static final StringPreference activationName;
    public static final LongPreference lastCheckTimestamp;
    public static final EnumPreference2 editionMode;
    public static final BooleanPreference onceClaimRateReward;
    /**
     * Holds the PlanStateMachine from createRewardRules, built on the first getRewardRules call
     * and shared after that.
     */
    public static final kotlin.Lazy rewardRulesHolder;
    public static final StringPreference purchaseOrderId;
    public static final LongPreference gracePeriodUntil;
    public static final StringPreference proRevokePayload;
    public static final IntPreference remoteLinkPort;
    public static final StringPreference remoteLinkUsername;
    public static final StringPreference remoteLinkPassword;
    public static final LongPreference lastRewardedTimestamp;
    public static final LongPreference rewardedUntil;
    public static final BooleanPreference shareAppRewarded;
    public static final BooleanPreference freeTrialRewarded;
    public static final BooleanPreference cloudBackupRewarded;
    public static final IntPreference rewardPoints;
    public static final IntPreference lastDailyRewardedPoint;
    public static final LongPreference dailyRewardedTimestamp;
    public static final LongPreference freeTrialRenewTimestamp;
    public static final IntPreference freeTrialTimes;
    public static final BooleanPreference beGenerous;
    public static final IntPreference meanFreeTrialUsedTimes;
    public static final BooleanPreference allowBannerAds;
    public static final BooleanPreference forceShowAllSkus;
    public static final EnumPreference2 colorMaskMode;
    /**
     * Created with LazyThreadSafetyMode.NONE, which adds no locking, so the first
     * getColorMaskModeData call must not race with another thread.
     */
    public static final kotlin.Lazy colorMaskModeHolder;
    public static final IntPreference activityMaskColor;
    /**
     * Same NONE mode as colorMaskModeHolder; its first access must likewise happen on one thread.
     */
    public static final kotlin.Lazy activityMaskColorHolder;
    public static final IntegerListPreference activityMaskColors;
    public static final IntPreference billingOkCount;
    public static final IntPreference billingUnavailableCount;
    public static final IntPreference billingDevErrorCount;
    public static final IntPreference billingTimeoutCount;
    /**
     * One property reference per preference field (the three lazy holders have none). Entry i must
     * name the property whose accessors pass PROPERTIES[i]; for example, index 8 is
     * remoteLinkUsername, used by getRemoteLinkUsername and setRemoteLinkUsername. Inserting an
     * entry shifts every later index.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public static final EditionConfig INSTANCE;

    public EditionConfig() {
        super(Edition.PRO);
    }

    static {
        PROPERTIES = new KProperty[]{
                new PropertyReference1Impl(EditionConfig.class, "activationName", "getActivationName()Ljava/lang/String;", 0),
                new PropertyReference1Impl(EditionConfig.class, "lastCheckTimestamp", "getLastCheckTimestamp()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "editionMode", "getEditionMode()Lcore/writer/config/pro/EditionMode;", 0),
                new PropertyReference1Impl(EditionConfig.class, "onceClaimRateReward", "getOnceClaimRateReward()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "purchaseOrderId", "getPurchaseOrderId()Ljava/lang/String;", 0),
                new PropertyReference1Impl(EditionConfig.class, "gracePeriodUntil", "getGracePeriodUntil()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "proRevokePayload", "getProRevokePayload()Ljava/lang/String;", 0),
                new PropertyReference1Impl(EditionConfig.class, "remoteLinkPort", "getRemoteLinkPort()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "remoteLinkUsername", "getRemoteLinkUsername()Ljava/lang/String;", 0),
                new PropertyReference1Impl(EditionConfig.class, "remoteLinkPassword", "getRemoteLinkPassword()Ljava/lang/String;", 0),
                new PropertyReference1Impl(EditionConfig.class, "lastRewardedTimestamp", "getLastRewardedTimestamp()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "rewardedUntil", "getRewardedUntil()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "shareAppRewarded", "getShareAppRewarded()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "freeTrialRewarded", "getFreeTrialRewarded()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "cloudBackupRewarded", "getCloudBackupRewarded()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "rewardPoints", "getRewardPoints()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "lastDailyRewardedPoint", "getLastDailyRewardedPoint()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "dailyRewardedTimestamp", "getDailyRewardedTimestamp()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "freeTrialRenewTimestamp", "getFreeTrialRenewTimestamp()J", 0),
                new PropertyReference1Impl(EditionConfig.class, "freeTrialTimes", "getFreeTrialTimes()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "beGenerous", "getBeGenerous()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "meanFreeTrialUsedTimes", "getMeanFreeTrialUsedTimes()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "allowBannerAds", "getAllowBannerAds()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "forceShowAllSkus", "getForceShowAllSkus()Z", 0),
                new PropertyReference1Impl(EditionConfig.class, "colorMaskMode", "getColorMaskMode()Lcore/writer/config/pro/ActivityColorMaskMode;", 0),
                new PropertyReference1Impl(EditionConfig.class, "activityMaskColor", "getActivityMaskColor()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "activityMaskColors", "getActivityMaskColors()Ljava/util/List;", 0),
                new PropertyReference1Impl(EditionConfig.class, "billingOkCount", "getBillingOkCount()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "billingUnavailableCount", "getBillingUnavailableCount()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "billingDevErrorCount", "getBillingDevErrorCount()I", 0),
                new PropertyReference1Impl(EditionConfig.class, "billingTimeoutCount", "getBillingTimeoutCount()I", 0)};
        // INSTANCE must exist before the delegates below, since each one is constructed with it as
        // owner.
        INSTANCE = new EditionConfig();
        // Each key is built by StringsKt.decodeToString just before its preference; the key
        // variable is reused for every preference, and the last constructor argument is the
        // default value.
        String key = StringsKt.decodeToString(new byte[0]);
        activationName = new StringPreference(INSTANCE, key, null);
        key = StringsKt.decodeToString(new byte[0]);
        // Timestamps here and below default to -1, which is below any System.currentTimeMillis
        // value.
        lastCheckTimestamp = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        // A fresh install reads EditionMode.BASE, which isEditionValid maps to false.
        editionMode = new EnumPreference2<>(INSTANCE, key, EditionMode.class, EditionMode.BASE, false);
        key = StringsKt.decodeToString(new byte[0]);
        onceClaimRateReward = new BooleanPreference(INSTANCE, key, false);
        rewardRulesHolder = LazyFactory.createLazy(EditionConfig::createRewardRules);
        key = StringsKt.decodeToString(new byte[0]);
        purchaseOrderId = new StringPreference(INSTANCE, key, null);
        key = StringsKt.decodeToString(new byte[0]);
        gracePeriodUntil = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        proRevokePayload = new StringPreference(INSTANCE, key, null);
        key = StringsKt.decodeToString(new byte[0]);
        // Default port is 8080.
        remoteLinkPort = new IntPreference(INSTANCE, key, 8080);
        key = StringsKt.decodeToString(new byte[0]);
        remoteLinkUsername = new StringPreference(INSTANCE, key, null);
        key = StringsKt.decodeToString(new byte[0]);
        remoteLinkPassword = new StringPreference(INSTANCE, key, null);
        key = StringsKt.decodeToString(new byte[0]);
        lastRewardedTimestamp = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        rewardedUntil = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        shareAppRewarded = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        freeTrialRewarded = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        cloudBackupRewarded = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        rewardPoints = new IntPreference(INSTANCE, key, 0);
        key = StringsKt.decodeToString(new byte[0]);
        // Defaults to -1 rather than 0, unlike rewardPoints.
        lastDailyRewardedPoint = new IntPreference(INSTANCE, key, -1);
        key = StringsKt.decodeToString(new byte[0]);
        dailyRewardedTimestamp = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        freeTrialRenewTimestamp = new LongPreference(INSTANCE, key, -1L);
        key = StringsKt.decodeToString(new byte[0]);
        // Defaults to 6.
        freeTrialTimes = new IntPreference(INSTANCE, key, 6);
        key = StringsKt.decodeToString(new byte[0]);
        beGenerous = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        meanFreeTrialUsedTimes = new IntPreference(INSTANCE, key, 0);
        key = StringsKt.decodeToString(new byte[0]);
        allowBannerAds = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        forceShowAllSkus = new BooleanPreference(INSTANCE, key, false);
        key = StringsKt.decodeToString(new byte[0]);
        // Defaults to DISABLED, which getEffectiveColorMaskMode returns unchanged in every case.
        colorMaskMode = new EnumPreference2<>(INSTANCE, key, ActivityColorMaskMode.class, ActivityColorMaskMode.DISABLED, false);
        colorMaskModeHolder = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, EditionConfig::createColorMaskModeData);
        key = StringsKt.decodeToString(new byte[0]);
        activityMaskColor = new IntPreference(INSTANCE, key, 872398592);
        activityMaskColorHolder = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, EditionConfig::createActivityMaskColorData);
        key = StringsKt.decodeToString(new byte[0]);
        // The default is an empty list, not null.
        List<Integer> noColors = CollectionsKt.emptyList();
        activityMaskColors = new IntegerListPreference(INSTANCE, key, noColors);
        key = StringsKt.decodeToString(new byte[0]);
        billingOkCount = new IntPreference(INSTANCE, key, 0);
        key = StringsKt.decodeToString(new byte[0]);
        billingUnavailableCount = new IntPreference(INSTANCE, key, 0);
        key = StringsKt.decodeToString(new byte[0]);
        billingDevErrorCount = new IntPreference(INSTANCE, key, 0);
        key = StringsKt.decodeToString(new byte[0]);
        billingTimeoutCount = new IntPreference(INSTANCE, key, 0);
    }

    /**
     * Called for each emission of the reward rules' state; it recomputes getEffectiveColorMaskMode
     * from the stored settings and sets the result on data. It returns Unit so it fits the
     * UnaryFunction callback shape.
     */
    public static final Unit onEditionModeChanged(MediatorLiveData data, EditionMode mode) {
        LiveDataUtils.update(data, INSTANCE.getEffectiveColorMaskMode());
        return Unit.INSTANCE;
    }

    /**
     * Runs once, on the first getActivityMaskColorData call, so the LiveData starts with the color
     * stored at that moment.
     */
    public static MutableLiveData createActivityMaskColorData() {
        return new MutableLiveData<>(Integer.valueOf(INSTANCE.getActivityMaskColor()));
    }

    // Effective color mask mode, recomputed whenever the edition mode changes
    public static MediatorLiveData createColorMaskModeData() {
        EditionConfig config = INSTANCE;
        // Seeding with the effective mode gives observers a value before the first source
        // emission.
        MediatorLiveData data = new MediatorLiveData<>(config.getEffectiveColorMaskMode());
        // Reading the state LiveData forces the reward rules to be created if they do not exist
        // yet.
        LiveData editionModeData = config.getRewardRules().getStateFlow();
        UnaryFunction onChange = (UnaryFunction<EditionMode, Unit>) mode -> onEditionModeChanged(data, mode);
        // MediatorLiveData delivers source emissions only while it has active observers; the
        // adapter routes each one to onEditionModeChanged.
        data.addSource(editionModeData, new ObserverAdapter(onChange));
        return data;
    }

    /**
     * Each call builds a new PlanStateMachine; the shared one comes from getRewardRules.
     */
    public static PlanStateMachine createRewardRules() {
        return new PlanStateMachine();
    }

    public final String getRemoteLinkUsername() {
        // The preference is constructed with a null default, so callers must handle null.
        return remoteLinkUsername.getValue(this, PROPERTIES[8]);
    }

    public final EditionMode getEditionMode() {
        // The delegate returns Object, so the enum is cast here; getColorMaskMode follows the same
        // pattern.
        return (EditionMode) editionMode.getValue(this, PROPERTIES[2]);
    }

    /** True while the app runs as a paid edition, or as a rewarded one whose reward has not run out. */
    public final boolean isEditionValid() {
        return isEditionValid(getEditionMode());
    }

    /** Whether an edition grants the paid features: pro, or a reward that has not run out. */
    public final boolean isEditionValid(EditionMode mode) {
        // A null mode throws NullPointerException at the switch. Example: REWARDED with
        // rewardedUntil still at its -1 default gives false, since the current time is always
        // greater. BASE and any other mode fall to the default branch.
        switch (mode) {
            case PRO:
                return true;
            case REWARDED:
                // Strict less-than means that at exactly rewardedUntil the reward has already run
                // out.
                return System.currentTimeMillis() < getRewardedUntil();
            default:
                return false;
        }
    }

    public final int getRewardPoints() {
        // The delegate yields a boxed value, so it is cast to Number before unboxing; the long
        // getters do the same.
        return ((Number) rewardPoints.getValue(this, PROPERTIES[15])).intValue();
    }

    public final long getRewardedUntil() {
        return ((Number) rewardedUntil.getValue(this, PROPERTIES[11])).longValue();
    }

    public final boolean getForceShowAllSkus() {
        // The cast is followed by unboxing, so a null from the delegate would throw
        // NullPointerException; the other boolean getters behave the same.
        return (Boolean) forceShowAllSkus.getValue(this, PROPERTIES[23]);
    }

    public final boolean getShareAppRewarded() {
        return (Boolean) shareAppRewarded.getValue(this, PROPERTIES[12]);
    }

    public final boolean getAllowBannerAds() {
        return (Boolean) allowBannerAds.getValue(this, PROPERTIES[22]);
    }

    public final void setActivationName(String name) {
        activationName.setValue(this, PROPERTIES[0], name);
    }

    public final boolean getCloudBackupRewarded() {
        return (Boolean) cloudBackupRewarded.getValue(this, PROPERTIES[14]);
    }

    // Stores the mode and pushes it to the observers of the color mask mode
    public final void updateColorMaskMode(ActivityColorMaskMode mode) {
        setColorMaskMode(mode);
        // Pushes the mode as given, not its effective form; the next reward-rules emission
        // recomputes it through getEffectiveColorMaskMode. Calling getColorMaskModeData here
        // builds the MediatorLiveData if it does not exist yet.
        LiveDataUtils.update(getColorMaskModeData(), mode);
    }

    public final ActivityColorMaskMode getColorMaskMode() {
        return (ActivityColorMaskMode) colorMaskMode.getValue(this, PROPERTIES[24]);
    }

    public final void setActivityMaskColor(int color) {
        activityMaskColor.setValue(this, PROPERTIES[25], color);
    }

    public final void setActivityMaskColors(List<Integer> colors) {
        activityMaskColors.setValue(this, PROPERTIES[26], colors);
    }

    public final void setAllowBannerAds(boolean allow) {
        allowBannerAds.setValue(this, PROPERTIES[22], allow);
    }

    public final String getPurchaseOrderId() {
        // The null default applies here as with the other string preferences.
        return purchaseOrderId.getValue(this, PROPERTIES[4]);
    }

    public final String getRemoteLinkPassword() {
        return remoteLinkPassword.getValue(this, PROPERTIES[9]);
    }

    public final int getLastDailyRewardedPoint() {
        return ((Number) lastDailyRewardedPoint.getValue(this, PROPERTIES[16])).intValue();
    }

    public final void setCloudBackupRewarded(boolean rewarded) {
        cloudBackupRewarded.setValue(this, PROPERTIES[14], rewarded);
    }

    public final void setColorMaskMode(ActivityColorMaskMode mode) {
        // updateColorMaskMode calls this and then also pushes the mode to getColorMaskModeData.
        colorMaskMode.setValue(this, PROPERTIES[24], mode);
    }

    public final void setDailyRewardedTimestamp(long timestamp) {
        dailyRewardedTimestamp.setValue(this, PROPERTIES[17], timestamp);
    }

    public final void setEditionMode(EditionMode mode) {
        editionMode.setValue(this, PROPERTIES[2], mode);
    }

    public final void setForceShowAllSkus(boolean force) {
        forceShowAllSkus.setValue(this, PROPERTIES[23], force);
    }

    public final String getActivationName() {
        return activationName.getValue(this, PROPERTIES[0]);
    }

    public final void setGracePeriodUntil(long until) {
        gracePeriodUntil.setValue(this, PROPERTIES[5], until);
    }

    public final void setLastCheckTimestamp(long timestamp) {
        lastCheckTimestamp.setValue(this, PROPERTIES[1], timestamp);
    }

    public final long getDailyRewardedTimestamp() {
        return ((Number) dailyRewardedTimestamp.getValue(this, PROPERTIES[17])).longValue();
    }

    public final PlanStateMachine getRewardRules() {
        // The lazy holder yields Object, hence the cast; the first call runs createRewardRules.
        return (PlanStateMachine) rewardRulesHolder.getValue();
    }

    public final long getLastRewardedTimestamp() {
        return ((Number) lastRewardedTimestamp.getValue(this, PROPERTIES[10])).longValue();
    }

    // A mode that needs unlocking falls back to DISABLED while it is locked
    public final ActivityColorMaskMode getEffectiveColorMaskMode() {
        ActivityColorMaskMode mode = getColorMaskMode();
        // Example: a stored mode that needs unlocking while the rule machine is inactive gives
        // DISABLED. The stored value is not overwritten, so the same mode comes back once isActive
        // turns true.
        if (mode.requiresUnlock() && !getRewardRules().isActive()) {
            return ActivityColorMaskMode.DISABLED;
        }
        return mode;
    }

    public final void setLastDailyRewardedPoint(int point) {
        lastDailyRewardedPoint.setValue(this, PROPERTIES[16], point);
    }

    public final void setLastRewardedTimestamp(long timestamp) {
        lastRewardedTimestamp.setValue(this, PROPERTIES[10], timestamp);
    }

    public final LiveData<ActivityColorMaskMode> getColorMaskModeData() {
        // The first call runs createColorMaskModeData; later calls return the same
        // MediatorLiveData.
        return (LiveData) colorMaskModeHolder.getValue();
    }

    public final void setProRevokePayload(String payload) {
        proRevokePayload.setValue(this, PROPERTIES[6], payload);
    }

    public final int getActivityMaskColor() {
        return ((Number) activityMaskColor.getValue(this, PROPERTIES[25])).intValue();
    }

    public final long getGracePeriodUntil() {
        return ((Number) gracePeriodUntil.getValue(this, PROPERTIES[5])).longValue();
    }

    public final LiveData<Integer> getActivityMaskColorData() {
        // The first call runs createActivityMaskColorData and seeds the LiveData with the stored
        // color.
        return (LiveData) activityMaskColorHolder.getValue();
    }

    public final int getRemoteLinkPort() {
        return ((Number) remoteLinkPort.getValue(this, PROPERTIES[7])).intValue();
    }

    public final void setRemoteLinkPassword(String password) {
        remoteLinkPassword.setValue(this, PROPERTIES[9], password);
    }

    public final List<Integer> getActivityMaskColors() {
        // Raw cast: element types are not checked at runtime because of generic erasure.
        return (List) activityMaskColors.getValue(this, PROPERTIES[26]);
    }

    public final String getProRevokePayload() {
        return proRevokePayload.getValue(this, PROPERTIES[6]);
    }

    public final void setRemoteLinkPort(int port) {
        // Index 7 is remoteLinkPort, the same index getRemoteLinkPort reads.
        remoteLinkPort.setValue(this, PROPERTIES[7], port);
    }

    public final void setRemoteLinkUsername(String username) {
        remoteLinkUsername.setValue(this, PROPERTIES[8], username);
    }

    public final long getLastCheckTimestamp() {
        return ((Number) lastCheckTimestamp.getValue(this, PROPERTIES[1])).longValue();
    }

    public final void setRewardPoints(int points) {
        // Index 15 is rewardPoints; getRewardPoints reads the same entry.
        rewardPoints.setValue(this, PROPERTIES[15], points);
    }

    public final void setRewardedUntil(long until) {
        // Takes an epoch-millisecond time, which isEditionValid compares with
        // System.currentTimeMillis, so any past value ends a REWARDED edition at once.
        rewardedUntil.setValue(this, PROPERTIES[11], until);
    }

    public final void setShareAppRewarded(boolean rewarded) {
        // Index 12 is shareAppRewarded; a reordering of PROPERTIES must update this and
        // getShareAppRewarded together.
        shareAppRewarded.setValue(this, PROPERTIES[12], rewarded);
    }
}
