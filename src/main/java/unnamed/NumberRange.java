/*
 * Models inclusive ranges of long values, parses them from text such as "1:5,7", and counts or
 * expands arrays of them, optionally capped at a maximum. Each array method sizes its result with
 * the matching count method before filling it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class NumberRange {

   public long start;
   public long end;

   public NumberRange() { }

   public NumberRange(long start, long end) {
      this.start = start;
      this.end = end;
   }

   /**
    * A negative maxValue means no cap. Otherwise ranges starting above the cap are skipped and the
    * rest are cut at it, e.g. 3..10 with maxValue 6 adds 6 - 3 + 1 = 4.
    */
   public static long countUpTo(NumberRange[] range, long maxValue) {
      long count = 0;

      if (range != null) {
         for (NumberRange r : range) {
            if (maxValue < 0) {
               count += r.count();
            } else {
               if (r.start > maxValue)
                  continue;
               if (r.end < maxValue) {
                  count += r.end - r.start + 1;
               } else {
                  count += maxValue - r.start + 1;
               }
            }
         }
      }

      return count;
   }

   public static long[] toArray(NumberRange[] range) {
      if (range == null)
         return null;

      long[] ret = new long[(int)totalCount(range)];

      long tmp;
      int i = 0;
      for (NumberRange r : range) {
         tmp = r.start;
         while (tmp <= r.end) {
            ret[i++] = tmp;
            tmp++;
         }
      }

      return ret;
   }

   public static NumberRange[] parse(String rangeString) {
      if (rangeString == null)
         return null;

      List<NumberRange> r = new ArrayList<NumberRange>();
      NumberRange current = null;

      try {
         // Delimiters come back as tokens: a comma closes the current range and a colon is
         // skipped. A later number in the same piece overwrites the end, so "1:5:9" gives 1..9 and
         // "1:5,7" gives 1..5 and 7..7.
         StringTokenizer st = new StringTokenizer(rangeString, ",:", true);
         while (st.hasMoreTokens()) {
            String s = st.nextToken();
            if (s.equals(",")) {
               if (current != null)
                  r.add(current);
               current = null;
            } else if (!s.equals(":")) {
               long i = Long.parseLong(s);

               if (current != null)
                  current.end = i;
               else
                  current = new NumberRange(i, i);
            }
         }
      } catch (NumberFormatException nfe) {
      }

      // A bad number stops parsing, but the ranges read so far, including the open one, are still
      // returned.
      if (current != null)
         r.add(current);

      return r.toArray(new NumberRange[r.size()]);
   }

   public static long[] toArrayUpTo(NumberRange[] range, long maxValue) {
      if (range == null)
         return null;

      long[] ret = new long[(int)countUpTo(range, maxValue)];

      long tmp;
      int i = 0;
      for (NumberRange r : range) {
         tmp = r.start;
         // Applies the same cap as countUpTo, so exactly the counted slots are filled.
         while (tmp <= r.end && (maxValue < 0 || tmp <= maxValue)) {
            ret[i++] = tmp;
            tmp++;
         }
      }

      return ret;
   }

   public static long totalCount(NumberRange[] range) {
      long count = 0;

      if (range == null)
         return count;

      for (NumberRange r : range)
         count += r.count();

      return count;
   }

   public long count() {
      return end - start + 1;
   }
}
