/*
 * Callback that receives a ResultRequest and its ResultData together.
 */
package unnamed;

public interface ResultHandler3 {
   void onResult(ResultRequest request, ResultData data);
}
