package unnamed;

/**
 * Receives the results of a request.
 */
public interface Callback3 {
  /**
   * Invoked with the result of a request.
   *
   * @param requestId id of the request.
   * @param names     array of names.
   * @param values    array of values.
   */
  void onResult(int requestId, String[] names, int[] values);
}
