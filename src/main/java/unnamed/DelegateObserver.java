package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a function as an observer. Equality follows the wrapped function.
 */
public final class DelegateObserver implements ChangeObserver, FunctionDelegateProvider {
   public final Function1 mapper;

   public DelegateObserver(Function1 mapper) {
      this.mapper = mapper;
   }

   @Override
   public final void onChanged(Object value) {
      this.mapper.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ChangeObserver && other instanceof FunctionDelegateProvider) {
         return Objects.equals(this.getFunctionDelegate(), ((FunctionDelegateProvider)other).getFunctionDelegate());
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Consistent with equals: both use only the function delegate.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final ResultCallback8<?> getFunctionDelegate() {
      return this.mapper;
   }
}
