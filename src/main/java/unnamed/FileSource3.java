package unnamed;

import androidx.lifecycle.LiveData;

import java.io.File;

/**
 * File-backed source whose state can be polled or observed through stateLiveData.
 */
public interface FileSource3 {
   File getSource();

   void setSource(File file);

   void deleteSource(File file);

   void setListener(TransferProgress listener);

   boolean isLoading();

   boolean isReady();

   boolean isEmpty();

   void refresh();

   LiveData<Boolean> stateLiveData();

   /** Writes the editor's text to the source now. */
   void commit();

   /**
    * Asks for a save for the reason given (auto-save, a save request, the editor pausing or
    * closing); the part tells the editor's TransferListeners how it went.
    */
   void post(TransferProgress reason);

   /** Stops following the source. */
   void release();

   /** Whether the source can be written. */
   boolean isEditable();
}
