/*
 * Holds a speech wrapper, a content object and an integer code taken from a result event, with
 * nullable getters and require accessors that call Errors3.fail when a value is missing. onResult
 * fills all three fields from the event: each comes from a holder interface when the event
 * implements it and the holder yields non-null, otherwise from the event itself when it is that
 * type. onExit clears them, so the require accessors fail after exit until the next onResult.
 */
package unnamed;

public abstract class BaseTask extends EngineHost {
    public TextToSpeechWrapper result;
    public SpeechContent content;
    public Integer code;

    public final SpeechContent requireContent() {
        SpeechContent loginContent = this.content;
        if (loginContent != null) {
            return loginContent;
        }
        // The null return below is reached only if Errors3.fail returns. The same holds for
        // the other require methods.
        Errors3.fail("Required value was null.");
        return null;
    }

    public final TextToSpeechWrapper requireResult() {
        TextToSpeechWrapper callbacks = this.result;
        if (callbacks != null) {
            return callbacks;
        }
        Errors3.fail("Required value was null.");
        return null;
    }

    public final int requireCode() {
        Integer num = this.code;
        if (num != null) {
            // The stored Integer is unboxed here; the 0 below is returned only if Errors3.fail
            // returns.
            return num.intValue();
        }
        Errors3.fail("Required value was null.");
        return 0;
    }

    @Override
    public void onExit() {
        super.onExit();
        // Clearing after super.onExit drops references to the last event's objects.
        this.result = null;
        this.content = null;
        this.code = null;
    }

    @Override
    public TextToSpeechWrapper getCallbacks() {
        return this.result;
    }

    public SpeechContent getContent() {
        return this.content;
    }

    @Override
    public void onResult(Object event) {
        // super.onResult runs before the fields are replaced.
        super.onResult(event);
        Provider6 resultHolder;
        if (event instanceof Provider6) {
            resultHolder = (Provider6) event;
        } else {
            resultHolder = null;
        }
        TextToSpeechWrapper eventResult;
        // A Provider6 that yields null falls back to the event itself, e.g. an event that is both
        // a Provider6 with a null value and a TextToSpeechWrapper is stored as the result.
        if (resultHolder == null || (eventResult = resultHolder.get()) == null) {
            if (event instanceof TextToSpeechWrapper) {
                eventResult = (TextToSpeechWrapper) event;
            } else {
                eventResult = null;
            }
        }
        this.result = eventResult;
        ContentHolder contentHolder;
        if (event instanceof ContentHolder) {
            contentHolder = (ContentHolder) event;
        } else {
            contentHolder = null;
        }
        SpeechContent eventContent;
        if (contentHolder == null || (eventContent = contentHolder.getContent()) == null) {
            if (event instanceof SpeechContent) {
                eventContent = (SpeechContent) event;
            } else {
                eventContent = null;
            }
        }
        this.content = eventContent;
        Counter4 codeHolder;
        if (event instanceof Counter4) {
            codeHolder = (Counter4) event;
        } else {
            codeHolder = null;
        }
        // code stays null unless the event is a Counter4; a missing content or code raises no
        // error.
        this.code = codeHolder != null ? Integer.valueOf(codeHolder.getCount()) : null;
        // The check runs after all three fields are assigned, so an unparseable event still
        // overwrites content and code.
        if (this.result == null) {
            ThrowHelper5.throwIllegalState("Failed to parse speech from params ", event);
        }
    }
}
