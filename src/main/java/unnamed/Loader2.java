package unnamed;

import com.unity3d.ads.core.data.model.exception.GatewayException;

import kotlin.coroutines.Continuation;

/**
 * Continuation style: the returned Object is the result or a suspension marker.
 */
public interface Loader2 {
  /**
   * Loads the result for the given request.
   *
   * @param request the request to load.
   */
  Object load(Request2 request, Continuation<? super LoadResult> c) throws GatewayException;
}
