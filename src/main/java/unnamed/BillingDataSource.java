/*
 * Suspending contract: a product request resumes its continuation with an ImageProvider.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface BillingDataSource {

    Object fetchProducts(Request request, Continuation<? super ImageProvider> continuation);

    interface Request {
        Size getProductDetails();
        Metadata2 getOffer();
    }
}
