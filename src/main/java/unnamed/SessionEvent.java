/*
 * Value object pairing an event type with session data and application info, with equality,
 * hashing and a readable form over all three fields.
 */
package unnamed;

public final class SessionEvent {
   /**
    * All three fields are final, so an event keeps the same references after construction.
    */
   public final SessionEventType eventType;
   public final SessionInfo2 sessionData;
   public final ApplicationInfo2 applicationInfo;

   public SessionEvent(SessionEventType eventType, SessionInfo2 sessionData, ApplicationInfo2 applicationInfo) {
      this.eventType = eventType;
      this.sessionData = sessionData;
      this.applicationInfo = applicationInfo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionEvent)) {
         return false;
      } else {
         SessionEvent event = (SessionEvent) other;
         // Event types are compared by reference, while the other two fields go through
         // EqualityUtils.areEqual.
         if (this.eventType != event.eventType) {
            return false;
         } else if (!EqualityUtils.areEqual(this.sessionData, event.sessionData)) {
            return false;
         } else {
            return EqualityUtils.areEqual(this.applicationInfo, event.applicationInfo);
         }
      }
   }

   public final ApplicationInfo2 getApplicationInfo() {
      return this.applicationInfo;
   }

   public final SessionEventType getEventType() {
      return this.eventType;
   }

   public final SessionInfo2 getSessionData() {
      return this.sessionData;
   }

   @Override
   public int hashCode() {
      // Folds the three field hashes with multiplier 31; for hashes 1, 2 and 3 the result is
      // (1*31+2)*31+3 = 1026.
      return (this.eventType.hashCode() * 31 + this.sessionData.hashCode()) * 31 + this.applicationInfo.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SessionEvent(eventType=");
      builder.append(this.eventType);
      builder.append(", sessionData=");
      builder.append(this.sessionData);
      builder.append(", applicationInfo=");
      builder.append(this.applicationInfo);
      builder.append(")");
      return builder.toString();
   }
}
