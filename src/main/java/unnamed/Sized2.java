/*
 * Reports a size as an int through a single getter.
 */
package unnamed;

public interface Sized2
{  
    int getSize();
}
