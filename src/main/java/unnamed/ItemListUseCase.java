/*
 * Billing task that ignores its document and product types and always returns an empty section
 * list.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ItemListUseCase extends BaseBillingTask<ProductType[], List<? extends Section>> {
    public ItemListUseCase(BillingClientWrapper billingClientWrapper) {
        super(billingClientWrapper);
    }

    @Override
    public Object run(DocumentInfo documentInfo, ProductType[] productTypeArr, Continuation<? super List<? extends Section>> continuation) {
        return ListUtils.emptyList();
    }
}
