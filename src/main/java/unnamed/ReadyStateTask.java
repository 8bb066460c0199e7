package unnamed;

public final class ReadyStateTask extends BaseTask {

    public final ReadyState state = ReadyState.READY;

    /**
     * Opens ReadyStateActivity and returns the same request code that was placed in the
     * SpeechBundle.
     */
    @Override
    public Integer resolveCode(SpeechContent content) {
        Class<ReadyStateActivity> activityClass = ReadyStateActivity.class;
        TextToSpeechWrapper tts = this.createTts();
        int requestCode = this.nextRequestCode();
        Router.route$default(this, activityClass, new SpeechBundle(tts, content, requestCode), false, 4, null);

        return requestCode;
    }

    @Override
    public ReadyState getState() {
        return state;
    }

    /**
     * Base handling runs first, then the engine is reset before status is reported.
     */
    @Override
    public void onStateSet(Object value) {
        super.onStateSet(value);
        this.getEngine().reset();
        BaseEngineController.notifyStatus$default(this, false, 1, (Object) null);
    }
}
