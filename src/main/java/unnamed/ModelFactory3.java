/*
 * Maps a presenter class to a new instance of that class. createOrNull checks the class against
 * six known types and returns null for any other. create reports such an unknown class through
 * ArgumentErrors with the prefix "Unknown type: ".
 */
package unnamed;

public final class ModelFactory3 {

    /**
     * Single shared instance. The factory holds no state.
     */
    public static final ModelFactory3 INSTANCE = new ModelFactory3();

    public final BasePresenter create(Class<? extends BasePresenter> tClass) {
        BasePresenter instance = createOrNull(tClass);

        if (instance == null){

            ArgumentErrors.fail("Unknown type: ", tClass);
            return null;
        }
        else{

            return (BasePresenter) instance;
        }


    }

    public final BasePresenter createOrNull(Class<? extends BasePresenter> tClass) {

        // Each matching branch builds a fresh instance with the no-argument constructor, so
        // nothing is cached between calls.
        if (KotlinStubsKt.objectsEqual(tClass,DefaultPresenter.class)) {

            return (BasePresenter) new DefaultPresenter();
        }
        else if (KotlinStubsKt.objectsEqual(tClass,PlaybackViewModel.class)) {

            return (BasePresenter) new PlaybackViewModel();
        }
        else if (KotlinStubsKt.objectsEqual(tClass,SynthesisPresenter.class)) {

            return (BasePresenter) new SynthesisPresenter();
        }
        else if (KotlinStubsKt.objectsEqual(tClass,ServiceStopHandler.class)) {

            return (BasePresenter) new ServiceStopHandler();
        }
        else if (KotlinStubsKt.objectsEqual(tClass,ShareAudioTask.class)) {

            return (BasePresenter) new ShareAudioTask();
        }
        else {
            if (KotlinStubsKt.objectsEqual(tClass,ResetSettingsFragment.class)) {
                return (BasePresenter) new ResetSettingsFragment();
            }
            else {
                return null;
            }
        }
    }

}
