/*
 * Saves and puts back the values of the ValueAccessor elements of a Context2. restoreState counts
 * the accessors by folding the context, then reads their values: nothing for zero accessors, a
 * single read value for one, or a PendingCalls holding each accessor with its value for two or
 * more. updateState takes that result back and, by its kind, does nothing, calls invokeAll, or
 * writes the value through the first accessor. The two must be used as a pair, with the
 * restoreState result passed unchanged to updateState.
 */
package unnamed;

public final class ContinuationState {
   public static final Tag2 NO_THREAD_ELEMENTS = new Tag2("NO_THREAD_ELEMENTS");
   public static final Combiner<Object, Context2.Element2, Object> countCombiner = ContinuationState::countCombine;
   public static final Combiner<ValueAccessor<?>, Context2.Element2, ValueAccessor<?>> findFirstCombiner = ContinuationState::findFirst;
   public static final Combiner<PendingCalls, Context2.Element2, PendingCalls> mergeCombiner = ContinuationState::mergeElement;

   /**
    * The branch must match the kind restoreState returned. A plain value only arises when the
    * context had exactly one accessor, so the first accessor found is the one that produced it.
    */
   public static final void updateState(Context2 fx, Object state) {
      if (state == NO_THREAD_ELEMENTS) {
      } else if (state instanceof PendingCalls) {
         ((PendingCalls)state).invokeAll(fx);
      } else {
         ValueAccessor first = (ValueAccessor) fx.fold(null, findFirstCombiner);
         first.write(fx, state);
      }

   }

   public static final Object countElements(Context2 fx) {
      // The fold starts from an autoboxed 0, which is the cached Integer.valueOf(0), so an empty
      // result keeps the identity that restoreState checks.
      Object count = fx.fold(0, countCombiner);
      return count;
   }

   /**
    * Folds to 0 when there is no accessor, to the accessor itself when there is one, and to an
    * Integer count when there are two or more. With two accessors A and B: 0 becomes A, then A is
    * not an Integer so value is 1 and the result is 2.
    */
   public static Object countCombine(Object count, Context2.Element2 e) {
      if (e instanceof ValueAccessor) {
         int value;
         label27: {
            if (count instanceof Integer) {
               Integer boxed = (Integer)count;
               if (boxed != null) {
                  value = boxed;
                  break label27;
               }
            }

            value = 1;
         }

         int i = value;
         if (i == 0) {
            return e;
         }

         count = i + 1;
      }

      return count;
   }

   /**
    * Keeps the first ValueAccessor met in the fold and ignores any later ones; stays null if there
    * is none.
    */
   public static ValueAccessor findFirst(ValueAccessor found, Context2.Element2 e) {
      if (found != null) {
         return found;
      } else {
         return e instanceof ValueAccessor ? (ValueAccessor)e : null;
      }
   }

   public static PendingCalls mergeElement(PendingCalls calls, Context2.Element2 e) {
      if (e instanceof ValueAccessor) {
         ValueAccessor ax = (ValueAccessor)e;
         // Each accessor's value is read against the context held by the PendingCalls, the same
         // one that was folded.
         calls.push(ax, ax.read(calls.context));
      }

      return calls;
   }

   public static final Object restoreState(Context2 fx, Object state) {
      if (state == null) {
         // A null state means the count is not yet known, so it is worked out here.
         state = countElements(fx);
      }

      // identity check against the cached boxed zero count
      if (state == Integer.valueOf(0)) {
         return NO_THREAD_ELEMENTS;
      } else {
         if (state instanceof Integer) {
            state = fx.fold(new PendingCalls(fx, ((Number)state).intValue()), mergeCombiner);
         } else {
            state = ((ValueAccessor)state).read(fx);
         }

         return state;
      }
   }
}
