/*
 * Describes one recorded session: device and platform info, name, sequence number, start and end
 * times, and its event list. Instances come from builder(), which returns the
 * AutoValue_SessionRecord.Builder implementation; callers chain the setters and finish with
 * build().
 */
package unnamed;

import java.util.List;

public abstract class SessionRecord {
    public abstract DeviceInfo getDeviceInfo();

    public abstract long getEndTime();

    public abstract List<SessionEvent> getEvents();

    public abstract String getName();

    public abstract PlatformInfo getPlatform();

    public abstract Integer getSequence();

    public abstract long getStartTime();

    public abstract static class Builder {
        public abstract SessionRecord build();

        public abstract Builder setDeviceInfo(DeviceInfo deviceInfo);

        public abstract Builder setEndTime(long endTime);

        public abstract Builder setEvents(List<SessionEvent> events);

        public abstract Builder setName(String name);

        public Builder setNameText(String name) {
            return setName(name);
        }

        public abstract Builder setPlatform(PlatformInfo platformInfo);

        public abstract Builder setSequence(Integer sequence);

        /**
         * Boxes the int into an Integer, so callers holding a primitive need not box it
         * themselves.
         */
        public Builder setSequenceValue(int sequence) {
            return setSequence(sequence);
        }

        public abstract Builder setStartTime(long startTime);
    }

    public static Builder builder() {
        return new AutoValue_SessionRecord.Builder();
    }
}
