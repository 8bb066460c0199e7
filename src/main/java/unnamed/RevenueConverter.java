/*
 * Converts ad revenue data into a ConvertedRevenue result.
 */
package unnamed;

public interface RevenueConverter {

    ConvertedRevenue convert(AdRevenueData2 data2);

}
