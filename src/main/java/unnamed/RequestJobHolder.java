/*
 * Wraps a single Job as a RequestDelegate whose equality, hash code and string form all come from
 * that job. The static Impl helpers hold the logic, and the instance overrides call them with the
 * stored job.
 */
package unnamed;

public final class RequestJobHolder implements RequestDelegate {
   public final Job job;

   public RequestJobHolder(Job job) {
      this.job = job;
   }

   public static String toStringImpl(Job job) {
      return "BaseRequestDelegate(job=" + job + ")";
   }

   public static Job constructorImpl(Job job) {
      return job;
   }

   public static final RequestJobHolder of(Job job) {
      return new RequestJobHolder(job);
   }

   public static int hashCodeImpl(Job job) {
      return job.hashCode();
   }

   /**
    * Equal only to another RequestJobHolder whose job is equal by Objects2.areEqual.
    */
   public static boolean equals_impl0(Job job, Object other) {
      if (!(other instanceof RequestJobHolder)) {
         return false;
      }
      if (!Objects2.areEqual(job, ((RequestJobHolder) other).getJob())) {
         return false;
      }
      return true;
   }

   public final Job getJob() {
      return this.job;
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl0(this.job, other);
   }

   @Override
   public int hashCode() {
      return hashCodeImpl(this.job);
   }

   @Override
   public String toString() {
      return toStringImpl(this.job);
   }
}
