package unnamed;

/**
 * CAM16 appearance values for one color. jPrime, a and b are the uniform coordinates that
 * distance() uses, and they must follow the same formulas in fromJch and computeAppearance.
 */
public class ColorAppearance {
    public final float hue;
    public final float chroma;
    public final float lightness; // CAM16 J
    public final float brightness; // CAM16 Q
    public final float colorfulness; // CAM16 M
    public final float saturation; // CAM16 s
    public final float jPrime; // 1.7 * J / (1 + 0.007 * J)
    public final float a; // CAM16 a.
    public final float b; // CAM16 b.

    public ColorAppearance(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation,
            float jPrime,
            float a,
            float b
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jPrime = jPrime;
        this.a = a;
        this.b = b;
    }

    /**
     * AKA, J in CAM16.
     *
     * @return The perceived lightness of the color.
     */
    public float getLightness() {
        return lightness;
    }

    /**
     * How different a color is from a gray with the same lightness.
     */
    public float getChroma() {
        return chroma;
    }

    /**
     * Hue as an angle in degrees, 0 <= hue < 360.
     * AKA, 'h' in CAM16.
     */
    public float getHue() {
        return hue;
    }

    /**
     * J' = 1.7 * J / (1 + 0.007 * J).
     */
    public float getJPrime() {
        return this.jPrime;
    }

    /**
     * AKA, a in CAM16. See J' for details.
     */
    public float getA() {
        return this.a;
    }

    /**
     * AKA, b in CAM16. See J' for details.
     */
    public float getB() {
        return this.b;
    }

    /**
     * The difference between two colors: 1.41 * (distance in J', a, b) ^ 0.63.
     */
    public float distance(ColorAppearance other) {
        float dJ = this.getJPrime() - other.getJPrime();
        float dA = this.getA() - other.getA();
        float dB = this.getB() - other.getB();
        double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);
        // For example, a J'ab distance of 1 gives 1.41, and identical colors give 0.
        float dC = (float) (Math.pow(dEPrime, 0.63) * 1.41);
        return dC;
    }

    /**
     * Create a color appearance model from an [argb].
     */
    public static ColorAppearance fromArgb(int argb) {
        // computeAppearance fills scratch with J, Q, M, s, J', a', b' in that order. It first uses
        // scratch2 for XYZ, which is why scratch2 needs three slots, and then overwrites slots 0
        // and 1 with hue and chroma.
        float[] scratch = new float[7];
        float[] scratch2 = new float[3];
        computeAppearance(argb, ViewingConditions.DEFAULT, scratch, scratch2);
        return new ColorAppearance(
                scratch2[0],
                scratch2[1],
                scratch[0],
                scratch[1],
                scratch[2],
                scratch[3],
                scratch[4],
                scratch[5],
                scratch[6]
        );
    }

    /**
     * Create ARGB (#AARRGGBB format) color from appearance model.
     */
    public int toArgb(ViewingConditions viewingConditions) {
        float viewingConditionsAw = viewingConditions.getAw();
        float viewingConditionsNc = viewingConditions.getNc();
        float viewingConditionsNcb = viewingConditions.getNcb();
        float viewingConditionsNbb = viewingConditions.getNbb();
        float viewingConditionsLa = viewingConditions.getLa();
        float viewingConditionsC = viewingConditions.getC();
        float viewingConditionsRgbD0 = viewingConditions.getWhitePoint()[0];
        float viewingConditionsRgbD1 = viewingConditions.getWhitePoint()[1];
        float viewingConditionsRgbD2 = viewingConditions.getWhitePoint()[2];
        float viewingConditionsZ = viewingConditions.getZ();

        // Inverts the chroma formula of computeAppearance to recover t. A zero chroma or lightness
        // short-circuits to 0, which avoids dividing by sqrt(0).
        float t = (float) Math.pow(
                ((getChroma() == 0.0 || getLightness() == 0.0)
                        ? 0f
                        : getChroma() / (float) Math.sqrt(getLightness() / 100.0))
                        / Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73),
                1.0 / 0.9);

        // Get the eccentricity.
        float eHueRadians = getHue() * 3.1415927f / 180.0f;
        // computeAppearance shifts hues below 20.14 by 360 first. Cosine is periodic, so skipping
        // that shift here gives the same value.
        float eHue = 0.25f * (float) (Math.cos(eHueRadians + 2.0) + 3.8);

        // Get achromatic response.
        float ac = viewingConditionsAw * (float) Math.pow(getLightness() / 100.0,
                1.0 / viewingConditionsC / viewingConditionsZ
        );

        // Same constants as the forward chroma step in computeAppearance; they must stay in sync.
        float p1 = eHue * 3846.1538f * viewingConditionsNc * viewingConditionsNcb;
        float p2 = ac / viewingConditionsNbb;

        float hSin = (float) Math.sin(eHueRadians);
        float hCos = (float) Math.cos(eHueRadians);

        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        // Solves the forward a, b and achromatic equations back to the adapted responses.
        float r = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float g = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bl = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverts the adaptation in computeAppearance. Math.max clamps to 0 when |r| exceeds 400
        // and the fraction turns negative. The sign is restored from r afterwards.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(r)) / (400.0 - Math.abs(r)));
        float rC =
                Math.signum(r)
                        * (100.0f / viewingConditionsLa)
                        * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(g)) / (400.0 - Math.abs(g)));
        float gC =
                Math.signum(g)
                        * (100.0f / viewingConditionsLa)
                        * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bl)) / (400.0 - Math.abs(bl)));
        float bC =
                Math.signum(bl)
                        * (100.0f / viewingConditionsLa)
                        * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Undoes the white-point multiply that computeAppearance applies.
        float rF = rC / viewingConditionsRgbD0;
        float gF = gC / viewingConditionsRgbD1;
        float bF = bC / viewingConditionsRgbD2;

        float[][] cam16RgbToXyz = ColorUtils3.cam16RgbToXyz;
        float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
        float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
        float z = cam16RgbToXyz[2][0] * rF + cam16RgbToXyz[2][1] * gF + cam16RgbToXyz[2][2] * bF;

        return ColorUtils2.xyzToColor(x, y, z);
    }

    /**
     * Create a CAM16 color from lightness, chroma and hue in default viewing conditions.
     */
    public static ColorAppearance fromJchDefault(
            float lightness,
            float chroma,
            float hue
    ) {
        return fromJch(lightness, chroma, hue, ViewingConditions.DEFAULT);
    }

    public static ColorAppearance fromJch(
            float lightness,
            float chroma,
            float hue,
            ViewingConditions viewingConditions
    ) {
        float j = lightness;
        float c = chroma;
        float h = hue;
        float q =
                (4.0f / viewingConditions.getC())
                        * (float) Math.sqrt(j / 100.0)
                        * (viewingConditions.getAw() + 4.0f)
                        * viewingConditions.getFl();
        float m = viewingConditions.getFl() * c;
        // Divides by sqrt(j / 100), so a lightness of 0 makes s infinite or NaN.
        float s =
                50.0f
                        * (float)
                        Math.sqrt((c / (float) Math.sqrt(j / 100.0)) * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f));
        // For example, J = 50 gives 85 / 1.35, about 62.96.
        float jstar = (1.7f * j) / (1 + (0.007f * j));
        // 43.85965 is about 1 / 0.0228, so M' roughly equals M for small M. M = 0 gives 0.
        float mstar = (float) Math.log(1 + (0.0228 * m)) * 43.85965f;
        float astar = mstar * (float) Math.cos(3.1415927f * h / 180.0f);
        float bstar = mstar * (float) Math.sin(3.1415927f * h / 180.0f);

        return new ColorAppearance(h, c, j, q, m, s, jstar, astar, bstar);
    }

    // Binary search over lightness for a color with the given hue and chroma whose tone is close to the target.
    public static ColorAppearance fromHueAndTone(float hue, float chroma, float tone) {
        ColorAppearance answer = null;
        // Sentinels. The early exit needs both values to be exactly 0.
        float bestDelta = 1000.0f;
        float bestDistance = 1000.0f;
        float min = 0.0f;
        float max = 100.0f;
        while (Math.abs(min - max) > 0.01f) {
            float mid = min + ((max - min) / 2);
            ColorAppearance model = fromJchDefault(mid, chroma, hue);
            int argb = model.toArgbDefault();
            float predictedTone = ColorUtils3.colorToLightness(argb);
            float delta = Math.abs(tone - predictedTone);
            if (delta < 0.2f) {
                ColorAppearance newModel = fromArgb(argb);
                // Measures how far rendering to ARGB moved the color away from the requested hue
                // at its own J and C.
                float biggerDelta = newModel.distance(fromJchDefault(newModel.getLightness(), newModel.getChroma(), hue));
                if (biggerDelta <= 1f) {
                    bestDelta = delta;
                    bestDistance = biggerDelta;
                    answer = newModel;
                }
            }
            if (bestDelta == 0 && bestDistance == 0) {
                break;
            }

            if (predictedTone < tone) {
                min = mid;
            } else {
                max = mid;
            }
        }

        return answer;
    }

    /**
     * Given a hue and chroma, finds an ARGB color for the given tone.
     *
     * @param hue       desired CAM16 hue
     * @param chroma    desired CAM16 chroma
     * @param lightness desired tone
     * @return ARGB representation of a color in default viewing conditions
     */
    public static int solveArgbDefault(float hue, float chroma, float lightness) {
        return solveArgb(hue, chroma, lightness, ViewingConditions.DEFAULT);
    }

    /**
     * Given a hue and chroma, finds a color with the given tone, lowering the chroma until a match is found.
     *
     * <p>The hue is clamped to 0..360. For chroma below 1 or a tone that rounds to 0 or 100 or beyond, or when
     * no match is found, the color is taken from the tone alone.
     *
     * @param hue       desired CAM16 hue
     * @param chroma    desired CAM16 chroma
     * @param t         desired tone
     * @param viewingConditions information about the environment where the color appearance will be observed
     * @return ARGB representation of a color
     */
    public static int solveArgb(
            float hue,
            float chroma,
            float t,
            ViewingConditions viewingConditions
    ) {
        // Math.round limits this to t < 0.5 or t >= 99.5. Low chroma or tone at either end falls
        // back to a color from tone alone.
        if (chroma < 1.0 || Math.round(t) <= 0.0 || Math.round(t) >= 100.0) {
            return ColorUtils3.labToColor(t);
        }

        // Still in degrees, clamped to 0..360, as fromHueAndTone expects.
        float hueRadians = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);

        float high = chroma;
        float mid = chroma;
        float low = 0.0f;
        boolean isFirstLoop = true;
        ColorAppearance answer = null;
        // Tries the full chroma once and returns at once if it matches. Otherwise it bisects
        // chroma in 0..chroma, lowering high on a miss and raising low on a hit. It stops below
        // 0.4 width, so chroma 48 takes about 7 steps.
        while (Math.abs(low - high) >= 0.4f) {
            ColorAppearance possibleAnswer = fromHueAndTone(hueRadians, mid, t);

            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toArgb(viewingConditions);
                } else {
                    isFirstLoop = false;
                    // continue skips the update below, so the failed full-chroma try keeps high at
                    // chroma.
                    mid = low + ((high - low) / 2.0f);
                    continue;
                }
            }

            if (possibleAnswer == null) {
                high = mid;
            } else {
                answer = possibleAnswer;
                low = mid;
            }
            mid = low + ((high - low) / 2.0f);
        }
        if (answer == null) {
            return ColorUtils3.labToColor(t);
        }

        return answer.toArgb(viewingConditions);
    }

    /**
     * Returns this color in default viewing conditions, encoded in ARGB format.
     */
    public int toArgbDefault() {
        return toArgb(ViewingConditions.DEFAULT);
    }

    /**
     * outXyz needs at least 3 slots. It receives XYZ first, then slots 0 and 1 are overwritten
     * with hue and chroma. outJabc may be null; otherwise it needs 7 slots.
     */
    public static void computeAppearance(
            int argb,
            ViewingConditions vc,
            float[] outJabc,
            float[] outXyz
    ) {
        // Convert the color to XYZ.
        ColorUtils3.colorToXyz(argb, outXyz);
        float x = outXyz[0];
        float y = outXyz[1];
        float z = outXyz[2];

        float[][] xyzToCam16Rgb = ColorUtils3.rgbToXyz;
        float rT = (x * xyzToCam16Rgb[0][0]) + (y * xyzToCam16Rgb[0][1]) + (z * xyzToCam16Rgb[0][2]);
        float gT = (x * xyzToCam16Rgb[1][0]) + (y * xyzToCam16Rgb[1][1]) + (z * xyzToCam16Rgb[1][2]);
        float bT = (x * xyzToCam16Rgb[2][0]) + (y * xyzToCam16Rgb[2][1]) + (z * xyzToCam16Rgb[2][2]);

        // Discount illuminant.
        float rD = vc.getWhitePoint()[0] * rT;
        float gD = vc.getWhitePoint()[1] * gT;
        float bD = vc.getWhitePoint()[2] * bT;

        // Chromatic adaptation.
        float rAF = (float) Math.pow((vc.getLa() * Math.abs(rD)) / 100.0, 0.42);
        float gAF = (float) Math.pow((vc.getLa() * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((vc.getLa() * Math.abs(bD)) / 100.0, 0.42);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

        // redness-greenness
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        // yellowness-blueness
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;

        // auxiliary components
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // hue in degrees
        float atan2 = (float) Math.atan2(b, a);
        float atanDegrees = atan2 * 180.0f / 3.1415927f;
        // Normalizes the atan2 result into 0 <= hue < 360.
        float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360.0f ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = 3.1415927f * hue / 180.0f;

        // Achromatic response
        float ac = p2 * vc.getNbb();
        // Lightness, J
        float j = 100.0f * (float) Math.pow(ac / vc.getAw(), vc.getC() * vc.getZ());

        // Brightness, Q
        float brightness = (4.0f / vc.getC()) * (float) Math.sqrt(j / 100.0f) * (vc.getAw() + 4.0f) * vc.getFl();

        // Chroma, C
        float eHue = 0.25f * (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * Math.PI / 180.0 + 2.0) + 3.8);
        float t = (eHue * 3846.1538f * vc.getNc() * vc.getNcb()) * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.getN()), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        // Colorfulness, M
        float m = c * vc.getFl();

        // Saturation, s
        float s = 50.0f * (float) Math.sqrt((alpha * vc.getC()) / (vc.getAw() + 4.0f));

        // Same J', M', a', b' formulas as fromJch, so distance() compares like with like.
        float jPrime = (1.7f * j) / (1.0f + (0.007f * j));
        float mPrime = (43.85965f * (float) Math.log(1.0f + 0.0228f * m));
        float aPrime = mPrime * (float) Math.cos(hueRadians);
        float bPrime = mPrime * (float) Math.sin(hueRadians);

        // Hue and chroma replace the XYZ values; the rest is set only when requested.
        outXyz[0] = hue;
        outXyz[1] = c; // Chroma
        if (outJabc != null) {
            outJabc[0] = j;
            outJabc[1] = brightness;
            outJabc[2] = m; // Colorfulness
            outJabc[3] = s;
            outJabc[4] = jPrime; // j'
            outJabc[5] = aPrime; // a'
            outJabc[6] = bPrime; // b'
        }
    }

}
