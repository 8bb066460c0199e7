package unnamed;

public class LookupTables
{
    // Splits each of the 256 values into a high part (rounded, shifted by 13) and the matching low remainder.
    public static void buildTables(int[] dividendTable, int[] remainderTable)
    {
        for(int index = 0; index < 256; index++)
        {
            int value = dividendTable[index];
            int temp = (value + 0x0fff);
            // Addition binds before the shift. For example, 5000 gives 9095 >> 13 = 1 with
            // remainder 5000 - 8192 = -3192.
            dividendTable[index] = value + 0x0fff >> 13;

            remainderTable[index] = value - (temp & ~ 0x1fff /**0b0001111111111111*/);
        }
    }
}
