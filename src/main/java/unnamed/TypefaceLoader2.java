/*
 * Turns a LoadedFile into a Typeface load request that runs in the provider's coroutine scope;
 * each run of the task builds a fresh converter from the file and converts with it.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TypefaceLoader2 extends LoadRequestProvider<LoadedFile, Typeface> {
    public TypefaceLoader2(CoroutineScope scope) {
        super(scope);
    }

    @Override
    public LoadRequest<Typeface> provide(LoadedFile input) {
        return FlowBuilder.lazyTask((UseCase<Unit, Typeface>) (unit, continuation) -> input.createConverter().convert(unit), getScope());
    }
}
