/*
 * Three static methods that take an int and do nothing with it.
 */
package unnamed;

public class IntSinks {
    public static void acceptFirst(int value) {
    }

    public static void acceptSecond(int value) {
    }

    public static void acceptThird(int value) {
    }
}
