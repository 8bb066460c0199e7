/*
 * Creates a view model from a factory by trying the KClass-with-extras method, then the
 * Java-class-with-extras method, then the Java-class-only method. Each fallback runs only when the
 * previous call throws AbstractMethodError, which signals that the factory lacks that method.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreator {
	public static final <VM extends CloseableHolder> VM createViewModel(androidx.lifecycle.ViewModelProvider.Factory viewModelStore, KClass<VM> kClass, CreationExtras creationExtras) {
		try {
			return viewModelStore.for__4(kClass, creationExtras);
		} catch (AbstractMethodError unused) {
			CloseableHolder viewModel;
			try {
				viewModel = viewModelStore.new__3(JvmClassMappingKt.getJavaClass(kClass), creationExtras);
			} catch (AbstractMethodError unused2) {
				viewModel = viewModelStore.while__2(JvmClassMappingKt.getJavaClass(kClass));
			}
			return (VM) viewModel;
		}
	}
}
