package unnamed;

/**
 * Контракт для объектов, предоставляющих доступ к {@link SpeechContent}.
 */
public interface ContentSource3 {

	/**
	 * Возвращает контент.
	 */
	public SpeechContent getContent();
}
