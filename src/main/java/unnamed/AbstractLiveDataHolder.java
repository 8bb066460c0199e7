/*
 * Publishes a string outcome through LiveData. load() runs the inherited default load, sets
 * dispatching, and then calls the subclass's refresh(). postValue() maps successful data through
 * the optional transformer, emits the result and clears dispatching.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;

public abstract class AbstractLiveDataHolder
        implements TitledParcelable {

    public boolean dispatching;

    /**
     * Used to transform the contained value.
     */
    public Function1<? super String, String> transformer;

    public final LiveData<Outcome4<String>>
            liveData = new MutableLiveData<>();

    public abstract void refresh();

    @Override
    public final void load() {
        TitledParcelable.super.load();
        dispatching = true;
        refresh();
    }

    @Override
    public final LiveData<Outcome4<String>> getData() {
        return liveData;
    }

    public final void postValue(Outcome4<String>
                                        result) {
        // The field is read once into a local, so the null check and the call both use the same
        // function.
        final Function1<? super String, String> transform
                = transformer;
        // Non-success outcomes pass unchanged; with an uppercasing transformer, SuccessResult("a")
        // is emitted as SuccessResult("A").
        if ((result instanceof SuccessResult) && transform != null) {
            result = new SuccessResult<>(transform.invoke(
                    ((SuccessResult<String>) result).getData())
            );
        }
        LiveDataEmitKt.emit(liveData, result);
        dispatching = false;
    }
}
