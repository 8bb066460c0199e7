/*
 * Verifies a Play purchase by passing the item's product id and purchase token to
 * VerificationRequest and returning its isVerified flag, and acknowledges the item through the
 * store's acknowledgement converter.
 */
package unnamed

/** Verify Google Play Purchase with a user's purchase token. */
class PlayActivationVerifyTask(
  session: Session
) : PurchaseVerifier(session) {

  override suspend fun acknowledgePurchase(
    input: PurchaseInput,
    output: Item
  ) {
    val acknowledge = services.store.acknowledgement()
    val process = acknowledge.converter(output)
    // Runs the converter bound to this item, with Unit as its only input.
    process.convert(Unit)
  }

  override suspend fun checkValidity(
    input: PurchaseInput,
    output: Item
  ): Boolean {
    val verificationParams = VerificationRequest.VerificationParams(
      entitlementId = output.productId,
      purchaseToken = output.purchaseToken
    )

    val request = VerificationRequest()
    val verificationResponse = request.url().convert(verificationParams)
    return verificationResponse.isVerified
  }
}
