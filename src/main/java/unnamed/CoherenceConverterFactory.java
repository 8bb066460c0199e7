/*
 * Builds a codec on each resolve call by wrapping the delegate's for__4() result, together with
 * the input's schema and options, in a new try_.
 */
package unnamed;

import com.unity3d.coherence.CoherenceException;

public final class CoherenceConverterFactory implements Resolver2 {
	public final com.unity3d.coherence.for_ delegate;

	public CoherenceConverterFactory(com.unity3d.coherence.for_ attr) {
		this.delegate = attr;
	}

	@Override
	public Codec2 resolve(ResolveInput state) throws CoherenceException {
		return new com.unity3d.coherence.try_(delegate.for__4(), state.getSchema(), state.getOptions());
	}
}
