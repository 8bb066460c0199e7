/*
 * Creates a view model through a factory, trying three create overloads in turn: KClass with
 * extras, then Java Class with extras, then Class alone.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import java.util.Objects;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLoader {

    public static final <VM extends ResourceHolder> VM createViewModel(androidx.lifecycle.ViewModelProvider.Factory factory, KClass<VM> type, CreationExtras creationExtras) {
        Objects.requireNonNull(factory);
        Objects.requireNonNull(type);
        Objects.requireNonNull(creationExtras);
        try {
            return (VM) factory.create(type, creationExtras);
        } catch (AbstractMethodError unused) {
            try {
                return factory.create(JvmClassMappingKt.getJavaClass(type), creationExtras);
            } catch (AbstractMethodError unused2) {
                return factory.create(JvmClassMappingKt.getJavaClass(type));
            }
        }
    }
}
