package unnamed;

import java.util.Objects;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLoader {

    public static final <VM extends ResourceHolder> VM createViewModel(androidx.lifecycle.ViewModelProvider.Factory factory, ConverterType<VM> type, CreationExtras creationExtras) {
        Objects.requireNonNull(factory);
        Objects.requireNonNull(type);
        Objects.requireNonNull(creationExtras);
        try {
            return (VM) factory.for__4(type, creationExtras);
        } catch (AbstractMethodError unused) {
            try {
                return factory.new__3(ClassReferencesKt.getJavaClass(type), creationExtras);
            } catch (AbstractMethodError unused2) {
                return factory.import__2(ClassReferencesKt.getJavaClass(type));
            }
        }
    }
}
