/*
 * Holds an immutable pair of long values, built directly or through a mutable Builder whose
 * setters return the same Builder for chaining.
 */
package unnamed;

public final class Coords {
   /**
    * Builder fields start at 0, so EMPTY holds first = 0 and second = 0.
    */
   public static final Coords EMPTY = Coords.builder().build();
   public final long first;
   public final long second;

   public static Coords.Builder builder() {
      return new Coords.Builder();
   }

   public Coords(long first, long second) {
      this.first=first;
      this.second=second;
   }

   public long getSecond() {
      return second;
   }

   public long getFirst() {
      return first;
   }

   public static final class Builder {
      public long first;
      public long second;

      public Builder() {
         this.first = 0L;
         this.second = 0L;
      }

      /**
       * Each call makes a new Coords from the current field values, so later setter calls leave
       * coordinates already built unchanged.
       */
      public Coords build() {
         return new Coords(this.first, this.second);
      }

      public Coords.Builder setSecond(long second) {
         this.second = second;
         return this;
      }

      public Coords.Builder setFirst(long first) {
         this.first = first;
         return this;
      }
   }
}
