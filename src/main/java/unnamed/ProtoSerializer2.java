/*
 * Declares how a typed value is stored. getDefaultValue gives a default, and readFrom and writeTo
 * take a Continuation and return Object. readFrom declares CorruptionException for input it cannot
 * read, and writeTo declares IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface ProtoSerializer2<T> {

    public abstract T getDefaultValue();

    public abstract Object readFrom(@NonNull final InputStream input,
        @NonNull final Continuation<? super T> continuation) throws CorruptionException;

    public abstract Object writeTo(final T t, @NonNull final OutputStream output,
        @NonNull final Continuation<? super Unit> continuation) throws IOException;
}
