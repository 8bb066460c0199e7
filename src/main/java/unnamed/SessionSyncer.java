/*
 * Rebuilds a ProtoResponse so that each event item in an entry's event list carries a same_session
 * parameter. The response, an entry taken from its builder, that entry's event list and each item
 * are in turn turned into builder wrappers. Every item is rebuilt with the parameter added, the
 * list's contents are replaced by the rebuilt items, and the list is nested back into an entry
 * that is added to the response builder before the result is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SessionSyncer {
   public final InitState initState;

   public SessionSyncer(InitState initState) {
      this.initState = initState;
   }

   public final ProtoResponse syncSessions(ProtoResponse response) {
      Dsl2.Builder.Companion builderFactory = Dsl2.Builder.Companion;
      com.google.protobuf.public_.for_ responseBuilder = response.new__3();
      Dsl2.Builder builder = builderFactory.wrap((ProtoResponse.Builder) responseBuilder);
      com.google.protobuf.public_ entry = builder.newEntryBuilder();
      EventDsl.Companion eventFactory = EventDsl.Companion;
      com.google.protobuf.public_.for_ entryBuilder = entry.new__3();
      EventDsl eventDsl = eventFactory.wrap((ProtoResponse.ResponseMessageBuilder.Builder) entryBuilder);
      com.google.protobuf.public_ eventList = eventDsl.getGt();
      ProtoListWrapper.Companion listFactory = ProtoListWrapper.Companion;
      com.google.protobuf.public_.for_ eventListBuilder = eventList.new__3();
      ProtoListWrapper listWrapper = listFactory.create((EventList.Builder) eventListBuilder);
      Iterable items = listWrapper.getItems();
      // Initial capacity comes from CollectionUtils.sizeOrDefault, with 10 as the fallback.
      Collection updatedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
      Iterator iterator = items.iterator();

      while (iterator.hasNext()) {
         com.google.protobuf.public_ item = (EventItem) iterator.next();
         EventItemDsl.Companion itemFactory = EventItemDsl.Companion;
         com.google.protobuf.public_.for_ itemBuilder = item.new__3();
         EventItemDsl itemDsl = itemFactory.wrap((EventItem.Builder) itemBuilder);
         // marks whether the item belongs to the current session
         boolean sameSession = EqualityUtils.areEqual(response.getSession().getSessionId(), this.initState.getResult());
         // Stored as the string true or false.
         String sameSessionValue = String.valueOf(sameSession);
         itemDsl.putParam(itemDsl.getParams(), "same_session", sameSessionValue);
         updatedItems.add(itemDsl.build());
      }

      // Clearing first keeps the list from holding both the original and the rebuilt items.
      listWrapper.clear(listWrapper.getItems());
      listWrapper.addAll(listWrapper.getItems(), updatedItems);
      eventDsl.setGt(listWrapper.build());
      builder.addEntry(eventDsl.build());
      return builder.build();
   }
}
