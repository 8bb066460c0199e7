/*
 * Color math on Android packed ARGB ints. It converts sRGB to CIE XYZ and back, derives relative
 * luminance, composites one color over another, blends two colors linearly and replaces alpha.
 * getLuminance reuses a per-thread scratch array for the XYZ result instead of allocating one on
 * each call.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils2
{
    /**
     * One array per thread, so concurrent getLuminance calls never overwrite each other's results.
     */
    public static final ThreadLocal<double[]> xyzScratch = new ThreadLocal<>();

    /**
     * Blends one channel weighted by both alphas: (fg·255·fa + bg·ba·(255−fa)) / (outAlpha·255).
     * For example, fg 255 at alpha 128 over bg 0 at alpha 255 with outAlpha 255 gives 8323200 /
     * 65025 = 128. A zero outAlpha returns 0, which avoids dividing by zero.
     */
    public static final int compositeChannel( int fg, int fgAlpha, int bg, int bgAlpha, int outAlpha )
    {
        if ( outAlpha == 0 ) return 0;
        int fgc = fg * 255 * fgAlpha;
        int bgc = bg * bgAlpha * ( 255 - fgAlpha );
        int base = outAlpha * 255;
        return ( fgc + bgc ) / base;
    }

    public static final double getLuminance( int color )
    {
        double[] result = getXyzScratch();
        colorToXyz( color, result );
        // Y runs from 0 to 100 here, so the division yields 0.0–1.0; white gives 1.0 because the Y
        // coefficients sum to 1.
        return result[1] / 100.0;
    }

    public static final int clamp( int value, int min, int max )
    {
        if ( value < min ) return min;
        return Math.min( value, max );
    }

    public static final double[] getXyzScratch()
    {
        double[] result = xyzScratch.get();
        if ( result == null )
        {
            result = new double[3];
            xyzScratch.set( result );
        }
        return result;
    }

    public static final int withAlpha( int color, int alpha )
    {
        if ( alpha < 0 || alpha > 255 )
        {
            // An out-of-range alpha goes to ArgumentChecks.fail; 0 is returned only if that call
            // returns.
            ArgumentChecks.fail( "alpha must be between 0 and 255." );
            return 0;
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte, so any alpha of 128 or more
        // makes the int negative.
        return ( alpha << 24 ) + ( 16777215 & color );
    }

    public static final void colorToXyz( int color, double[] result )
    {
        rgbToXyz( Color.red( color ), Color.green( color ), Color.blue( color ), result );
    }

    public static final void rgbToXyz( int r8, int g8, int b8, double[] outXyz )
    {
        double rLinear;
        double gLinear;
        double bLinear;

        // The output must hold exactly X, Y and Z.
        if ( outXyz.length != 3 )
        {
            ArgumentChecks.fail( "outXyz must have a length of 3." );
            return;
        }

        double r = ( double )r8 / 255.0;
        // sRGB linearization: values below 0.04045 use the linear segment, others the 2.4 power.
        // For example, 128/255 ≈ 0.502 becomes about 0.216.
        if ( r < 0.04045 )
        {
            rLinear = r / 12.92;
        }
        else
        {
            rLinear = Math.pow( ( r + 0.055 ) / 1.055, 2.4 );
        }

        double g = ( double )g8 / 255.0;
        if ( g < 0.04045 )
        {
            gLinear = g / 12.92;
        }
        else
        {
            gLinear = Math.pow( ( g + 0.055 ) / 1.055, 2.4 );
        }

        double b = ( double )b8 / 255.0;
        if ( b < 0.04045 )
        {
            bLinear = b / 12.92;
        }
        else
        {
            bLinear = Math.pow( ( b + 0.055 ) / 1.055, 2.4 );
        }

        // Rows of the sRGB-to-XYZ matrix, with results scaled to 0–100.
        outXyz[0] = ( ( rLinear * 0.4124 ) + ( gLinear * 0.3576 ) + ( bLinear * 0.1805 ) ) * 100.0;
        outXyz[1] = ( ( rLinear * 0.2126 ) + ( gLinear * 0.7152 ) + ( bLinear * 0.0722 ) ) * 100.0;
        outXyz[2] = ( ( rLinear * 0.0193 ) + ( gLinear * 0.1192 ) + ( bLinear * 0.9505 ) ) * 100.0;
    }

    /**
     * Screen combination: 255 − (255−a)(255−b)/255. Alphas 128 and 128 give 255 − 16129/255 = 192,
     * and either alpha at 255 gives 255.
     */
    public static final int screenChannel( int one, int two )
    {
        return 255 - ( ( 255 - two ) * ( 255 - one ) / 255 );
    }

    public static final int xyzToColor( double x, double y, double z )
    {
        // The inverse matrix takes XYZ back to linear RGB in the 0–1 range.
        double r = ( ( ( 3.2406 * x ) + ( -1.5372 * y ) ) + ( -0.4986 * z ) ) / 100.0;
        double g = ( ( ( -0.9689 * x ) + ( 1.8758 * y ) ) + ( 0.0415 * z ) ) / 100.0;
        double b = ( ( ( 0.0557 * x ) + ( -0.204 * y ) ) + ( z * 1.057 ) ) / 100.0;

        // Re-applies the sRGB curve; the exponent is 1/2.4.
        double rLinear = r > 0.0031308 ? ( 1.055 * Math.pow( r, 0.4166666666666667 ) ) - 0.055 : r * 12.92;
        double gLinear = g > 0.0031308 ? ( 1.055 * Math.pow( g, 0.4166666666666667 ) ) - 0.055 : g * 12.92;
        double bLinear = b > 0.0031308 ? ( 1.055 * Math.pow( b, 0.4166666666666667 ) ) - 0.055 : b * 12.92;

        // Out-of-gamut XYZ can produce values outside 0–1, so each channel is rounded and clamped
        // to 0–255.
        int r255 = clamp( ( int )Math.round( rLinear * 255.0 ), 0, 255 );
        int g255 = clamp( ( int )Math.round( gLinear * 255.0 ), 0, 255 );
        int b255 = clamp( ( int )Math.round( bLinear * 255.0 ), 0, 255 );
        return Color.rgb( r255, g255, b255 );
    }

    /**
     * The result alpha comes from screenChannel, and each color channel is weighted by both input
     * alphas.
     */
    public static final int compositeOver( int foreground, int background )
    {
        int bgAlpha = Color.alpha( background );
        int fgAlpha = Color.alpha( foreground );
        int a = screenChannel( fgAlpha, bgAlpha );
        int r = compositeChannel( Color.red( foreground ), fgAlpha, Color.red( background ), bgAlpha, a );
        int g = compositeChannel( Color.green( foreground ), fgAlpha, Color.green( background ), bgAlpha, a );
        int b = compositeChannel( Color.blue( foreground ), fgAlpha, Color.blue( background ), bgAlpha, a );
        return Color.argb( a, r, g, b );
    }

    /**
     * A ratio of 0 gives color1 and 1 gives color2. Results are truncated, so red 0 and 255 at
     * ratio 0.5 give 127.
     */
    public static final int blend( int color1, int color2, float ratio )
    {
        float inverseRatio = 1.0f - ratio;
        int firstAlpha = Color.alpha( color1 );
        int secondAlpha = Color.alpha( color2 );
        int r = ( int )( ( ( float )Color.red( color1 ) * inverseRatio ) + ( ( float )Color.red( color2 ) * ratio ) );
        int g = ( int )( ( ( float )Color.green( color1 ) * inverseRatio ) + ( ( float )Color.green( color2 ) * ratio ) );
        int b = ( int )( ( ( float )Color.blue( color1 ) * inverseRatio ) + ( ( float )Color.blue( color2 ) * ratio ) );
        int a = ( int )( ( ( float )firstAlpha * inverseRatio ) + ( ( float )secondAlpha * ratio ) );
        return Color.argb( a, r, g, b );
    }
}
