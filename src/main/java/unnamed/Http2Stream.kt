package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.ArrayDeque
import okhttp3.internal.http2.StreamResetException

/**
 * A bidirectional sequence of frames that share an ID.
 *
 * This class is mostly concerned with the life cycle of streams, chiefly opening and closing
 * them.
 */
class Http2Stream(
  /**
   * Returns this stream's identifier.
   */
  val id: Int,
  val connection: Http2Connection, outFinished: Boolean, inFinished: Boolean,
  headers: Headers?
) {
  // Internal state is guarded by this.
  /**
   * The total number of bytes consumed by the application.
   */
  var readBytesTotal: Long = 0

  /**
   * The part of [readBytesTotal] that has been acknowledged by sending a window update.
   */
  var readBytesAcknowledged: Long = 0

  /**
   * The total number of bytes written to the connection in data frames.
   */
  var writeBytesTotal: Long = 0

  /**
   * The maximum number of bytes that may be written in data frames.
   */
  var writeBytesMaximum: Long = connection.peerSettings().initialWindowSize()
    /**
     * Changes only through addWriteWindow, which adds the peer's window updates and settings
     * deltas to this bound.
     */
    private set

  /**
   * Headers waiting to be read by [takeHeaders].
   */
  private val headersQueue: ArrayDeque<Headers> = ArrayDeque<Headers>()
  private var hasResponseHeaders: Boolean = false
  val source: Source = Source(connection.localSettings().initialWindowSize(), inFinished)

  val sink: Sink = Sink(outFinished)

  val sinkAfterHeaders: ChunkedOutput
    /**
     * Returns the sink, failing if this stream may not reply yet.
     */
    get() {
        // Locally initiated streams may always write. Remote ones must first have had
        // receiveHeaders run.
        synchronized(this) {
            check(hasResponseHeaders || isLocallyInitiated()) { "reply before requesting the sink" }
        }
        return sink
    }

  /**
   * The reason this stream was reset, or null if it wasn't.
   */
  private var _errorCode: ErrorCode? = null
  val errorCode: ErrorCode?
      @Synchronized get() {
          return  this._errorCode
      }

  /**
   * The exception reported instead of a [StreamResetException] when this stream is reset.
   */
  private var _errorException: IOException? = null
  val errorException: IOException?
      get() {
          return this._errorException
      }

  init
  {
    if (headers != null) {
        // A remote stream arrives with its request headers, while a local one has sent its own and
        // has received none yet.
        check(!isLocallyInitiated()) { "locally-initiated streams shouldn't have headers yet" }
        headersQueue += headers
    } else {
        check(isLocallyInitiated()) { "remotely-initiated streams should have headers" }
    }
  }

  /**
   * Returns true if this stream was created by this peer. Returns false if this stream was created
   * by the peer.
   */
  fun isLocallyInitiated(): Boolean {
      // HTTP/2 gives client-initiated streams odd ids, so odd ids here mean the client opened the
      // stream.
      val streamIsClient: Boolean = (id and 1) == 1
      return connection.isClient() == streamIsClient
  }

  fun isOpen(): Boolean {
      synchronized(this)
      {
          if (_errorCode != null) {
              return false
          }
          // A stream stays open until it is reset, or until both directions are done and response
          // headers have arrived.
          if ((source.finished || source.closed) &&
              (sink.finished || sink.outFinished) && hasResponseHeaders
          ) {
              return false
          }
          return true
      }
  }

  /**
   * Returns this stream's response headers, waiting until they are available.
   * This may only be called by the consumer.
   */
  fun takeHeaders(): Headers {
    synchronized(this)
    {
      readTimeout.enter()
      try
      {
        // waitForIo releases this monitor while blocked, so receiveHeaders and receiveReset can
        // run and wake this loop.
        while (headersQueue.isEmpty() && _errorCode == null)
        {
          waitForIo()
        }
      } finally
      {
        // Runs even when waitForIo throws. A deadline passed while waiting surfaces as
        // SocketTimeoutException.
        readTimeout.throwIfReached()
      }
      if (headersQueue.isNotEmpty())
      {
        return headersQueue.removeFirst()
      }
      // Headers queued before a reset are still handed out first. The queue is empty here only
      // because _errorCode was set, so the !! holds.
      throw _errorException ?: StreamResetException(_errorCode!!)
    }
  }

  /**
   * @throws IOException if this thread was interrupted.
   */
  @Throws(IOException::class)
  fun waitForIo() {
    try {
      (this as Object).wait();
      return
    } catch (e: InterruptedException) {
      Thread.currentThread().interrupt()
      throw InterruptedIOException()
    }
  }

  fun addWriteWindow(
      l: Long
  ) {
    writeBytesMaximum += l
    // The caller must hold the stream lock, or notifyAll throws IllegalMonitorStateException. A
    // negative delta can push the window below writeBytesTotal, which stalls writers, so only
    // growth wakes them.
    if (l > 0) (this as java.lang.Object).notifyAll()
  }

  fun checkNotClosed() {
    // A local close is reported before a reset.
    when {
        sink.finished -> {
            throw IOException("stream closed")
        }
        sink.outFinished -> {
            throw IOException("stream finished")
        }
        _errorCode != null -> {
            throw _errorException ?: StreamResetException(_errorCode!!)
        }
    }
  }

  /**
   * Transmit bytes from the peer to be read by the consumer (ie. us).
   */
  fun receiveData(source: BufferedByteSource, length: Int) {
      // The network read in receive must run without this lock so that readers and writers of the
      // stream are not held up.
      if (assertionsEnabled && Thread.holdsLock(this)) {
          fail(Thread.currentThread().name, " MUST NOT hold lock on ", this)
          return
      }
      this.source.receive(source, length.toLong()) // Move bytes from the read source to the read buffer.
  }

  fun receiveHeaders(map: Headers, c: Boolean) {
      if (assertionsEnabled && Thread.holdsLock(this)) {
          fail(Thread.currentThread().name, " MUST NOT hold lock on ", this)
          return
      }
      val open: Boolean
      synchronized(this) {
          // A header block that ends the stream, arriving after the response headers, is stored as
          // trailers. Any other header block is queued for takeHeaders.
          if (hasResponseHeaders && c) {
              source.trailers = map
          } else  {
              hasResponseHeaders = true
              this.headersQueue.add(map)
          }
          if (c) {
              source.finished = true
          }
          // Computed under the lock, while removeStream runs after the lock is released.
          open = isOpen()
          (this as java.lang.Object).notifyAll()
      }
      if (!open) {
          connection.removeStream(id)
      }
  }

  @Synchronized fun receiveReset(c: ErrorCode) {
      // Only the first reset counts; later codes are ignored.
      if (_errorCode == null) {
          _errorCode = c
          (this as java.lang.Object).notifyAll()
      }
  }

  fun closeInternal(
      c: ErrorCode,
      t: IOException?
  ): Boolean {
    if (assertionsEnabled && Thread.holdsLock(this)) {
        fail(Thread.currentThread().name, " MUST NOT hold lock on ", this)
        return false
    }
    synchronized(this)
    {
      if (_errorCode != null)
      {
        return false
      }
      this._errorCode = c
      this._errorException = t
      (this as java.lang.Object).notifyAll()
      // Both directions already ended, so the peer needs no reset and the caller sends nothing.
      if (source.finished && sink.outFinished)
      {
        return false
      }
    }
    connection.removeStream(id)
    return true
  }

  /**
   * Closes this stream on behalf of the application (eg. user code).
   *
   *
   * This notifies the peer that no reads or writes are expected. The application's read/write
   * attempts will fail, and its [source] and [sink] will both terminate.
   */
  fun close (c: ErrorCode, t: IOException?) {
      // True only for the first error on a stream that had not ended in both directions.
      if (closeInternal(c, t)) {
          connection.closeLater(id, c)
      }
  }

  fun closeLater(c: ErrorCode) {
      if (closeInternal(c, null)) {
          connection.writeResetLater(
              id,
              c
          )
      }
  }

  fun cancelIfIncomplete() {
    if (assertionsEnabled && Thread.holdsLock(this)) {
        fail(Thread.currentThread().name, " MUST NOT hold lock on ", this)
        return
    }
    val cancel: Boolean
    val open: Boolean
    synchronized(this) {
        // The reader closed before the peer finished sending while our side is done, so the peer
        // is reset with CANCEL instead of being left to send unread data.
        cancel = (!source.finished && source.closed
                && (sink.outFinished || sink.finished))
        open = isOpen()
    }
    if (cancel) {
        close(ErrorCode.CANCEL, null)
    } else if (!open) {
        connection.removeStream(id)
    }
  }

  /**
   * A source that reads the incoming data frames of a stream.
   */
  inner class Source(
    private val maxByteCount: Long,
    var finished: Boolean
  ) : ByteSource2
  {
    /** Buffer to receive data from the network. The Source will discard this if the stream is closed.  */
    private val receiveBuffer: Buffer2 = Buffer2()

    /** Buffer with readable data. Guarded by the stream.  */
    private val readBuffer: Buffer2 = Buffer2()

    /** Trailers received after the response headers.  */
    var trailers: Headers? = null

    /** True if the caller has closed this source.  */
    var closed: Boolean = false
      private set

    override fun read2(sink: Buffer2, byteCount: Long): Long {
        if (byteCount < 0L) {
            throwWithValue("byteCount < 0: ", byteCount)
            return 0L
        }
        var errorException: IOException? = null
        var read = -1L
        var tryAgain: Boolean
        do {
            tryAgain = false
            synchronized(this@Http2Stream) {
                readTimeout.enter()
                try {
                    // Once all data has arrived (finished), a later reset no longer fails reads.
                    errorException = if (errorCode != null && !finished) {
                        this@Http2Stream.errorException ?: StreamResetException(errorCode!!)
                    } else {
                        null
                    }
                    if (closed) throw IOException("stream closed")

                    // Buffered bytes are delivered even after a reset. The error is thrown only
                    // when the buffer is empty.
                    if (readBuffer.size > 0L) {
                        // Move bytes to the caller's buffer.
                        read = readBuffer.read2(sink, minOf(byteCount, readBuffer.size))
                        readBytesTotal += read
                        val unacknowledgedBytesRead = readBytesTotal - readBytesAcknowledged
                        // A window update goes out once half the initial window is unacknowledged;
                        // with 65535 this happens at 32767 bytes consumed. It is skipped after a
                        // reset.
                        if (errorException == null &&
                            unacknowledgedBytesRead >= connection.localSettings().initialWindowSize() / 2
                        ) {
                            // Acknowledge the consumed bytes with a window update.
                            connection.writeWindowUpdateLater(
                                id,
                                unacknowledgedBytesRead
                            )
                            readBytesAcknowledged = readBytesTotal
                        }
                    } else {
                        // Wait only if more data can still arrive; otherwise report end of stream.
                        if (!finished && errorException == null) {
                            // Nothing to do. Wait until that changes then try again.
                            waitForIo()
                            tryAgain = true
                        }
                        read = -1L
                    }
                } finally {
                    readTimeout.throwIfReached()
                }
            }
        } while (tryAgain)

        if (read != -1L) return read
        // Throw an exception only after the buffered bytes have been read.
        errorException?.let { throw it }
        return -1L
    }

    /**
     * Moves the bytes of a data frame from [input] into the read buffer.
     */
    @Throws(IOException::class)
    fun receive(
        input: BufferedByteSource,
        byteCount: Long
    ) {
        if (assertionsEnabled && Thread.holdsLock(this@Http2Stream)) {
            fail(Thread.currentThread().name, " MUST NOT hold lock on ", this@Http2Stream)
            return
        }
        var remaining = byteCount
        while (remaining > 0) {
            val flowControlError: Boolean
            val finished: Boolean
            synchronized(this@Http2Stream) {
                finished = this.finished
                // A frame is refused if it would overfill the buffer: with a limit of 65535 and
                // 60000 bytes unread, a 10000-byte frame triggers this.
                flowControlError = readBuffer.size + remaining > maxByteCount
            }

            when {
                // If the peer sends more data than we can handle, discard it and close the
                // stream.
                flowControlError -> {
                    // The bytes are still consumed from input so that they are not read as the
                    // next frame.
                    input.skip(remaining)
                    closeLater(ErrorCode.FLOW_CONTROL_ERROR)
                    // Returns before consumeConnectionWindow, so these bytes are not credited to
                    // the connection window here.
                    return
                }
                // Discard data received after the stream is finished.
                finished -> {
                    input.skip(remaining)
                    return
                }
                else -> {
                    // Reads into receiveBuffer outside the lock and only moves the data into
                    // readBuffer under the lock.
                    val read = input.read2(receiveBuffer, remaining)
                    if (read == -1L) {
                        unreachable()
                        return
                    }
                    remaining -= read
                }
            }


            synchronized(this@Http2Stream) {
                // Bytes arriving after the reader closed are dropped but still counted against the
                // connection window below.
                if (closed) {
                    receiveBuffer.clear() // Discard data received if the stream is closed.
                } else {
                    val wasEmpty = readBuffer.size == 0L
                    readBuffer.writeAll(receiveBuffer)
                    // Readers block only on an empty readBuffer, so only the empty-to-nonempty
                    // change needs a wakeup.
                    if (wasEmpty) {
                        (this@Http2Stream as Object).notifyAll() // Notify any waiting readers.
                    }
                }
            }
        }

        // Account for the received bytes in the connection's flow-control window.
        this.consumeConnectionWindow(byteCount)
    }

    fun consumeConnectionWindow(byteCount: Long) {
        if (assertionsEnabled && Thread.holdsLock(this@Http2Stream)) {
            fail(Thread.currentThread().name, " MUST NOT hold lock on ", this@Http2Stream)
            return
        }
        connection.updateConnectionFlowControl(byteCount)
    }

    override fun close() {
        val bytesDiscarded: Long
        synchronized(this@Http2Stream) {
            closed = true
            bytesDiscarded = readBuffer.size
            readBuffer.clear()
            (this@Http2Stream as Object).notifyAll()
        }

        // Unread bytes thrown away on close are returned to the connection window so that it does
        // not stay consumed.
        if (bytesDiscarded > 0) consumeConnectionWindow(bytesDiscarded)
        cancelIfIncomplete()
    }

    override fun timeout(): Timeout {
        return readTimeout
    }
  }

  /**
   * A sink that writes outgoing data frames of a stream.
   */
  inner class Sink(val outFinished: Boolean) : ChunkedOutput
  {
    /**
     * Buffer of outgoing bytes, written to the connection in data frames.
     */
    private val sendBuffer: Buffer2 = Buffer2()
    var finished = false
      private set
    var trailers: Headers? = null
    override fun writeChunk(source: Buffer2, byteCount: Long) {
        if (assertionsEnabled && Thread.holdsLock(this@Http2Stream)) {
            fail(Thread.currentThread().name, " MUST NOT hold lock on ", this@Http2Stream)
            return
        }
        sendBuffer.writeChunk(source, byteCount)
        // While at least EMIT_BUFFER_SIZE bytes are buffered, send as much as the window allows.
        // Smaller tails wait for flush or close.
        while (sendBuffer.size >= EMIT_BUFFER_SIZE) {
            emitFrame(false)
        }
    }

    @Throws(IOException::class)
    fun emitFrame(
        outFinishedOnLastFrame: Boolean
    ) {
        val toWrite: Long
        val outFinished: Boolean
        synchronized(this@Http2Stream) {
            writeTimeout.enter()
            try {
                // Blocks until the peer widens the window, unless the stream ended or was reset.
                // In that case checkNotClosed throws below.
                while ((writeBytesTotal >= writeBytesMaximum)
                        && !this.outFinished && !finished && errorCode == null
                ) {
                    waitForIo() // Wait until we receive a WINDOW_UPDATE for this stream.
                }
            } finally {
                writeTimeout.throwIfReached()
            }

            checkNotClosed()
            // Never more than the window allows: with a maximum of 65535, 60000 already written
            // and 10000 buffered, this sends 5535.
            toWrite = minOf(writeBytesMaximum - writeBytesTotal, sendBuffer.size)
            writeBytesTotal += toWrite
            // END_STREAM is set only if this write empties the buffer.
            outFinished = outFinishedOnLastFrame && toWrite == sendBuffer.size

        }

        // The connection write happens outside the stream lock, under its own timeout window.
        writeTimeout.enter()
        try {
            this@Http2Stream.connection.writeData(
                id,
                outFinished,
                sendBuffer,
                toWrite)
        } finally {
            writeTimeout.throwIfReached()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        if (assertionsEnabled && Thread.holdsLock(this@Http2Stream)) {
            fail(Thread.currentThread().name, " MUST NOT hold lock on ", this@Http2Stream)
            return
        }
        synchronized(this@Http2Stream) {
            checkNotClosed()
        }
        while (sendBuffer.size > 0) {
            // Flushes the connection after every emitted chunk.
            emitFrame(false)
            connection.flush()
        }
    }

    @Throws(IOException::class)
    override fun close() {
        if (assertionsEnabled && Thread.holdsLock(this@Http2Stream)) {
            fail(Thread.currentThread().name, " MUST NOT hold lock on ", this@Http2Stream)
            return
        }
        val cancel: Boolean
        synchronized(this@Http2Stream) {
            if (finished) return
            // True unless the stream was reset. It is passed to writeHeaders and gates the empty
            // final data frame.
            cancel = errorCode == null
        }

        var anyBytesEmitted = false
        if (!outFinished) {
            anyBytesEmitted = sendBuffer.size > 0L

            val trailers = this.trailers
            // All data goes out without END_STREAM, and the trailers then end the stream.
            if (trailers != null) {
                while (sendBuffer.size > 0) {
                    emitFrame(false)
                }
                this@Http2Stream.connection.writeHeaders(
                    id,
                    cancel,
                    toHeaderList(trailers)
                )
            } else if (anyBytesEmitted) {
                while (sendBuffer.size > 0) {
                    emitFrame(true)
                }

            } else if (cancel) {
                // With nothing buffered, an empty data frame carries END_STREAM.
                this@Http2Stream.connection.writeData(
                    id,
                    true, null, 0L
                )
            }
        }

        synchronized(this@Http2Stream) {
            // Set before flushing, so that a repeated close returns early.
            finished = true
        }

        connection.flush()

        cancelIfIncomplete()
    }

    override val target: Timeout
        get() {
            return this@Http2Stream.writeTimeout
        }
  }

  /**
   * Closes this stream when a read or write on it times out.
   */
  inner class StreamTimeout : AsyncTimeout() {
    override fun timedOut()
    {
        // A timeout resets the stream with CANCEL and notifies the connection.
        closeLater(ErrorCode.CANCEL)
        connection.onStreamTimedOut()
    }

    override fun newTimeoutException(cause: IOException?): IOException {
      val ioe = SocketTimeoutException("timeout")
      if (cause != null)
      {
        ioe.initCause(cause)
      }
      return ioe
    }

    @Throws(IOException::class)
    fun throwIfReached() {
      // exit() reports whether the deadline passed while inside enter().
      if (exit()) throw this.newTimeoutException(null) // A timeout was reached.
    }
  }

  val readTimeout: StreamTimeout = StreamTimeout()

  val writeTimeout: StreamTimeout = StreamTimeout()

  fun readTimeout(): Timeout = readTimeout

  fun writeTimeout(): Timeout = writeTimeout

  companion object {
       /**
        * Matches the HTTP/2 default maximum frame payload size of 16384 bytes.
        */
       const val EMIT_BUFFER_SIZE = 16384
  }
}
