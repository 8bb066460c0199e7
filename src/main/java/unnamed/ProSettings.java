/*
 * Holds pro-tier app settings in one singleton whose values sit behind typed property delegates,
 * each built with INSTANCE, a key and a default value. Static initialization runs in a fixed
 * order: the PROPERTIES reference array, then INSTANCE, then the delegates. Getters and setters
 * pass the matching PROPERTIES entry by index. A lazily created BillingState decides whether
 * pro-only color mask modes are exposed. The color mask mode LiveData starts from the resolved
 * mode and is refreshed whenever the billing state's flow emits; among the writers, only
 * updateColorMaskMode also notifies a LiveData.
 */
package unnamed;

import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ProSettings extends SourcedScreen {
   /**
    * Singleton passed to every property delegate; it is assigned after PROPERTIES and before the
    * first delegate.
    */
   public static final ProSettings INSTANCE;
   /**
    * Backs PROPERTIES[0]; built with a null default.
    */
   public static final StringProperty activationName$delegate;
   /**
    * PROPERTIES[1]; default -1L.
    */
   public static final LongProperty lastCheckTimestamp$delegate;
   /**
    * PROPERTIES[2]; an EditionMode with default EditionMode.BASE.
    */
   public static final EnumProperty editionMode$delegate;
   /**
    * PROPERTIES[3]; boolean with default false.
    */
   public static final BooleanProperty onceClaimRateReward$delegate;
   /**
    * Supplies the BillingState returned by getLazyState; it has no PROPERTIES entry.
    */
   public static final Lazy lazyState$delegate;
   /**
    * PROPERTIES[4]; default null.
    */
   public static final StringProperty purchaseOrderId$delegate;
   /**
    * PROPERTIES[5]; default -1L.
    */
   public static final LongProperty gracePeriodUntil$delegate;
   /**
    * PROPERTIES[6]; default null.
    */
   public static final StringProperty proRevokePayload$delegate;
   /**
    * PROPERTIES[7]; a PortProperty with default 8080.
    */
   public static final PortProperty remoteLinkPort$delegate;
   /**
    * PROPERTIES[8]; nullable string with default null.
    */
   public static final NullableStringProperty remoteLinkUsername$delegate;
   /**
    * PROPERTIES[9]; same form and default as the username delegate.
    */
   public static final NullableStringProperty remoteLinkPassword$delegate;
   /**
    * PROPERTIES[10]; default -1L.
    */
   public static final LongProperty lastRewardedTimestamp$delegate;
   /**
    * PROPERTIES[11]; default -1L.
    */
   public static final LongProperty rewardedUntil$delegate;
   /**
    * PROPERTIES[12]; default false.
    */
   public static final BooleanProperty shareAppRewarded$delegate;
   /**
    * PROPERTIES[13]; default false.
    */
   public static final BooleanProperty freeTrialRewarded$delegate;
   /**
    * PROPERTIES[14]; default false.
    */
   public static final BooleanProperty cloudBackupRewarded$delegate;
   /**
    * PROPERTIES[15]; default 0.
    */
   public static final IntProperty rewardPoints$delegate;
   /**
    * PROPERTIES[16]; default -1, unlike rewardPoints, which starts at 0.
    */
   public static final IntProperty lastDailyRewardedPoint$delegate;
   /**
    * PROPERTIES[17]; default -1L.
    */
   public static final LongProperty dailyRewardedTimestamp$delegate;
   /**
    * PROPERTIES[18]; default -1L.
    */
   public static final LongProperty freeTrialRenewTimestamp$delegate;
   /**
    * PROPERTIES[19]; default 6.
    */
   public static final IntProperty freeTrialTimes$delegate;
   /**
    * PROPERTIES[20]; default false.
    */
   public static final BooleanProperty beGenerous$delegate;
   /**
    * PROPERTIES[21]; default 0.
    */
   public static final IntProperty meanFreeTrialUsedTimes$delegate;
   /**
    * PROPERTIES[22]; default false.
    */
   public static final BooleanProperty allowBannerAds$delegate;
   /**
    * PROPERTIES[23]; default false.
    */
   public static final BooleanProperty forceShowAllSkus$delegate;
   /**
    * PROPERTIES[24]; ActivityColorMaskMode with default DISABLED, read raw by getColorMaskMode and
    * filtered by resolveColorMaskMode.
    */
   public static final GenericEnumProperty colorMaskMode$delegate;
   /**
    * Lazily built MediatorLiveData for the resolved mask mode; it has no PROPERTIES entry.
    */
   public static final Lazy colorMaskModeLiveData$delegate;
   /**
    * PROPERTIES[25]; int with default 872398592.
    */
   public static final IntProperty activityMaskColor$delegate;
   /**
    * Lazily built LazyValue holding the mask color; it has no PROPERTIES entry.
    */
   public static final Lazy activityMaskColorLiveData$delegate;
   /**
    * PROPERTIES[26]; list of ints defaulting to Lists.defaultList().
    */
   public static final IntListProperty activityMaskColors$delegate;
   /**
    * This counter and the next three take PROPERTIES[27] to PROPERTIES[30] in declaration order,
    * each defaulting to 0.
    */
   public static final IntProperty billingOkCount$delegate;
   public static final IntProperty billingUnavailableCount$delegate;
   public static final IntProperty billingDevErrorCount$delegate;
   public static final IntProperty billingTimeoutCount$delegate;
   /**
    * KProperty references handed to every delegate get and set call; each accessor uses a fixed
    * index, so the 31 entries must keep their order, from activationName at 0 to
    * billingTimeoutCount at 30.
    */
   public static final KProperty<Object>[] PROPERTIES;

   static {
      // The position of each entry defines the index the accessors use; inserting or reordering
      // entries shifts every later accessor onto the wrong property.
      KProperty[] properties = new KProperty[]{
         new PropertyReference1Impl(
            ProSettings.class,
            "activationName",
            "getActivationName()Ljava/lang/String;",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "lastCheckTimestamp", "getLastCheckTimestamp()J", 0),
         new PropertyReference1Impl(ProSettings.class, "editionMode", "getEditionMode()Lcore/writer/config/pro/EditionMode;", 0),
         new PropertyReference1Impl(ProSettings.class, "onceClaimRateReward", "getOnceClaimRateReward()Z", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "purchaseOrderId",
            "getPurchaseOrderId()Ljava/lang/String;",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "gracePeriodUntil", "getGracePeriodUntil()J", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "proRevokePayload",
            "getProRevokePayload()Ljava/lang/String;",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "remoteLinkPort", "getRemoteLinkPort()I", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "remoteLinkUsername",
            "getRemoteLinkUsername()Ljava/lang/String;",
            0
         ),
         new PropertyReference1Impl(
            ProSettings.class,
            "remoteLinkPassword",
            "getRemoteLinkPassword()Ljava/lang/String;",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "lastRewardedTimestamp", "getLastRewardedTimestamp()J", 0),
         new PropertyReference1Impl(ProSettings.class, "rewardedUntil", "getRewardedUntil()J", 0),
         new PropertyReference1Impl(ProSettings.class, "shareAppRewarded", "getShareAppRewarded()Z", 0),
         new PropertyReference1Impl(ProSettings.class, "freeTrialRewarded", "getFreeTrialRewarded()Z", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "cloudBackupRewarded",
            "getCloudBackupRewarded()Z",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "rewardPoints", "getRewardPoints()I", 0),
         new PropertyReference1Impl(ProSettings.class, "lastDailyRewardedPoint", "getLastDailyRewardedPoint()I", 0),
         new PropertyReference1Impl(ProSettings.class, "dailyRewardedTimestamp", "getDailyRewardedTimestamp()J", 0),
         new PropertyReference1Impl(ProSettings.class, "freeTrialRenewTimestamp", "getFreeTrialRenewTimestamp()J", 0),
         new PropertyReference1Impl(ProSettings.class, "freeTrialTimes", "getFreeTrialTimes()I", 0),
         new PropertyReference1Impl(ProSettings.class, "beGenerous", "getBeGenerous()Z", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "meanFreeTrialUsedTimes",
            "getMeanFreeTrialUsedTimes()I",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "allowBannerAds", "getAllowBannerAds()Z", 0),
         new PropertyReference1Impl(ProSettings.class, "forceShowAllSkus", "getForceShowAllSkus()Z", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "colorMaskMode",
            "getColorMaskMode()Lcore/writer/config/pro/ActivityColorMaskMode;",
            0
         ),
         new PropertyReference1Impl(
            ProSettings.class,
            "activityMaskColor",
            "getActivityMaskColor()I",
            0
         ),
         new PropertyReference1Impl(
            ProSettings.class,
            "activityMaskColors",
            "getActivityMaskColors()Ljava/util/List;",
            0
         ),
         new PropertyReference1Impl(ProSettings.class, "billingOkCount", "getBillingOkCount()I", 0),
         new PropertyReference1Impl(
            ProSettings.class,
            "billingUnavailableCount",
            "getBillingUnavailableCount()I",
            0
         ),
         new PropertyReference1Impl(
            ProSettings.class,
            "billingDevErrorCount",
            "getBillingDevErrorCount()I",
            0
         ),
         new PropertyReference1Impl(
            ProSettings.class,
            "billingTimeoutCount",
            "getBillingTimeoutCount()I",
            0
         )
      };
      PROPERTIES = properties;
      // INSTANCE must be set before any delegate is built, since each delegate receives it and a
      // static final field read before assignment is still null.
      INSTANCE = new ProSettings();
      // Each delegate below is preceded by a decodeToString call that supplies its key.
      String key = StringsKt.decodeToString(new byte[0]);
      activationName$delegate = new StringProperty(INSTANCE, key, (String)null);
      key = StringsKt.decodeToString(new byte[0]);
      lastCheckTimestamp$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      Class editionModeClass = EditionMode.class;
      EditionMode defaultEditionMode = EditionMode.BASE;
      editionMode$delegate = new EnumProperty<>(INSTANCE, key, editionModeClass, defaultEditionMode, false);
      key = StringsKt.decodeToString(new byte[0]);
      onceClaimRateReward$delegate = new BooleanProperty(INSTANCE, key, false);
      // lazy without a mode argument uses Kotlin's synchronized mode, so one BillingState is
      // created even if first accesses race.
      lazyState$delegate = LazyKt.lazy(ProSettings::lazyState_delegate$lambda$1);
      key = StringsKt.decodeToString(new byte[0]);
      purchaseOrderId$delegate = new StringProperty(INSTANCE, key, (String)null);
      key = StringsKt.decodeToString(new byte[0]);
      gracePeriodUntil$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      proRevokePayload$delegate = new StringProperty(INSTANCE, key, (String)null);
      key = StringsKt.decodeToString(new byte[0]);
      remoteLinkPort$delegate = new PortProperty(INSTANCE, key, 8080);
      key = StringsKt.decodeToString(new byte[0]);
      remoteLinkUsername$delegate = new NullableStringProperty(INSTANCE, key, (String)null);
      key = StringsKt.decodeToString(new byte[0]);
      remoteLinkPassword$delegate = new NullableStringProperty(INSTANCE, key, (String)null);
      key = StringsKt.decodeToString(new byte[0]);
      lastRewardedTimestamp$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      rewardedUntil$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      shareAppRewarded$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      freeTrialRewarded$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      cloudBackupRewarded$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      rewardPoints$delegate = new IntProperty(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      lastDailyRewardedPoint$delegate = new IntProperty(INSTANCE, key, -1);
      key = StringsKt.decodeToString(new byte[0]);
      dailyRewardedTimestamp$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      freeTrialRenewTimestamp$delegate = new LongProperty(INSTANCE, key, -1L);
      key = StringsKt.decodeToString(new byte[0]);
      freeTrialTimes$delegate = new IntProperty(INSTANCE, key, 6);
      key = StringsKt.decodeToString(new byte[0]);
      beGenerous$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      meanFreeTrialUsedTimes$delegate = new IntProperty(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      allowBannerAds$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      forceShowAllSkus$delegate = new BooleanProperty(INSTANCE, key, false);
      key = StringsKt.decodeToString(new byte[0]);
      Class maskModeClass = ActivityColorMaskMode.class;
      ActivityColorMaskMode defaultMaskMode = ActivityColorMaskMode.DISABLED;
      colorMaskMode$delegate = new GenericEnumProperty<>(INSTANCE, key, maskModeClass, defaultMaskMode, false);
      // NONE does no locking, so the first access must not race with another thread; the
      // initializer reads INSTANCE, which is already set.
      colorMaskModeLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, ProSettings::colorMaskModeLiveData_delegate$lambda$3);
      key = StringsKt.decodeToString(new byte[0]);
      activityMaskColor$delegate = new IntProperty(INSTANCE, key, 872398592);
      // Same unsynchronized lazy mode as the mask-mode LiveData, with the same single-thread rule
      // for first access.
      activityMaskColorLiveData$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, ProSettings::activityMaskColorLiveData_delegate$lambda$4);
      key = StringsKt.decodeToString(new byte[0]);
      // The default list is obtained once, during class initialization.
      List<Integer> defaultColors = Lists.defaultList();
      activityMaskColors$delegate = new IntListProperty(INSTANCE, key, defaultColors);
      key = StringsKt.decodeToString(new byte[0]);
      billingOkCount$delegate = new IntProperty(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      billingUnavailableCount$delegate = new IntProperty(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      billingDevErrorCount$delegate = new IntProperty(INSTANCE, key, 0);
      key = StringsKt.decodeToString(new byte[0]);
      billingTimeoutCount$delegate = new IntProperty(INSTANCE, key, 0);
   }

   /**
    * Invoked from the static block to create INSTANCE.
    */
   public ProSettings() {
      super(ProductTier.PRO);
   }

   public final BillingState getLazyState() {
      return (BillingState)lazyState$delegate.getValue();
   }

   // Pro-only mask modes fall back to DISABLED while the billing state is inactive.
   public final ActivityColorMaskMode resolveColorMaskMode() {
      // Example: a stored mode whose requiresPro() is true gives DISABLED while isActive() is
      // false, and the stored mode once isActive() is true; a mode with requiresPro() false is
      // returned unchanged.
      ActivityColorMaskMode mode = this.getColorMaskMode();
      return mode.requiresPro() && !this.getLazyState().isActive()
         ? ActivityColorMaskMode.DISABLED
         : mode;
   }

   public final LiveData<ActivityColorMaskMode> getColorMaskModeLiveData() {
      // The first call runs colorMaskModeLiveData_delegate$lambda$3; the cast is unchecked.
      return (LiveData<ActivityColorMaskMode>)colorMaskModeLiveData$delegate.getValue();
   }

   public final void updateColorMaskMode(ActivityColorMaskMode mode) {
      mode.getClass();
      // The raw mode is stored first so that any later resolveColorMaskMode, including the one in
      // the billing-state listener, reads it.
      this.setColorMaskMode(mode);
      // Pushes the mode exactly as given; resolution against the billing state happens only in the
      // initial value and in the listener on the billing flow.
      LiveDataUtils.update(this.getColorMaskModeLiveData(), mode);
   }

   public final LiveData<Integer> getActivityMaskColorLiveData() {
      // The cast is unchecked; the first call runs activityMaskColorLiveData_delegate$lambda$4.
      return (LiveData<Integer>)activityMaskColorLiveData$delegate.getValue();
   }

   public static BillingState lazyState_delegate$lambda$1() {
      // Initializer for lazyState$delegate.
      return new BillingState();
   }

   public static MutableLiveData colorMaskModeLiveData_delegate$lambda$3() {
      ProSettings settings = INSTANCE;
      // Starts from the resolved mode, so a pro-only mode reads DISABLED from the start while
      // billing is inactive.
      MediatorLiveData liveData = new MediatorLiveData<>(settings.resolveColorMaskMode());
      // The billing state's flow is the only source added, so stored mask-mode changes reach
      // observers only through updateColorMaskMode.
      Lazy editionModeSource = settings.getLazyState().getStateFlow();
      Function1<EditionMode, Unit> onEditionModeChanged =
         mode -> colorMaskModeLiveData_delegate$lambda$3$lambda$2(liveData, mode);
      // Wrapping the lambda in FunctionChangeListener makes the listener's equality follow the
      // lambda itself.
      liveData.addSource(editionModeSource, new FunctionChangeListener(onEditionModeChanged));
      return liveData;
   }

   public static final Unit colorMaskModeLiveData_delegate$lambda$3$lambda$2(MutableLiveData liveData, EditionMode mode) {
      // The emitted edition mode is ignored; the value is recomputed from the stored colorMaskMode
      // and the current isActive().
      LiveDataUtils.update(liveData, INSTANCE.resolveColorMaskMode());
      return Unit.INSTANCE;
   }

   public static LazyValue activityMaskColorLiveData_delegate$lambda$4() {
      // Captures the color stored at first access; later setActivityMaskColor calls write only the
      // property.
      return new LazyValue<>(Integer.valueOf(INSTANCE.getActivityMaskColor()));
   }

   public final String getActivationName() {
      // Every accessor passes this together with its PROPERTIES entry; the index must match the
      // entry's position in the array.
      return (String)activationName$delegate.getValue(this, PROPERTIES[0]);
   }

   public final void setActivationName(String value) {
      activationName$delegate.setValue(this, PROPERTIES[0], value);
   }

   public final long getLastCheckTimestamp() {
      // The delegate returns a boxed value, which is converted through Number.longValue.
      return ((Number)lastCheckTimestamp$delegate.getValue(this, PROPERTIES[1])).longValue();
   }

   public final void setLastCheckTimestamp(long value) {
      lastCheckTimestamp$delegate.setValue(this, PROPERTIES[1], value);
   }

   public final EditionMode getEditionMode() {
      return (EditionMode)editionMode$delegate.getValue(this, PROPERTIES[2]);
   }

   public final void setEditionMode(EditionMode value) {
      // A null edition mode throws NullPointerException here rather than inside the delegate.
      value.getClass();
      editionMode$delegate.setValue(this, PROPERTIES[2], value);
   }

   public final long getGracePeriodUntil() {
      return ((Number)gracePeriodUntil$delegate.getValue(this, PROPERTIES[5])).longValue();
   }

   public final String getProRevokePayload() {
      return (String)proRevokePayload$delegate.getValue(this, PROPERTIES[6]);
   }

   public final void setProRevokePayload(String value) {
      // No null check precedes the call, so null is passed through, unlike in setEditionMode.
      proRevokePayload$delegate.setValue(this, PROPERTIES[6], value);
   }

   public final int getRemoteLinkPort() {
      return ((Number)remoteLinkPort$delegate.getValue(this, PROPERTIES[7])).intValue();
   }

   public final void setRemoteLinkPort(int value) {
      // Any int goes straight to the PortProperty delegate; this method checks no range.
      remoteLinkPort$delegate.setValue(this, PROPERTIES[7], value);
   }

   public final String getRemoteLinkUsername() {
      return (String)remoteLinkUsername$delegate.getValue(this, PROPERTIES[8]);
   }

   public final void setRemoteLinkUsername(String value) {
      // Null is accepted, which fits the nullable delegate and its null default.
      remoteLinkUsername$delegate.setValue(this, PROPERTIES[8], value);
   }

   public final String getRemoteLinkPassword() {
      return (String)remoteLinkPassword$delegate.getValue(this, PROPERTIES[9]);
   }

   public final void setRemoteLinkPassword(String value) {
      remoteLinkPassword$delegate.setValue(this, PROPERTIES[9], value);
   }

   public final long getLastRewardedTimestamp() {
      return ((Number)lastRewardedTimestamp$delegate.getValue(this, PROPERTIES[10])).longValue();
   }

   public final void setLastRewardedTimestamp(long value) {
      lastRewardedTimestamp$delegate.setValue(this, PROPERTIES[10], value);
   }

   public final long getRewardedUntil() {
      return ((Number)rewardedUntil$delegate.getValue(this, PROPERTIES[11])).longValue();
   }

   public final void setRewardedUntil(long value) {
      rewardedUntil$delegate.setValue(this, PROPERTIES[11], value);
   }

   public final boolean getShareAppRewarded() {
      // Unboxing the Boolean throws NullPointerException if the delegate returns null.
      return (Boolean)shareAppRewarded$delegate.getValue(this, PROPERTIES[12]);
   }

   public final void setShareAppRewarded(boolean value) {
      shareAppRewarded$delegate.setValue(this, PROPERTIES[12], value);
   }

   public final boolean getCloudBackupRewarded() {
      return (Boolean)cloudBackupRewarded$delegate.getValue(this, PROPERTIES[14]);
   }

   public final void setCloudBackupRewarded(boolean value) {
      cloudBackupRewarded$delegate.setValue(this, PROPERTIES[14], value);
   }

   public final int getRewardPoints() {
      return ((Number)rewardPoints$delegate.getValue(this, PROPERTIES[15])).intValue();
   }

   public final void setRewardPoints(int value) {
      rewardPoints$delegate.setValue(this, PROPERTIES[15], value);
   }

   public final int getLastDailyRewardedPoint() {
      return ((Number)lastDailyRewardedPoint$delegate.getValue(this, PROPERTIES[16])).intValue();
   }

   public final void setLastDailyRewardedPoint(int value) {
      lastDailyRewardedPoint$delegate.setValue(this, PROPERTIES[16], value);
   }

   public final long getDailyRewardedTimestamp() {
      return ((Number)dailyRewardedTimestamp$delegate.getValue(this, PROPERTIES[17])).longValue();
   }

   public final void setDailyRewardedTimestamp(long value) {
      dailyRewardedTimestamp$delegate.setValue(this, PROPERTIES[17], value);
   }

   public final boolean getAllowBannerAds() {
      return (Boolean)allowBannerAds$delegate.getValue(this, PROPERTIES[22]);
   }

   public final void setAllowBannerAds(boolean value) {
      allowBannerAds$delegate.setValue(this, PROPERTIES[22], value);
   }

   public final boolean getForceShowAllSkus() {
      return (Boolean)forceShowAllSkus$delegate.getValue(this, PROPERTIES[23]);
   }

   public final void setForceShowAllSkus(boolean value) {
      forceShowAllSkus$delegate.setValue(this, PROPERTIES[23], value);
   }

   public final ActivityColorMaskMode getColorMaskMode() {
      return (ActivityColorMaskMode)colorMaskMode$delegate.getValue(this, PROPERTIES[24]);
   }

   public final void setColorMaskMode(ActivityColorMaskMode value) {
      // Writes only the property; updateColorMaskMode also pushes the new mode to the LiveData.
      colorMaskMode$delegate.setValue(this, PROPERTIES[24], value);
   }

   public final int getActivityMaskColor() {
      return ((Number)activityMaskColor$delegate.getValue(this, PROPERTIES[25])).intValue();
   }

   public final void setActivityMaskColor(int value) {
      activityMaskColor$delegate.setValue(this, PROPERTIES[25], value);
   }

   public final List<Integer> getActivityMaskColors() {
      // Raw List cast; the element types are not checked here.
      return (List)activityMaskColors$delegate.getValue(this, PROPERTIES[26]);
   }

   public final void setActivityMaskColors(List<Integer> value) {
      // A null list throws NullPointerException before delegating, while an empty list is passed
      // through.
      value.getClass();
      activityMaskColors$delegate.setValue(this, PROPERTIES[26], value);
   }
}
