package unnamed;

/**
 * Singleton ViewModelProvider.Factory that hands every requested class to
 * ViewModelCreators.INSTANCE.
 */
public final class ViewModelFactory2 implements androidx.lifecycle.ViewModelProvider.Factory {
    public static final ViewModelFactory2 INSTANCE = new ViewModelFactory2();

    @Override
    public <T extends ResourceHolder> T create(Class<T> modelClass) {
        // A null class throws NullPointerException here instead of inside the creators.
        modelClass.getClass();
        ViewModelCreators viewModelCreators = ViewModelCreators.INSTANCE;
        return viewModelCreators.create(modelClass);
    }
}
