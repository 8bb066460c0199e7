/*
 * Base holder for a labelled series of numbered float points.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class DataSeries {
   public String label;
   public int count = 0;
   public ArrayList<DataPoint> points;
   public int index;
   public String title;

   public DataSeries() {
      title = null;
      index = 0;
      points = new ArrayList<DataPoint>();
   }

   @Override
   public String toString() {
      // With no points, the label itself is returned, even if it is null. Each value is formatted
      // with at most two decimals, so 3.14159 prints as 3.14 and 5.0 prints as 5.
      String result = label;
      DecimalFormat df = new DecimalFormat("##.##");
      for (DataPoint dp : points) {
         result += "[" + dp.pointId + " , " + df.format(dp.value) + "] ";
      }
      return result;
   }

   public static class DataPoint {
      public int pointId;
      public float value;
   }

}
