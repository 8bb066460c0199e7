/*
 * Picks the ByteSink used to write a response body from the state of a ConnectionPolicy, passing
 * each sink the same WriteHandler and ListenerSource.
 */
package unnamed;

public class HandlerSelector {

   public final WriteHandler connection;
   public final ConnectionPolicy request;
   public final ListenerSource context;

   public HandlerSelector(ConnectionPolicy request, WriteHandler connection, ListenerSource context) {
      this.request = request;
      this.connection = connection;
      this.context = context;
   }

   public ByteSink selectHandler() {
      boolean keepAlive = request.isKeepAlive();
      boolean chunk = request.isChunked();

      // A connection that is not kept alive gets the try_ sink whatever the chunked flag says.
      if(!keepAlive) {
         return new org.simpleframework.http.core.try_(connection, context);
      }
      return chooseHandler(chunk);
   }

   public final ByteSink chooseHandler(boolean chunked) {
      int code = request.getStatusCode();
      // HEAD requests always get EmptyByteSink; otherwise a positive status code wins over
      // chunking, so code 200 with chunked true still picks case_, and neither gives
      // EmptyByteSink.
      if(!request.isHeadRequest()) {
         if(code > 0) {
            return new org.simpleframework.http.core.case_(connection, context, code);
         }
         if(chunked) {
            return new org.simpleframework.http.core.new_(connection, context);
         }
      } 
      return new EmptyByteSink(connection, context);
   }
}
