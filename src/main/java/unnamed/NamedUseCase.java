/*
 * Use case that takes its name and fallback from a Source given at construction. getName asks the
 * source once and reuses the answer. getFallbackUseCase prefers the source's fallback and uses the
 * inherited one only when that is null.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

/** A use case whose name and fallback come from a {@link Source}; the name is resolved lazily. */
public abstract class NamedUseCase<Params, Result> extends UseCase2<Params, Result>
 {
    public final Source source;
    public final kotlin.Lazy cachedName;
    
    public NamedUseCase(NamedUseCase.Source source) {
        super();
        this.source = source;
        kotlin.jvm.functions.Function0<String> nameProducer = () -> nameOf(this);
        // Mode NONE requests no locking around the first name lookup.
        this.cachedName = LazyFactory.create(LazyThreadSafetyMode.NONE, nameProducer);
    }

    public static String nameOf(NamedUseCase useCase) {
        return useCase.source.getName();
    }

    @Override
    public String getName() {
        return (String)this.cachedName.getValue();
    }

    @Override
    public FallbackTarget getFallbackUseCase() {
        FallbackTarget fallback = this.source.getFallback();
        return fallback != null ? fallback : super.getFallbackUseCase();
    }

    public interface Source 
     {
        String getName();

        FallbackTarget getFallback();
    }
}
