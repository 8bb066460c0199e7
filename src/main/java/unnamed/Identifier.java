/*
 * Holds a public timestamp and a shared char array UID_CHARS filled by the static initializer.
 */
package unnamed;

public class Identifier implements Keyed
{
    public static final char[] UID_CHARS;
    
    static {
        UID_CHARS = new char[] { 'U', 'I', 'D' };
    }
    
    public long timestamp;
}
