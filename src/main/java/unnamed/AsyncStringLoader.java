/*
 * Base loader that publishes String results through LiveData. refresh marks loading and calls the
 * subclass's performLoad, which must later hand its result to postResult. postResult maps the data
 * through transformer when one is set, posts it and clears loading.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AsyncStringLoader implements DataLoader {

   public boolean loading;
   public Function1<? super String, String> transformer;
   public final androidx.lifecycle.LiveData<Result3<String>> liveData =
         new LiveDataHolder<Result3<String>>();

   public abstract void performLoad();

   public final void postResult(Result3<String> result) {
      Function1 mapper = this.transformer;
      // Only Success results are mapped; failures and other results are posted unchanged.
      if (mapper != null && result instanceof Success) {
         String mapped = (String) mapper.invoke(((Success) result).getData());
         result = (Result3) (new Success(mapped));
      }

      LiveDataUtils.postLiveData(this.liveData, result);
      this.loading = false;
   }

   @Override
   public final androidx.lifecycle.LiveData<Result3<String>> getData() {
      return this.liveData;
   }

   @Override
   public final void refresh() {
      DataLoader.super.refresh();
      this.loading = true;
      this.performLoad();
   }
}
