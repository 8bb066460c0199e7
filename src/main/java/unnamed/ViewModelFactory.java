/*
 * Creates a ViewModel for a given ModelType.
 */
package unnamed;

public interface ViewModelFactory {

    ViewModel create(ModelType viewModelType);
}
