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
}
