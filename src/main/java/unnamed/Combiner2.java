/*
 * Combiner that can also apply a pair of inputs directly and create a Step of the same three type
 * parameters.
 */
package unnamed;

public interface Combiner2<D, E, V> extends ObjectArrayType<V>, Combiner<D, E, V> {

	V apply(D indexing, E key);
	
	    Step<D, E, V> createStep();

	public interface Step<D, E, V> extends GenericMarker, Combiner<D, E, V> {
	
	}

}
