package core.writer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.BaseRegister;
import unnamed.BillingProduct;
import unnamed.EditionState;
import unnamed.EditionStatus;
import unnamed.ErrorUiHandler;
import unnamed.FeatureModule;
import unnamed.Item;
import unnamed.ItemKey;
import unnamed.MmkvConfigStore;
import unnamed.PayType;
import unnamed.PlanCatalog;
import unnamed.PurchaseVerifier;
import unnamed.PurchaseWrapper;
import unnamed.SessionComponent;
import unnamed.StateProvider;
import unnamed.UseCase;
import unnamed.Verifier;

/**
 * Pro and purchase: the purchases the billing stand-in reports go through the profile's verifier,
 * and only a paid purchase of a product the profile sells comes back as purchased.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PopupTest.TestApp.class)
public class PurchaseJobTest {
    private final List<Item> owned = new ArrayList<>();
    private final List<String> acknowledged = new ArrayList<>();
    private EditionState result;

    @Test
    public void aPurchaseLeftPendingStaysUnpaidAndProStaysLocked() throws Exception {
        owned.add(purchase(BillingProduct.PRO_EDITION_LIFETIME.getKey(), 4));
        verify();
        assertEquals(EditionStatus.NOT_PURCHASED, result.getState());
        assertEquals(2, result.getCode());
        assertTrue(acknowledged.isEmpty());
        assertFalse(MmkvConfigStore.getReturnValue().isEditionValid());
    }

    @Test
    public void withNoPurchaseTheResultIsNotPurchased() {
        verify();
        assertEquals(EditionStatus.NOT_PURCHASED, result.getState());
        assertNull(result.getPurchase());
    }

    @Test
    public void aPaidPurchaseOfAProductOnSaleIsPurchasedAndAcknowledged() throws Exception {
        ItemKey lifetime = BillingProduct.PRO_EDITION_LIFETIME.getKey();
        owned.add(purchase(lifetime, 1));
        verify();
        assertEquals(EditionStatus.PURCHASED, result.getState());
        assertEquals(lifetime, result.getSku());
        assertEquals(Arrays.asList(lifetime.name()), acknowledged);
    }

    @Test
    public void aPaidPurchaseOfAProductNotOnSaleIsUnsupported() throws Exception {
        owned.add(purchase(new ItemKey("other", PayType.INAPP, unnamed.Tier.PRO), 1));
        verify();
        assertEquals(EditionStatus.UNSUPPORTED, result.getState());
        assertTrue(acknowledged.isEmpty());
    }

    private static Item purchase(ItemKey key, int state) throws Exception {
        String json = "{\"productId\":\"" + key.name() + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":false,\"purchaseToken\":\"t\"}";
        return new PurchaseWrapper(new Purchase(json, "sig"));
    }

    private void verify() {
        Verifier verifier = new Verifier(new Profile()) {
            @Override
            public PurchaseVerifier getPurchaseVerifier() {
                return new PurchaseVerifier(getDispatcher()) {
                    @Override
                    public Object checkValidity(ItemKey key, Item purchase, Continuation<? super Boolean> c) {
                        return true;
                    }

                    @Override
                    public Object acknowledgePurchase(ItemKey key, Item purchase, Continuation<? super Unit> c) {
                        acknowledged.add(key.name());
                        return Unit.INSTANCE;
                    }
                };
            }
        };
        verifier.setListener(new Verifier.PurchaseListener() {
            @Override
            public void onResult(SessionComponent profile, EditionState state) {
                result = state;
            }
        });
        verifier.validate(1, unnamed.SharedScope.sharedFlow).start();
        for (int i = 0; i < 50 && result == null; i++) {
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
            });
            return module;
        }

        @Override
        public ErrorUiHandler createSpec() {
            return () -> true;
        }

        @Override
        public StateProvider createState() {
            return new PlanCatalog();
        }

        @Override
        public Verifier createRouter() {
            throw new UnsupportedOperationException();
        }
    }
}
