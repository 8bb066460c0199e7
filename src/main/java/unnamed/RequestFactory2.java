/*
 * Builds a ProtoRequest by wrapping a new builder in a ProtoListWrapper, appending every given
 * item to the wrapper's sources list and then building the request from that wrapper.
 */
package unnamed;

import java.util.List;

public final class RequestFactory2 {
    public final ProtoRequest buildRequest(List<ProtoItem> items) {
        ProtoListWrapper.Companion companion = ProtoListWrapper.Companion;
        ProtoRequest.Builder builder = ProtoRequest.newBuilder();
        ProtoListWrapper protoListWrapper = companion.create(builder);
        protoListWrapper.addAll(protoListWrapper.getSources(), items);
        return protoListWrapper.build();
    }
}
