package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import core.writer.activity.purchase.PurchaseActivity;
import core.writer.activity.main.MainActivity;
import core.writer.activity.setting.SettingActivity;
import core.writer.widget.pro.reward.RewardButton;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.ActivationState;
import unnamed.BaseRegister;
import unnamed.BillingProduct;
import unnamed.EditionState;
import unnamed.EditionStatus;
import unnamed.ErrorUiHandler;
import unnamed.FeatureModule;
import unnamed.Item;
import unnamed.ItemKey;
import unnamed.LoginComponent;
import unnamed.MmkvConfigStore;
import unnamed.PayType;
import unnamed.PlanCatalog;
import unnamed.CurrencyAmount;
import unnamed.PurchaseFragment;
import unnamed.PurchaseManager;
import unnamed.PurchaseSync;
import unnamed.PurchaseWrapper;
import unnamed.SessionComponent;
import unnamed.StateProvider;
import unnamed.UseCase;
import unnamed.Verifier;

/**
 * Pro and purchase: the start's purchase check (PurchaseManager) asks the current profile's
 * register for purchases and its verifier (LoginComponent) passes only a paid, unrefunded purchase
 * of a product on sale; a passed one turns pro on.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobTest {
    private final List<Item> owned = new ArrayList<>();
    private final List<unnamed.ScheduledTask> offers = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();
    private EditionState result;
    private boolean available = true;
    private boolean valid = true;
    private int accessRequests;

    @Test
    public void theStartCheckOnTheWeChatProfileFindsNoPurchaseAndProStaysLocked() {
        PurchaseManager.currentProfile = null;
        MmkvConfigStore.getReturnValue().setLastCheckTimestamp(0);
        PurchaseManager.INSTANCE.checkPurchase();
        idleUntil(() -> MmkvConfigStore.getReturnValue().getLastCheckTimestamp() > 0);
        assertEquals("wechat", PurchaseManager.INSTANCE.getCurrentProfile().getName());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
    }

    @Test
    public void theSettingsPurchaseRowOpensThePurchaseScreenWhereABuyStaysUnpaid() {
        PurchaseManager.currentProfile = null;
        ActivityController<SettingActivity> settings = SettingsJobTest.open(SettingActivity.Companion.createDefaultIntent());
        Intent intent = SettingsJobTest.clickRow(settings.get(), R.string.purchaseSetting);
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class, intent).setup();
        PurchaseFragment part = (PurchaseFragment) screen.get().events().findComponent(unnamed.ChannelListener.class);
        CurrencyAmount offer = new CurrencyAmount(BillingProduct.PRO_EDITION_LIFETIME.getKey(), unnamed.JsonParser.gson.fromJson(
                "{\"sku\":\"" + BillingProduct.PRO_EDITION_LIFETIME.getKey().name() + "\",\"amount\":600,\"currency\":\"CNY\"}",
                unnamed.WechatSku.class));
        assertEquals(0, ((android.view.ViewGroup) screen.get().findViewById(R.id.productContainer)).getChildCount());
        part.onMessage(offer);
        idleUntil(() -> part.purchaseResult != null);
        part.onMessage(offer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditionStatus.NOT_PURCHASED, part.purchaseResult.getState());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        screen.pause().stop().destroy();
        settings.pause().stop().destroy();
    }

    @Test
    public void thePurchaseScreensCheckLinkChecksThePurchaseAgainAndItStaysUnpaid() {
        PurchaseManager.currentProfile = null;
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class).setup();
        PurchaseFragment part = (PurchaseFragment) screen.get().events().findComponent(unnamed.ChannelListener.class);
        assertEquals(null, part.purchaseResult);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.get().findViewById(R.id.checkTxt).performClick();
        idleUntil(() -> part.purchaseResult != null);
        assertEquals(EditionStatus.NOT_PURCHASED, part.purchaseResult.getState());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        screen.pause().stop().destroy();
    }

    @Test
    public void theProductListShowsTheOffersTheProfilesBillingGives() {
        PurchaseManager.INSTANCE.commitProfile(new Profile());
        offers.add(offer(BillingProduct.PRO_EDITION_MONTH.getKey(), 300));
        offers.add(offer(BillingProduct.PRO_EDITION_LIFETIME.getKey(), 600));
        offers.add(offer(BillingProduct.PRO_EDITION_LIFETIME_CTRL.getKey(), 900));
        ActivityController<SettingActivity> settings = SettingsJobTest.open(SettingActivity.Companion.createDefaultIntent());
        Intent intent = SettingsJobTest.clickRow(settings.get(), R.string.purchaseSetting);
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class, intent).setup();
        android.view.ViewGroup list = screen.get().findViewById(R.id.productContainer);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals(offers.get(0).getName(), ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.priceTxtView)).getText().toString());
        // The lifetime card shows its dearer counterpart's price struck through.
        android.widget.TextView earlier = list.getChildAt(1).findViewById(R.id.controlTxtView);
        assertEquals(android.view.View.VISIBLE, earlier.getVisibility());
        assertEquals(" " + offers.get(2).getName() + " ", earlier.getText().toString());
        assertTrue(((core.writer.activity.purchase.ProductView) list.getChildAt(0)).isPicked());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        screen.pause().stop().destroy();
        settings.pause().stop().destroy();
        PurchaseManager.currentProfile = null;
    }

    @Test
    public void aFailedOfferQueryListsNoProductAndIsShownByTheProfile() {
        PurchaseManager.INSTANCE.commitProfile(new Profile());
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class).setup();
        idleUntil(() -> !failures.isEmpty());
        assertEquals("offline", failures.get(0).getMessage());
        assertEquals(0, ((android.view.ViewGroup) screen.get().findViewById(R.id.productContainer)).getChildCount());
        screen.pause().stop().destroy();
        PurchaseManager.currentProfile = null;
    }

    @Test
    public void aPullToRefreshWhilePurchasingIsUnavailableAsksTheProfileForAccessAndListsNothing() {
        available = false;
        PurchaseManager.INSTANCE.commitProfile(new Profile());
        offers.add(offer(BillingProduct.PRO_EDITION_MONTH.getKey(), 300));
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class).setup();
        unnamed.BaseProductFragment list = (unnamed.BaseProductFragment) screen.get().events().getComponents().stream()
                .filter(part -> part instanceof unnamed.BaseProductFragment).findFirst().get();
        int asked = accessRequests;
        unnamed.BaseProductFragment.onRefresh(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked + 1, accessRequests);
        assertEquals(0, ((android.view.ViewGroup) screen.get().findViewById(R.id.productContainer)).getChildCount());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        screen.pause().stop().destroy();
        PurchaseManager.currentProfile = null;
    }

    @Test
    public void aPurchaseTheBillingReportsPaidTurnsProOn() throws Exception {
        owned.add(purchase(BillingProduct.PRO_EDITION_LIFETIME.getKey(), 1));
        PurchaseManager.INSTANCE.commitProfile(new Profile());
        MmkvConfigStore.getReturnValue().setLastCheckTimestamp(0);
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        PurchaseManager.INSTANCE.checkPurchase();
        idleUntil(() -> MmkvConfigStore.getReturnValue().isEditionValid());
        assertTrue(MmkvConfigStore.getReturnValue().isEditionValid());
        // The settings outlive the test: pro is revoked so the other tests start unpaid.
        MmkvConfigStore.getReturnValue().getRewardRules().canFinish();
    }

    @Test
    public void aPurchaseTheCheckNoLongerPassesTurnsProOff() throws Exception {
        owned.add(purchase(BillingProduct.PRO_EDITION_LIFETIME.getKey(), 1));
        PurchaseManager.INSTANCE.commitProfile(new Profile());
        MmkvConfigStore.getReturnValue().setLastCheckTimestamp(0);
        PurchaseManager.INSTANCE.checkPurchase();
        idleUntil(() -> MmkvConfigStore.getReturnValue().isEditionValid());
        assertTrue(MmkvConfigStore.getReturnValue().isEditionValid());
        valid = false;
        MmkvConfigStore.getReturnValue().setLastCheckTimestamp(0);
        PurchaseManager.INSTANCE.checkPurchase();
        idleUntil(() -> !MmkvConfigStore.getReturnValue().isEditionValid());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        assertEquals(unnamed.EditionMode.BASE, MmkvConfigStore.getReturnValue().getRewardRules().getCurrentPlan());
        PurchaseManager.currentProfile = null;
    }

    @Test
    public void aRewardUnlocksProOnlyForTheTimeItGrants() {
        unnamed.PlanStateMachine plan = MmkvConfigStore.getReturnValue().getRewardRules();
        assertTrue(plan.canContinue(60_000));
        assertTrue(MmkvConfigStore.getReturnValue().isEditionValid());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals(unnamed.EditionMode.BASE, plan.getCurrentPlan());
        assertEquals(unnamed.EditionMode.BASE, MmkvConfigStore.getReturnValue().getEditionMode());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());

        // A reward that ran out while the app was closed: the next start's plan falls back too.
        MmkvConfigStore.getReturnValue().setEditionMode(unnamed.EditionMode.REWARDED);
        MmkvConfigStore.getReturnValue().setLastRewardedTimestamp(System.currentTimeMillis() - 120_000);
        MmkvConfigStore.getReturnValue().setRewardedUntil(System.currentTimeMillis() - 60_000);
        assertEquals(unnamed.EditionMode.BASE, new unnamed.PlanStateMachine().getCurrentPlan());
        assertEquals(unnamed.EditionMode.BASE, MmkvConfigStore.getReturnValue().getEditionMode());
    }

    @Test
    public void theFilesToolbarsRewardButtonOpensThePaywallGrantsNothingAndCountsDownATestsReward() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.fileTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RewardButton button = main.findViewById(R.id.rewardButton);
        assertEquals(android.view.View.VISIBLE, button.getVisibility());
        while (shadowOf(main).getNextStartedActivity() != null) {
            // The start's own screens are left aside.
        }
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        closePaywall(main);

        // Only the test's own reward turns the button into the reward's countdown; a tap then offers the purchase.
        assertTrue(MmkvConfigStore.getReturnValue().getRewardRules().canContinue(60_000));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(android.view.View.VISIBLE, button.getTimerTextView().getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
    }

    @Test
    public void theRewardButtonsPaywallListsNoProductPagesToTheRewardCardsAndAClosedPaywallRunsOnlyAnEarnedAccess() {
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.fileTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rewardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.FeatureDialogFragment paywall = paywallOn(main);
        android.view.View sheet = paywall.getDialog().getWindow().getDecorView();
        // The products page: the WeChat profile, not installed, offers nothing, once its offer query has answered.
        awaitOffers(paywall);
        assertEquals(0, ((android.view.ViewGroup) sheet.findViewById(R.id.productContainer)).getChildCount());
        assertTrue(sheet.findViewById(R.id.processBtn).isShown());

        // The pager's button turns to the rewards page and its cards.
        ArrayList<android.view.View> next = new ArrayList<>();
        sheet.findViewsWithText(next, main.getString(R.string.movies_next_button), android.view.View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/100", ((android.widget.TextView) sheet.findViewById(R.id.counterView)).getText().toString());
        ArrayList<android.view.View> share = new ArrayList<>();
        sheet.findViewsWithText(share, main.getString(R.string.recordCardTitle), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(share.get(0).isShown());

        // Closed by a tap beside the sheet, the paywall runs the asked action only once access was obtained.
        closePaywall(main);
        int[] runs = {0};
        unnamed.Navigator gate = unnamed.ViewModels.obtainViewModelFromActivity(main);
        gate.navigateTo(unnamed.FeatureKey.FILE, () -> { runs[0]++; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        closePaywall(main);
        assertEquals(0, runs[0]);
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        gate.navigateTo(unnamed.FeatureKey.FILE, () -> { runs[0]++; return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MmkvConfigStore.getReturnValue().getRewardRules().canContinue(60_000));
        closePaywall(main);
        assertEquals(1, runs[0]);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
    }

    @Test
    public void theRewardsPagesVideoCardAsksTheAdStandInAndAnswersNoAdWithoutAReward() {
        unnamed.Services.INSTANCE.getProfile().parse("{\"points_limitation\":100,\"ad_video_enabled\":true,"
                + "\"ad_video_reward_pro_hours\":2,\"ad_video_reward_points\":20}");
        int points = MmkvConfigStore.getReturnValue().getRewardPoints();
        MainActivity main = MainTabsTest.startMain();
        main.findViewById(R.id.fileTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rewardButton).performClick();
        unnamed.FeatureDialogFragment paywall = paywallOn(main);
        android.view.View sheet = paywall.getDialog().getWindow().getDecorView();
        ArrayList<android.view.View> next = new ArrayList<>();
        sheet.findViewsWithText(next, main.getString(R.string.movies_next_button), android.view.View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The rewards page shows the video card with its reward; online, each tap asks the ad stand-in, which fills none.
        BackupJobTest.goOnline();
        ArrayList<android.view.View> video = new ArrayList<>();
        sheet.findViewsWithText(video, main.getString(R.string.Ad), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(video.get(0).isShown());
        ArrayList<android.view.View> hours = new ArrayList<>();
        sheet.findViewsWithText(hours, main.getString(R.string.s3, 2), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(hours.get(0).isShown());
        android.view.View card = video.get(0);
        while (!(card instanceof androidx.cardview.widget.CardView)) {
            card = (android.view.View) card.getParent();
        }
        unnamed.RewardCardSlot slot = null;
        for (androidx.fragment.app.Fragment page : paywall.getChildFragmentManager().getFragments()) {
            if (page instanceof unnamed.LayoutScreenFragment) {
                for (Object part : ((unnamed.LayoutScreenFragment) page).getCachedEvents().getComponents()) {
                    if (part instanceof unnamed.RewardCardSlot) slot = (unnamed.RewardCardSlot) part;
                }
            }
        }
        // Each tap shows the loading dialog and asks the ad stand-in once; its no fill closes the dialog and says so once.
        for (int tap = 1; tap <= 2; tap++) {
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            card.performClick();
            unnamed.Popup loading = slot.dialog;
            assertTrue(loading.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            assertEquals(tap, slot.controller.loads);
            assertTrue(slot.controller.isFailed());
            assertFalse(loading.isShowing());
            assertEquals(null, slot.dialog);
            assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount());
            assertEquals(main.getString(R.string.ad_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        assertEquals(points, MmkvConfigStore.getReturnValue().getRewardPoints());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        closePaywall(main);
        unnamed.Services.INSTANCE.getProfile().cachedValue = null;
    }

    @Test
    public void theBookAndCountPagesBannerSlotsAskTheAdStandInAndShowNoAd() {
        int before = unnamed.BannerAd.requests;
        MainActivity main = MainTabsTest.startMain();
        // The book page's slot asked for a banner as the page started, and shows none.
        assertTrue(unnamed.BannerAd.requests > before);
        android.view.ViewGroup books = main.findViewById(R.id.B3);
        assertEquals(android.view.View.GONE, books.getVisibility());
        assertEquals(0, books.getChildCount());
        int asked = unnamed.BannerAd.requests;
        main.findViewById(R.id.meTabBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each time the count page shows its counts, the ad plug-in lays its banner slot on it, which asks for a banner.
        idleUntil(() -> unnamed.BannerAd.requests > asked);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unnamed.BannerAd.requests > asked);
        android.view.ViewGroup slot = main.findViewById(R.id.fixedValueLayout);
        assertEquals(android.view.View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void thePaywallsCheckAsksTheWeChatOrderNumberAndAnActivationTheServerRefusesStaysUnpaid() {
        PurchaseManager.currentProfile = null;
        MmkvConfigStore.getReturnValue().setEditionMode(unnamed.EditionMode.BASE);
        MainActivity main = MainTabsTest.startMain();
        unnamed.ViewModels.obtainViewModelFromActivity(main).navigateTo(unnamed.FeatureKey.COMMON, null);
        // The paywall's own offer query answers first, so the dialog that follows the order number is the activation's.
        awaitOffers(paywallOn(main));
        paywallOn(main).getDialog().findViewById(R.id.checkTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        unnamed.InputDialog order = (unnamed.InputDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof unnamed.InputDialog).findFirst().get();
        order.currentEditText().setText("4200001234");
        ((androidx.appcompat.app.AlertDialog) order.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != order.getDialog()
                && titleOf(org.robolectric.shadows.ShadowDialog.getLatestDialog()).length() > 0);
        android.app.Dialog failed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.failureTitleRes), titleOf(failed));
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
        failed.dismiss();
        closePaywall(main);
    }

    /** The paywall dialog that the purchase gate shows over the activity, once shown, or null. */
    static unnamed.FeatureDialogFragment paywallOn(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (shown instanceof unnamed.FeatureDialogFragment && shown.isAdded()) {
                return (unnamed.FeatureDialogFragment) shown;
            }
        }
        return null;
    }

    /** Waits until the paywall's products page has its offer query's answer (or failure). */
    private static void awaitOffers(unnamed.FeatureDialogFragment paywall) {
        try {
            RecycleBinJobTest.awaitMain(() -> {
                unnamed.BaseProductFragment products = productsOf(paywall.getChildFragmentManager());
                return products != null && !products.loading;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static unnamed.BaseProductFragment productsOf(androidx.fragment.app.FragmentManager fragments) {
        for (androidx.fragment.app.Fragment page : fragments.getFragments()) {
            if (page instanceof unnamed.EventsBaseFragment && ((unnamed.EventsBaseFragment) page).getCachedEvents() != null) {
                for (Object part : ((unnamed.EventsBaseFragment) page).getCachedEvents().getComponents()) {
                    if (part instanceof unnamed.BaseProductFragment) return (unnamed.BaseProductFragment) part;
                }
            }
            if (page.isAdded()) {
                unnamed.BaseProductFragment inner = productsOf(page.getChildFragmentManager());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** Checks that the paywall shows over the activity, then taps beside its sheet, which closes it. */
    static void closePaywall(androidx.fragment.app.FragmentActivity activity) {
        unnamed.FeatureDialogFragment paywall = paywallOn(activity);
        assertTrue(paywall.isAdded());
        paywall.getSheet().getCoordinatorLayout().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(null, paywallOn(activity));
    }

    @Test
    public void theMainScreensPromptsAskTheAdPluginsRuleAfterTheRatingAndGoOnWhenItShowsNothing() {
        unnamed.AppPreferences2 settings = MmkvConfigStore.getThrowValue();
        unnamed.ConfigInterface plugin = settings.registry;
        assertTrue(plugin instanceof unnamed.ForwardingSink2);
        List<unnamed.RateDialogBase> asked = new ArrayList<>();
        settings.registry = new unnamed.ConfigInterface() {
            @Override
            public boolean applyConfig(unnamed.RateDialogBase dialog) {
                asked.add(dialog);
                return plugin.applyConfig(dialog);
            }
        };
        // Past the ad guide's start count, the plug-in's rule runs its checks: the stand-in ad service fills no banner, so it offers none.
        MmkvConfigStore.getPublicValue().setStartTimes(8);
        try {
            MainActivity main = MainTabsTest.startMain();
            // The rating rule declines without the rate settings, so the flow reaches the ad rule, which shows nothing.
            assertFalse(asked.isEmpty());
            assertTrue(asked.get(0) instanceof unnamed.MainPostPolicy);
            assertFalse(asked.get(0).getShownAnything());
            assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(shown -> shown instanceof unnamed.RateDlgFrag));
            assertFalse(main.isFinishing());
        } finally {
            settings.registry = plugin;
        }
    }

    @Test
    public void aRewardedAdRequestEndsInNoFillAndABannerSlotStaysEmpty() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        List<unnamed.AdError2> failed = new ArrayList<>();
        List<Object> loaded = new ArrayList<>();
        unnamed.UnitEventCallbacks callbacks = new unnamed.UnitEventCallbacks() {
            public void onStart(unnamed.AdUnit unit, Object data) { }
            public void onUpdate(unnamed.AdUnit unit, Object oldData, Object newData) { }
            public void onStop(unnamed.AdUnit unit, Object data) { loaded.add(data); }
            public void onError(unnamed.AdUnit unit, unnamed.AdError2 errorId, Object data) { failed.add(errorId); }
            public void onEvent(unnamed.AdUnit unit, Object oldData, unnamed.AdError2 eventId, Object data) { }
            public void onResume(unnamed.AdUnit unit, Object data) { }
            public void onPause(unnamed.AdUnit unit, Object data) { }
        };
        unnamed.AdMobAdapter admob = new unnamed.AdMobAdapter();
        admob.initialize(app, "admob");
        unnamed.AdUnit reward = new unnamed.AdUnit("admob", unnamed.Category.REWARD, "reward");
        unnamed.UnitComponent rewarded = admob.createAdLoader(reward);
        rewarded.setUnit(reward);
        rewarded.initialize(app, callbacks);
        unnamed.AdUnit banner = new unnamed.AdUnit("admob", unnamed.Category.BANNER, "banner");
        android.widget.FrameLayout slot = new android.widget.FrameLayout(app);
        unnamed.BannerAdContainer.setBannerViewGroup(banner, slot);
        unnamed.UnitComponent banners = admob.createAdLoader(banner);
        banners.setUnit(banner);
        banners.initialize(app, callbacks);
        unnamed.UnitComponent unity = new unnamed.UnityAdsAdapter().createAdLoader(new unnamed.AdUnit("unity", unnamed.Category.REWARD, "reward"));
        unity.setUnit(new unnamed.AdUnit("unity", unnamed.Category.REWARD, "reward"));
        unity.initialize(app, callbacks);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.State.Initialized.INSTANCE, admob.initState.getValue());
        assertEquals(java.util.Arrays.asList(unnamed.AdError2.NO_FILL, unnamed.AdError2.NO_FILL, unnamed.AdError2.NO_FILL), failed);
        assertTrue(loaded.isEmpty());
        assertEquals(0, slot.getChildCount());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
    }

    @Test
    public void aPurchaseLeftPendingStaysUnpaidAndProStaysLocked() throws Exception {
        owned.add(purchase(BillingProduct.PRO_EDITION_LIFETIME.getKey(), 4));
        verify();
        assertEquals(EditionStatus.NOT_PURCHASED, result.getState());
        assertEquals(2, result.getCode());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
    }

    @Test
    public void aRefundedOrderOnTheServerStaysUnpaid() {
        unnamed.Purchase order = new unnamed.Purchase("o1", "wechat", "t1", BillingProduct.PRO_EDITION_LIFETIME.getKey().name(),
                "", "", 0, 0, 100, "CNY", 0, true, "r1", null, null, null);
        owned.add(new PurchaseSync(new ActivationState(4, "stamp", order)));
        verify();
        assertEquals(EditionStatus.NOT_PURCHASED, result.getState());
    }

    @Test
    public void aPaidPurchaseOfAProductNotOnSaleIsUnsupported() throws Exception {
        owned.add(purchase(new ItemKey("other", PayType.INAPP, unnamed.Tier.PRO), 1));
        verify();
        assertEquals(EditionStatus.UNSUPPORTED, result.getState());
    }

    private static CurrencyAmount offer(ItemKey key, int amount) {
        return new CurrencyAmount(key, unnamed.JsonParser.gson.fromJson(
                "{\"sku\":\"" + key.name() + "\",\"amount\":" + amount + ",\"currency\":\"CNY\"}", unnamed.WechatSku.class));
    }

    private static Item purchase(ItemKey key, int state) throws Exception {
        String json = "{\"productId\":\"" + key.name() + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":false,\"purchaseToken\":\"t\"}";
        return new PurchaseWrapper(new Purchase(json, "sig"));
    }

    private void verify() {
        Verifier verifier = new LoginComponent(new Profile());
        verifier.setListener(new Verifier.PurchaseListener() {
            @Override
            public void onResult(SessionComponent profile, EditionState state) {
                result = state;
            }
        });
        verifier.validate(1, unnamed.SharedScope.sharedFlow).start();
        idleUntil(() -> result != null);
    }

    private static String titleOf(android.app.Dialog dialog) {
        android.widget.TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? "" : title.getText().toString();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A profile selling the app's pro products, whose register holds the test's purchases. */
    private class Profile extends SessionComponent {
        /** Passes the purchases the test's verification accepts (valid). */
        private final Verifier router = new Verifier(this) {
            @Override
            public unnamed.PurchaseVerifier getPurchaseVerifier() {
                return new unnamed.PurchaseVerifier(Profile.this) {
                    @Override
                    public Object checkValidity(ItemKey key, Item purchase, kotlin.coroutines.Continuation<? super Boolean> c) {
                        return valid;
                    }

                    @Override
                    public Object acknowledgePurchase(ItemKey key, Item purchase, kotlin.coroutines.Continuation<? super Unit> c) {
                        return Unit.INSTANCE;
                    }
                };
            }
        };

        Profile() {
            super("test", 0, 1);
        }

        @Override
        public FeatureModule createLayer() {
            FeatureModule module = new FeatureModule("test") {};
            module.setRegister(new BaseRegister() {
                @Override
                public UseCase<Unit, List<Item>> queryPurchases(PayType... types) {
                    return (param, continuation) -> new ArrayList<>(owned);
                }

                @Override
                public UseCase<Unit, List<unnamed.ScheduledTask>> queryOffers(List<ItemKey> products) {
                    if (offers.isEmpty()) {
                        return (param, continuation) -> {
                            throw new IllegalStateException("offline");
                        };
                    }
                    List<unnamed.ScheduledTask> found = new ArrayList<>();
                    for (ItemKey product : products) {
                        offers.stream().filter(product::matchesKey).forEach(found::add);
                    }
                    return (param, continuation) -> found;
                }
            });
            module.setPayment(new unnamed.PurchaseFlow() {
                @Override
                public unnamed.PaymentResult purchase(androidx.fragment.app.FragmentActivity activity,
                        unnamed.ScheduledTask task) {
                    throw new UnsupportedOperationException();
                }
            });
            module.setLogin(app -> { });
            return module;
        }

        @Override
        public ErrorUiHandler createSpec() {
            return new ErrorUiHandler() {
                @Override
                public boolean allowsBack() {
                    return available;
                }

                @Override
                public void onStart(androidx.fragment.app.FragmentActivity activity) {
                    accessRequests++;
                }

                @Override
                public void onFailure(androidx.fragment.app.FragmentActivity activity, Throwable cause) {
                    failures.add(cause);
                }
            };
        }

        @Override
        public StateProvider createState() {
            return new PlanCatalog();
        }

        @Override
        public Verifier createRouter() {
            return router;
        }
    }
}
