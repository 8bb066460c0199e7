/*
 * Signs the user in to Google and builds Drive clients for a DriveFolderCreator. listFolders
 * starts the Google sign-in screen with request code 1001, and handleIntent turns the returned
 * intent into a GoogleSignInAccount. signInWithAccount then checks that the account granted the
 * scope of the chosen space, builds a Drive client and hands it to createFolder. createRequest
 * rebuilds a DriveSession from stored FolderAuthSettings and the last signed-in account. The
 * sign-in client, HTTP transport and repository are created lazily once and shared by every Drive
 * that buildDrive makes.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.Drive;

import core.kit.CoreApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class GoogleDriveSignIn implements DriveFolderCreator {

    public final LazyValue signInClient = LazyFactory.lazy(() -> buildSignInClient());
    /**
     * Transport and repository are initialised lazily without synchronization.
     */
    public final LazyValue transport = LazyFactory.lazy(LazyThreadSafetyMode.NONE, GoogleDriveSignIn::createTransport);
    public final LazyValue repository = LazyFactory.lazy(LazyThreadSafetyMode.NONE, GoogleDriveSignIn::createRepository);

    public static DriveTransport createTransport() {
        return new DriveTransport();
    }

    public static void reportFailure(LaunchCallback<Object> callback,Exception e) {
        callback.onLaunchFailure("failure",e);
    }

    /**
     * Picks the space from the folder id, checks the granted scopes, builds the Drive client and
     * hands over to createFolder. Each failure goes to the callback with a reason code and stops.
     */
    public static Unit signInWithAccount(String folderId, LaunchCallback<Object> callback,GoogleDriveSignIn creator, DriveLoginFragment fragment, GoogleSignInAccount givenAccount) {
        final DriveSpace space;

        // Without a folder id only the app data space is used
        if(folderId == null || folderId.length() == 0) {
            space = DriveSpace.AppData.INSTANCE;
        }else {
            space = DriveSpace.Files.INSTANCE;
        }

        // Scope URIs are collected into a set, skipping null scopes.
        final Set<String> accountScopes = new LinkedHashSet<>();
        for(final Scope scope : givenAccount.getGrantedScopes()) {
            if(scope != null) {
                accountScopes.add(scope.getScopeUri());
            }
        }

        // The space's scope must be among the granted ones; for example, an empty folder id
        // selects AppData, so the AppData scope must have been granted, otherwise "no_scope" is
        // reported.
        if(!accountScopes.contains(space.getScope())) {
            // Mask 2 leaves the error argument at its default, so only the reason code is passed.
            LaunchCallback.onLaunchFailure$default(callback,"no_scope",null,2,null);
            return Unit.INSTANCE;
        }

        // buildDrive returns null when the account has no Android Account behind it.
        Drive drive = creator.buildDrive(givenAccount);
        if(drive == null) {
            LaunchCallback.onLaunchFailure$default(callback,"no_drive",null,2,null);
            return Unit.INSTANCE;
        }
        creator.createFolder(fragment,drive,space,folderId,givenAccount.getEmail(),callback);

        return Unit.INSTANCE;
    }

    public static DriveRepository createRepository() {
        return DriveRepository.create();
    }

    private DriveTransport getTransport() {
        return (DriveTransport)transport.getValue();
    }

    private DriveRepository getRepository() {
        return (DriveRepository)repository.getValue();
    }

    public final GoogleSignInClient getSignInClient() {
        return (GoogleSignInClient)signInClient.getValue();
    }

    @Override
    public void listFolders(DriveLoginFragment fragment, LaunchCallback<Unit> callback) {

        // Without a live activity, no sign-in screen can be started, so the call fails with
        // "no_activity".
        final FragmentActivity activity = fragment.getActivity();
        if(activity == null || activity.isFinishing()) {
            LaunchCallback.onLaunchFailure$default(callback,"no_activity",null,2,null);
            return;
        }
        // Success is reported as soon as the activity is usable, before the sign-in screen is
        // started.
        callback.onSuccess(Unit.INSTANCE);

        final Intent signInIntent = getSignInClient().getSignInIntent();
        // 1001 is the request code of the sign-in result
        activity.startActivityForResult(signInIntent,1001);
    }

    public final GoogleSignInClient buildSignInClient() {
        // Both Drive scopes are requested together with e-mail and profile, so one sign-in can
        // serve either space.
        final GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestProfile().requestScopes(
                        new Scope("https://www.googleapis.com/auth/drive.appdata"),new Scope("https://www.googleapis.com/auth/drive.file"))
                .build();

        // The client is bound to the application context, not the calling activity.
        return GoogleSignIn.getClient(CoreApp.Companion.getContext(),signInOptions);
    }


    @Override
    public Session3 createRequest(FolderAuthSettings credentials) {
        // Works without any UI, relying on the account from an earlier sign-in; with none,
        // buildDrive yields null and so does this method.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(CoreApp.Companion.getContext());
        final Drive drive = buildDrive(account);
        if(drive == null) {
            return null;
        }


        String folderId = credentials.getFolderId2();
        String folderName = credentials.getFolderName2();
        String email = credentials.getEmail2();

        // Only a stored non-empty folder id produces a session; its space is derived from the id
        // by the resolver.
        if(folderId != null && folderId.length() != 0) {
            final DriveSpace space = DriveSpace.resolver.resolve(folderId);
            String accountEmail = account != null ? account.getEmail() : null;
            // Fall back to the stored e-mail when the account has none
            if( accountEmail == null || accountEmail.length() == 0) {
                accountEmail = email;
            }


            return new DriveSession(drive,space,folderId,folderName,accountEmail);
        }

        // A missing folder id gives null even though a Drive client was built.
        return null;
    }

    @Override
    public DriveSession buildFolderRequest(Drive drive,DriveSpace space,String folderId,String folderName,String email) {
        return new DriveSession(drive,space,folderId,folderName,email);
    }
    /**
     * Returns null unless the account and its Android Account are both present.
     */
    public final Drive buildDrive(GoogleSignInAccount account) {
        final Account nativeAccount = account != null ? account.getAccount() : null;
        if(account == null || nativeAccount == null) {
            return null;
        }
        final Iterable<Scope> grantedScopes = account.getGrantedScopes();
        final Collection<String> accountScopes = new ArrayList<String>(CollectionUtils.sizeOrDefault(grantedScopes, 10));
        for(final Scope scope : grantedScopes) {
            accountScopes.add(scope.getScopeUri());
        }

        // The token provider is limited to the scopes the account actually granted and is tied to
        // that Android Account.
        final GoogleTokenProvider tokenProvider = GoogleTokenProvider.forScopes(CoreApp.Companion.getContext(), accountScopes);
        tokenProvider.setAccount(nativeAccount);

        // Every Drive client built here shares the same lazily created transport and repository.
        return new Drive.Builder(getTransport(), getRepository(),tokenProvider)
                .setApplicationName(AppInfoUtils.getAppLabel(CoreApp.Companion.getContext()))
                .build();
    }


    @Override
    public void clearCache() {
        // Signing out clears the signed-in Google account, so the next sign-in does not reuse it.
        GoogleSignInClient client = getSignInClient();
        client.signOut();

    }

    @Override
    public void createFolder(DriveLoginFragment fragment, Drive drive, DriveSpace space, String folderId, String email,LaunchCallback<Object> callback) {
        DriveFolderCreator.super.createFolder(fragment, drive, space, folderId, email, callback);
    }

    @Override
    public void findOrCreateFolder(DriveLoginFragment fragment, Drive drive, DriveSpace space, String folderId, String email, LaunchCallback<Object> callback) {
        DriveFolderCreator.super.findOrCreateFolder(fragment, drive, space, folderId, email, callback);
    }

    @Override
    public void onComplete(FolderAuthSettings credentials, Session3 session3) {
        DriveFolderCreator.super.onComplete(credentials, session3);
    }

    @Override
    public void handleIntent(DriveLoginFragment hostFile, Intent intent, String folderId, LaunchCallback<Object> callback) {
        // Success is routed through invokeCallback into signInWithAccount. Failure reports
        // "failure" together with the exception.
        final Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(intent);

        final UnaryFunction<GoogleSignInAccount,Unit> onSuccess = givenAccount -> {

            return signInWithAccount(folderId,callback,this,hostFile,givenAccount);
        };
        signInTask.addOnSuccessListener(given -> invokeCallback(onSuccess, given)).addOnFailureListener(given -> reportFailure(callback,given));
    }


    /**
     * Runs the untyped function with the signed-in account.
     */
    public static void invokeCallback(UnaryFunction onSuccess, Object givenAccount) {
        onSuccess.invoke(givenAccount);
    }


}
