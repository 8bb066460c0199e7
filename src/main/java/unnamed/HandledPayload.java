package unnamed;

/**
 * Базовый контракт для полезной нагрузки с обработчиком.
 *
 * @param <H> тип обработчика, используемого в {@link #dispatchPayload()}.
 */
public abstract class HandledPayload<H extends BufferWriter2> implements SmbBufferType<ByteSource4> {

	/**
	 * Текущий обработчик полезной нагрузки.
	 */
	public H handler;
	/**
	 * Связанная полезная нагрузка.
	 */
	public ByteSource4 payload;

	/**
	 * Конструктор без нагрузки.
	 *
	 * @param handler обработчик.
	 */
	public HandledPayload(H handler) {
		// This constructor does not dispatch, and payload stays null until it is set.
		this.handler = handler;
	}

	/**
	 * Конструктор с сразу заданной нагрузкой.
	 *
	 * @param handler обработчик.
	 * @param payload полезная нагрузка.
	 */
	public HandledPayload(H handler, ByteSource4 payload) {
		this.handler = handler;
		this.payload = payload;
		// Dispatches from the constructor. An overriding dispatchPayload runs before subclass
		// fields are initialized.
		dispatchPayload();
	}

	/**
	 * Удобный конструктор, принимающий сырые байты.
	 *
	 * @param handler обработчик.
	 * @param payload массив байтов.
	 */
	public HandledPayload(H handler, byte[] payload) {
		this(handler, new ByteSource4(payload));
	}

	/**
	 * Возвращает текущую нагрузку.
	 */
	public ByteSource4 getPayload() {
		return payload;
	}

	/**
	 * Возвращает активный обработчик.
	 */
	public H getHandler() {
		return handler;
	}

	/**
	 * Передаёт полезную нагрузку обработчику.
	 */
	public void dispatchPayload() {
		handler.write(payload);
	}
}
