package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

/**
 * Subscription offer built from a selected pricing phase of the product.
 */
public final class SubscriptionOffer extends AbstractAdSpec {

    /**
     * The product this offer belongs to; getProductDetails returns it unchanged.
     */
    public final ProductDetails productDetails;

    /** Offer specifications */
    public final ProductDetails.SubscriptionOfferDetails offerDetails;

    /** Selected offer pricing phase */
    public final ProductDetails.PricingPhase pricingPhase;

    /** All offer pricing phases */
    public final List<ProductDetails.PricingPhase> pricingPhases;

    /**
     * Lazily found paid finite recurring phase, see {@link #findRecurringPhase(SubscriptionOffer)}.
     */
    public final Lazy lazyRecurringPhase;

    /**
     * Lazily found free trial phase, see {@link #findFreeTrialPhase(SubscriptionOffer)}.
     */
    public final Lazy lazyTrialPhase;

    public SubscriptionOffer(
        Filter2 filter2,
        ProductDetails productDetails,
        ProductDetails.SubscriptionOfferDetails offerDetails,
        ProductDetails.PricingPhase pricingPhase,
        List<ProductDetails.PricingPhase> pricingPhases) {
        super(filter2);
        this.productDetails = productDetails;
        this.offerDetails = offerDetails;
        this.pricingPhase = pricingPhase;
        this.pricingPhases = pricingPhases;
        // The lambdas read pricingPhases, which is assigned above, so these two lines must stay
        // after that assignment.
        lazyRecurringPhase = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ()-> findRecurringPhase(this));
        lazyTrialPhase = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, ()-> findFreeTrialPhase(this));
    }

    @Override
    public long getTimeoutMillis() {
        return pricingPhase.getPriceAmountMicros();
    }

    @Override
    public String getLabel() {
        return offerDetails.getOfferToken();
    }

    @Override
    public OfferPeriod getCallbacks() {
        return OfferPeriod.Companion.of(pricingPhase.getBillingPeriod());
    }

    @Override
    public String getKey() {
        return pricingPhase.getFormattedPrice();
    }

    public final ProductDetails getProductDetails() {
        return productDetails;
    }

    /**
     * Finds the first paid pricing phase that recurs a finite number of billing cycles.
     *
     * @return Pricing phase, or <code>null</code> if there is none.
     *
     * @see ProductDetails.PricingPhase#getRecurrenceMode()
     * @see ProductDetails.PricingPhase#getPriceAmountMicros()
     * @see ProductDetails.PricingPhase#getBillingCycleCount()
     */
    public static ProductDetails.PricingPhase findRecurringPhase(SubscriptionOffer offer) {
        // Phases are checked in list order and the first match wins, even if later phases also
        // qualify. An empty list gives null.
        Iterator<ProductDetails.PricingPhase> iterator = offer.pricingPhases.iterator();
        while (iterator.hasNext()) {
            ProductDetails.PricingPhase it = iterator.next();
            int recurrenceMode = it.getRecurrenceMode();
            boolean equals = recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING;
            boolean paid = it.getPriceAmountMicros() > 0L;
            // A finite paid phase with zero billing cycles is skipped.
            boolean hasCycles = it.getBillingCycleCount() > 0;
            if (equals && paid && hasCycles) {
                return it;
            }
        }
        return null;
    }

    /**
     * Finds the first free pricing phase that recurs for exactly one billing cycle.
     *
     * @return Pricing phase, or <code>null</code> if there is none.
     *
     * @see ProductDetails.PricingPhase#getRecurrenceMode()
     * @see ProductDetails.PricingPhase#getPriceAmountMicros()
     * @see ProductDetails.PricingPhase#getBillingCycleCount()
     */
    public static ProductDetails.PricingPhase findFreeTrialPhase(SubscriptionOffer offer) {
        Iterator<ProductDetails.PricingPhase> iterator = offer.pricingPhases.iterator();
        while (iterator.hasNext()) {
            ProductDetails.PricingPhase it = iterator.next();
            int recurrenceMode = it.getRecurrenceMode();
            boolean equals = recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING;
            // Prices are in micros, so a free phase is exactly 0. For example, 990000 micros is
            // 0.99 in the currency.
            boolean free = it.getPriceAmountMicros() == 0L;
            // Only a single-cycle free phase counts. A free phase that lasts two cycles is not
            // returned as the trial.
            boolean singleCycle = it.getBillingCycleCount() == 1;
            if (equals && free && singleCycle) {
                return it;
            }
        }
        return null;
    }
}
