/*
 * Pairs queried item keys with the offers returned for them and derives two lookups when the
 * bundle is built. matchedOffers keeps each queried key whose same-index offer matches it.
 * availableOffers then narrows that map to the keys the SkuBundle lists as available, in that
 * order. Both maps are computed once in the constructor and never updated, so the inputs should
 * not change afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

// matched offers are offers that correspond to a sku in the [queried] list
public final class OfferBundle
{
    /**
     * Equality and hashing use only skus, queried and offers, because the two maps are derived
     * from them.
     */
    public final @NonNull SkuBundle skus;
    public final @NonNull List<ItemKey> queried;
    public final @NonNull List<ScheduledTask> offers;
    public final @NonNull Map<ItemKey, ScheduledTask> matchedOffers;
    public final @NonNull Map<ItemKey, ScheduledTask> availableOffers;

    public OfferBundle(final @NonNull SkuBundle skus, final @NonNull List<ItemKey> queried,
            final @NonNull List<? extends ScheduledTask> offers)
    {
        this.skus = skus;
        this.queried = queried;
        this.offers = (List<ScheduledTask>) offers;
        // Must run first, because collectAvailableOffers reads this field.
        matchedOffers = getMatchedOffers();
        availableOffers = collectAvailableOffers(); // uses [matchedOffers]
    }

    public final boolean hasAllOffers()
    {
        // True only when every available sku has an offer and there is at least one. For example,
        // available [A, B] with offers for A and B gives true, only A gives false, and empty gives
        // false.
        return availableOffers.size() == skus.getAvailable().size() && !availableOffers.isEmpty();
    }

    private Map<ItemKey, ScheduledTask> collectAvailableOffers()
    {
        final Map<ItemKey, ScheduledTask> map = new LinkedHashMap<>();
        for (ItemKey key : skus.getAvailable())
        {
            final ScheduledTask offer = matchedOffers.get(key);
            if (offer != null)
            {
                map.put(key, offer);
            }
        }
        return map;
    }

    public final ScheduledTask getOfferFor(final @NonNull ItemKey key)
    {
        // Two-step lookup: the key is first translated through the compare map, and then the
        // translated sku is looked up in matchedOffers. If either step misses, the result is null.
        final Map<ItemKey, ItemKey> compares = skus.getCompare();
        if (compares == null) return null;

        final ItemKey sku = compares.get(key);
        if (sku == null) return null;

        return matchedOffers.get(sku);
    }

    // [queried] and [offers] match 1:1 from the side of [queried]
    // so look up the sku in [queried] and get the corresponding 1:1 sku offer
    private Map<ItemKey, ScheduledTask> getMatchedOffers()
    {
        final int length = queried.size();

        // If the two list sizes differ, no pairing is attempted and the result is an empty map.
        final Map<ItemKey, ScheduledTask> map = length != offers.size() ? null : new LinkedHashMap<>();

        if (map != null)
        {
            for (int i = 0; i < length; i++)
            {
                final ItemKey key = queried.get(i);
                final ScheduledTask offer = offers.get(i);
                // Pairs that do not match are dropped. For example, queried [A, B] with offers
                // [offerA, offerX], where offerX does not match B, gives {A: offerA}.
                if (key.matchesKey(offer))
                {
                    map.put(key, offer);
                }
            }
        }
        return map != null ? map : MapsKt.emptyMap();
    }

    public final Map<ItemKey, ScheduledTask> getAvailableOffers()
    {
        return availableOffers;
    }

    public final SkuBundle getSkus()
    {
        return skus;
    }

    @Override
    public String toString()
    {
        return "OfferBundle(skus=" + skus + ", queried=" + queried + ", offers=" + offers + ")";
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof OfferBundle)) return false;
        final OfferBundle cast = (OfferBundle) other;
        if (!Intrinsics.areEqual(skus, cast.skus)) return false;
        if (!Intrinsics.areEqual(queried, cast.queried)) return false;
        if (!Intrinsics.areEqual(offers, cast.offers)) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        return ((skus.hashCode() * 31 + queried.hashCode()) * 31 + offers.hashCode());
    }
}
