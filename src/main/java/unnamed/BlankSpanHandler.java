/*
 * Span handler that records nothing. Each mutator hands every argument and its parameter name to
 * wd9.new__3 and then returns without storing anything. The shared INSTANCE lets callers reuse one
 * handler instead of creating new ones.
 */
package unnamed;

import java.util.Map;

public final class BlankSpanHandler extends ContextRef {
   public static final BlankSpanHandler INSTANCE = new BlankSpanHandler();

   public BlankSpanHandler() {
      super(b88.goto__2, null);
   }

   @Override
   public void addAttributes(Map<String, Value> attributes) {
      wd9.new__3(attributes, "attributes");
   }

   @Override
   public void setOptions(AccessPolicy options) {
      wd9.new__3(options, "options");
   }

   @Override
   public void addEvent(String description, Map<String, Value> attributes) {
      wd9.new__3(description, "description");
      wd9.new__3(attributes, "attributes");
   }

   @Override
   public void addMessageEvent(TransferStat messageEvent) {
      wd9.new__3(messageEvent, "messageEvent");
   }

   /**
    * Unlike the other mutators, this deprecated overload ignores its argument and passes nothing
    * to wd9.new__3.
    */
   @Override
   @Deprecated
   public void addMessageEvent(PacketEvent packetEvent) {
   }

   @Override
   public String toString() {
      return "BlankSpan";
   }

   @Override
   public void setAttribute(String key, Value value) {
      wd9.new__3(key, "key");
      wd9.new__3(value, "value");
   }
}
