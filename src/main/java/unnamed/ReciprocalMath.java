package unnamed;

public abstract class ReciprocalMath {

    public static int approximateReciprocal(int input) {
        // Newton iterations for the multiplicative inverse modulo 2^32, starting from the input itself
        int xn = input;

        // For odd input, the 3 correct starting bits double each step, giving 48 ≥ 32. Even input
        // has no inverse.
        for (int i = 0; i < 4; i++) {
            xn = xn * (2 - input * xn);
        }
        return xn;
    }

}
