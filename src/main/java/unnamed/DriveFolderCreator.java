/*
 * Turns a Drive folder name into a TaskSettings request and passes it to the component's
 * notifyEvent. With no name, the request targets the app data space directly. With a name,
 * getOrCreateFolder runs a folder fetch in the component's lifecycle scope, and uploadToFolder
 * builds the request from the returned folder's id. Failures are reported as
 * failed_to_obtain_folder. Implementers supply createFolderRequest and the task hooks.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import kotlin.Unit;

/** Obtains a Google Drive folder and sends a request for it.*/
public interface DriveFolderCreator{

	default void startUpload(BaseComponent2 thisRef, Drive driveVol,
			Scope2 driveRoot, String folderName, String parentId){

		// A null or empty name skips the fetch: the app data scope and its space become the root
		// and root folder, and the folder name is null.
		if(folderName == null || folderName.length() == 0){
			final var appData = Scope2.AppDataScope.INSTANCE;
			final TaskSettings request = createFolderRequest(driveVol, appData,
					appData.getSpace(), null, parentId);

			thisRef.notifyEvent(request);
			return;
		}

		// The folder is obtained first, the request follows on success
		getOrCreateFolder(thisRef, driveVol, driveRoot,
				folderName, parentId);
	}

	default void getOrCreateFolder(BaseComponent2 thisRef, Drive drive,
			Scope2 driveRoot, String folderName, String parentId){

		final var driveScope = Scope2.DriveScope.INSTANCE;
		final var fetcher = new DriveFolderFetcher();
		final var params = new DriveFolderFetcher.FolderParams(drive,
				driveScope.getId(), driveScope.getSpace(), folderName);

		var lifecycle = LifecycleScopes.getLifecycleScope(thisRef);

		// The callbacks run after start(), so startUpload returns before any request is sent; the
		// casts expect a File on success and a Throwable on failure.
		TaskLauncher.launchIn(UseCaseTasks.simplify(fetcher, params),
				lifecycle, null, 2, null)
				.onSuccess(folder -> uploadToFolder(folderName, thisRef,
						this, drive, driveRoot, parentId, (File) folder))

				.onFailure(error -> onFolderError(thisRef, (Throwable) error))
				.start();
	}

	TaskSettings createFolderRequest(Drive drive, Scope2 driveRoot,
			@Nullable String rootFolder, @Nullable String folderName,
			@Nullable String nextAction);

	static Unit uploadToFolder(String folderName, BaseComponent2 thisRef,
			DriveFolderCreator thisObj, Drive driveVol, Scope2 driveRoot,
			@Nullable String parentId, File folder){

		final var folderId = folder.getId();
		// A folder with a null or empty id is reported as a failure instead of producing a
		// request.
		if(folderId == null || folderId.length() == 0){
			BaseComponent2.notifyFailureDefault(thisRef,
					"failed_to_obtain_folder", null, 2, null);
			return Unit.INSTANCE;
		}

		final TaskSettings request = thisObj.createFolderRequest(driveVol,
				driveRoot, folderId, folderName, parentId);

		thisRef.notifyEvent(request);
		return Unit.INSTANCE;
	}

	static Unit onFolderError(BaseComponent2 thisRef, Throwable thrown){
		thisRef.notifyFailure("failed_to_obtain_folder", thrown);
		return Unit.INSTANCE;
	}

	default void executeRequest(AccountPrefs accountPrefs,
			TaskSettings request){}

	default void onFailure(@NonNull Throwable thrown, @NonNull Bundle bundle){}
	TaskSettings createTask(AccountPrefs accountPrefs);
	Class<? extends BaseComponent2> getTaskClass();
	void onFinished();
}
