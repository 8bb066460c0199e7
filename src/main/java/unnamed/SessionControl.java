package unnamed;

/**
 * Drives one transfer session: writing requests, reading responses, pausing, resuming, cancelling
 * and reporting state.
 */
public interface SessionControl
{
    Response2.Builder seek( boolean flag );

    ChunkedOutput open( ApiRequestBuilder request, long length );

    ByteSource2 read( Response2 value );

    long size( Response2 response );

    void write( ApiRequestBuilder request );

    void pause();

    void resume();

    void cancel();

    SessionState getState();
}
