/*
 * Base class for a data source that loads categories, sections, items and item detail as
 * Converter4 pipelines. It reports payment results to a single registered Listener7. Subclasses
 * implement the loaders and call dispatchResult, which always delivers on the main thread.
 */
package unnamed;

import android.app.Application;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class DataSource3 {
    public Listener7 listener;

    public abstract Converter4<Unit, List<AbstractAdSpec>> loadCategories(List<? extends Filter2> list);

    public abstract Converter4<Unit, Unit> loadDetail(Item item);

    public abstract Converter4<Unit, List<Item>> loadSections(ProductType... productTypeArr);

    public abstract Converter4<Unit, List<Section>> loadItems(ProductType... productTypeArr);

    /**
     * The default implementation only rejects null; subclasses override it for real setup.
     */
    public void attachApplication(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void setListener(Listener7 listener) {
        this.listener = listener;
    }

    public final void dispatchResult(PaymentResult result, List<? extends Item> items) {
        Intrinsics.checkNotNullParameter(result, "type");
        Listener7 l = this.listener;
        // Results produced before setListener is called are dropped, not queued.
        if (l == null) {
            return;
        }
        // Off the main thread, the call is wrapped in a DispatchRunnable and posted to the main
        // handler.
        if (MainThreadPoster.isMainThread()) {
            l.onResult(result, items);
        } else {
            MainThreadPoster.getMainHandler().post(new DispatchRunnable(l, result, items));
        }
    }
}
