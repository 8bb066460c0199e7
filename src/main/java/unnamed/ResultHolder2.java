/*
 * Immutable wrapper that carries a single Model result.
 */
package unnamed;

public class ResultHolder2
{
    public final Model result;

    public ResultHolder2(Model result) {
        this.result = result;
    }
}
