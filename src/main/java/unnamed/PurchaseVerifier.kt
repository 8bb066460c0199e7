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
abstract class PurchaseVerifier(val store : SessionComponent) : UseCase<Item, EditionState> {

  /**
   * Checks run in order and the first failure returns. Codes: 3 no local descriptor, 2 not
   * purchased, 1 dirty data, 5 invalid, 0 purchased.
   */
  override suspend fun exec(purchase : Item) : EditionState {
    val descriptors = store.createState().getItems()

    // The first matching descriptor wins.
    val descriptor = descriptors.find { purchase.productIds.contains(it.name()) } ?: return EditionState(
      3,
      EditionStatus.UNSUPPORTED,
      null,
      purchase,
      "Found no local sku for " + purchase.productIds.joinToString()
    )

    if (!(purchase.state() == PurchaseState.PURCHASED)) return EditionState(
      2,
      EditionStatus.NOT_PURCHASED,
      descriptor,
      purchase,
      "Found no local sku for " + purchase.productIds.joinToString()
    )

    // Dirty data
    if (!purchase.isValid()) return dirtyResult(
      purchase,
      descriptor
    )

    if (!checkValidity(descriptor, purchase)) return EditionState(
      5,
      EditionStatus.INVALID,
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
      EditionStatus.PURCHASED,
      descriptor,
      purchase
    )
  }

  /**
   * Subclasses may override this to change the result for dirty data.
   */
  open fun dirtyResult(purchase : Item, descriptor : ItemKey):
  EditionState {
    return EditionState(
      1,
      EditionStatus.NOT_PURCHASED,
      descriptor,
      purchase,
      "Data is dirty"
    )
  }

  abstract suspend fun checkValidity(descriptor : ItemKey, purchase : Item): Boolean

  abstract suspend fun acknowledgePurchase(descriptor : ItemKey, purchase : Item)

}
