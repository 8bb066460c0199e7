/*
 * Extends per-frame timing data with a CPU duration in nanoseconds, alongside the inherited start
 * time, UI duration, jank flag and states. toString, equals and hashCode fold the extra field into
 * the superclass results, and update rewrites all timing fields in place so one instance can hold
 * successive frames.
 */
package unnamed;

import java.util.List;

public class FrameData2 extends FrameData {
   public long frameDurationCpuNanos;

   public FrameData2(long frameStartNanos, long frameDurationUiNanos, long frameDurationCpuNanos, boolean isJank, List<ScopedKey> states) {
      super(frameStartNanos, frameDurationUiNanos, isJank, states);
      this.frameDurationCpuNanos = frameDurationCpuNanos;
   }

   public final long getFrameDurationCpuNanos() {
      return this.frameDurationCpuNanos;
   }

   @Override
   public String toString() {
      return "FrameData(frameStartNanos=" + this.getFrameStartNanos() + ", frameDurationUiNanos=" + this.getFrameDurationUiNanos() + ", frameDurationCpuNanos=" + this.frameDurationCpuNanos + ", isJank=" + this.isJank() + ", states=" + this.getStates() + ")";
   }

   @Override
   public int hashCode() {
      // Mixes the CPU time into the parent hash with the usual 31 multiplier, so frames equal in
      // inherited fields but not in CPU time usually hash apart.
      return super.hashCode() * 31 + Long.hashCode(this.frameDurationCpuNanos);
   }

   @Override
   public boolean equals(Object other) {
      // The instanceof test makes this return false for a plain FrameData argument, even one whose
      // inherited fields match.
      return other instanceof FrameData2 && super.equals(other) && this.frameDurationCpuNanos == ((FrameData2)other).frameDurationCpuNanos;
   }

   public final void update(long frameStartNS, long frameDurationUiNS, long frameDurationCpuNs, boolean isJank) {
      super.update(frameStartNS, frameDurationUiNS, isJank);
      this.frameDurationCpuNanos = frameDurationCpuNs;
   }
}
