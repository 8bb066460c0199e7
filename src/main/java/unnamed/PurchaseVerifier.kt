package unnamed

/**
 * An abstract base class for verifying a purchase.
 *
 * This verifier
 * - checks if the product exists locally,
 * - checks if the purchase is in the purchased state,
 * - checks if the data provided from the purchase is clean,
 * - runs the validity check of the subclass and
 * - acknowledges the purchase if it is not acknowledged yet.
 */
abstract class PurchaseVerifier(val store : Session) : Converter4<Item, EditionState> {

  /**
   * Checks run in order and the first failure returns. Codes: 3 no local descriptor, 2 not
   * purchased, 1 dirty data, 5 invalid, 0 purchased.
   */
  override suspend fun verifyPurchase(purchase : Item) : EditionState {
    val descriptors = store.catalog().descriptors().items()

    // The first matching descriptor wins.
    val descriptor = descriptors.find { it.appliesTo(purchase) } ?: return EditionState(
      3,
      ResultState.UNSUPPORTED,
      null,
      purchase,
      "Found no local sku for " + purchase.skus.joinToString()
    )

    if (!(purchase.state() == PurchasedState.PURCHASED)) return EditionState(
      2,
      ResultState.NOT_PURCHASED,
      descriptor,
      purchase,
      "Found no local sku for " + purchase.skus.joinToString()
    )

    // Dirty data
    if (!purchase.isValid()) return dirtyResult(
      purchase,
      descriptor
    )

    if (!checkValidity(descriptor, purchase)) return EditionState(
      5,
      ResultState.INVALID,
      descriptor,
      purchase,
      "?"
    )

    // Reached only after every check passed, so a rejected purchase is never acknowledged here.
    if (purchase.isAcknowledged().not()) {
      acknowledgePurchase(descriptor, purchase)
    }

    return EditionState(
      0,
      ResultState.PURCHASED,
      descriptor,
      purchase
    )
  }

  /**
   * Subclasses may override this to change the result for dirty data.
   */
  open fun dirtyResult(purchase : Item, descriptor : Descriptor):
  EditionState {
    return EditionState(
      1,
      ResultState.NOT_PURCHASED,
      descriptor,
      purchase,
      "Data is dirty"
    )
  }

  abstract suspend fun checkValidity(descriptor : Descriptor, purchase : Item): Boolean

  abstract suspend fun acknowledgePurchase(descriptor : Descriptor, purchase : Item)

}
