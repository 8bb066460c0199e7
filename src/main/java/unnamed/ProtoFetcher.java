/*
 * Builds a request message and sends it through a Transport2 as a suspending call. fetch starts a
 * ProtoMessage2 builder behind its wrapper, calls removeAt(position) and then adds inputValue. It
 * sets the built message as k on a ResponseMessageBuilder and returns transport.send's result
 * unchanged to the continuation's caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ProtoFetcher {

    public ProtoFetcher(Transport2 transport) {
        this.transport = transport;
    }

    public final Object fetch(int position, com.google.protobuf.goto_ inputValue, Continuation<? super ProtoResponse> continuation) {
        ProtoBuilderWrapper3.Factory messageFactory = ProtoBuilderWrapper3.INSTANCE;
        ProtoMessage2.Builder messageBuilder = ProtoMessage2.newBuilder();
        ProtoBuilderWrapper3 messageWrapper = messageFactory.wrap(messageBuilder);
        // Removal runs before the add, so position refers to the list as it stood before
        // inputValue was appended.
        messageWrapper.removeAt(position);
        messageWrapper.add(inputValue);
        ProtoMessage2 message = messageWrapper.build();
        ProtoResponseKt responseKt = ProtoResponseKt.INSTANCE;
        ResponseBuilderWrapper.Factory responseFactory = ResponseBuilderWrapper.INSTANCE;
        ProtoResponse.ResponseMessageBuilder.Builder responseBuilder = ProtoResponse.ResponseMessageBuilder.newBuilder();
        ResponseBuilderWrapper responseWrapper = responseFactory.wrap(responseBuilder);
        responseWrapper.setK(message);
        ProtoResponse.ResponseMessageBuilder response = responseWrapper.build();
        return this.transport.send(response, continuation);
    }

    public final Transport2 transport;
}
