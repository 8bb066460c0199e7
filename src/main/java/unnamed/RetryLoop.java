package unnamed;

public final class RetryLoop {
   // Applies the function, then asks the strategy for the next input; stops when it gives none or after n attempts.
   public static <TInput, TResult, TException extends Throwable> TResult retry(int n, TInput input, qj4<TInput, TResult, TException> function, dw8<TInput, TResult> nextInputReducer) {
      // n below 1 still applies the function once, without asking for a next input.
      if (n < 1) {
         return function.apply(input);
      }

      TResult result;
      do {
         result = function.apply(input);
         input = nextInputReducer.for__4(input, result);
      } while (input != null && --n >= 1);

      return result;
   }
}
