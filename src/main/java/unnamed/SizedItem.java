/*
 * Passes two ints unchanged to SizeBase and adds the SizeSpec type.
 */
package unnamed;

public final class SizedItem extends SizeBase implements SizeSpec {

    public SizedItem(int i, int i1) {
        super(i, i1);
    }

}
