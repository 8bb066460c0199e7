/*
 * Holds five int values stored exactly as passed, with no range or ordering checks; each is a
 * public final field, fixed once the constructor returns.
 */
package unnamed;

public class Bounds {
    public final int firstMask;
    public final int secondMask;
    public final int thirdMask;
    public final int fourthMask;
    public final int fifthMask;
    
    public Bounds(
            int firstMask,
            int secondMask,
            int thirdMask,
            int fourthMask,
            int fifthMask) {
        
        this.firstMask = firstMask;
        this.secondMask = secondMask;
        this.thirdMask = thirdMask;
        this.fourthMask = fourthMask;
        this.fifthMask = fifthMask;
    }
}
