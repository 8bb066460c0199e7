/*
 * Singleton interceptor that rebuilds the chain through InterceptorChainImpl.copy with the call's
 * transmitter and proceeds with the unchanged request; a chain of any other class fails the cast.
 */
package unnamed;

import okhttp3.Interceptor;

public final class ProceedInterceptor implements Interceptor {

    public static final ProceedInterceptor instance = new ProceedInterceptor();

    @Override
    public Response2 intercept(Interceptor.Chain chain) {
        chain.getClass();
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        return InterceptorChainImpl.copy(realChain, 0, realChain.getCall().getTransmitter(realChain), null, 0, 0, 0, 61, null)
                .proceed(realChain.getRequest());
    }
}
