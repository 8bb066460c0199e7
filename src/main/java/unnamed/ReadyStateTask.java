package unnamed;

public final class ReadyStateTask extends BaseTask {

    public final IdleStateEnum state = IdleStateEnum.READY;

    /**
     * Opens DefaultEngineHost, which synthesizes the content to files, and returns the same request code that was placed in the
     * SpeechBundle.
     */
    @Override
    public Integer resolveCode(SpeechContent content) {
        Class<DefaultEngineHost> activityClass = DefaultEngineHost.class;
        TextToSpeechWrapper tts = this.requireResult();
        int requestCode = SafeUtils.nextId();
        Router.navigateDefault(this, activityClass, new SpeechBundle(tts, content, requestCode), false, 4, null);

        return requestCode;
    }

    @Override
    public IdleStateEnum getRequest() {
        return state;
    }

    /**
     * Base handling runs first, then the engine is reset before status is reported.
     */
    @Override
    public void onResult(Object value) {
        super.onResult(value);
        this.getEngine().clearLastUtterances();
        EngineHost.notifyStatusDefault(this, false, 1, (Object) null);
    }
}
