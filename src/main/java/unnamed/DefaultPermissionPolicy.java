/*
 * A SupportChecker whose checks go through a PermissionManager built from the app context when the
 * policy is constructed. verifier builds a PermissionFragment2 only when isAvailable passes for
 * the type, and returns null otherwise. hasEnrolled accepts only status 0, isSupported accepts 0
 * or 11, and isInitialized hands the policy to SecuritySettings.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import core.kit.CoreApp;

public final class DefaultPermissionPolicy implements SupportChecker {
    public final PermissionManager permissionManager;
    public DefaultPermissionPolicy(){
        PermissionManager response = PermissionManager.create(CoreApp.Companion.getContext());
        permissionManager = response;
    }

    @Override
    public Listener verifier(FragmentActivity target, BiometricParams params, int type) {
        boolean availability = isAvailable(type);
        if(availability == false){
            return null;
        } else {
            return new PermissionFragment2(target, params, type);
        }
    }

    @Override
    public boolean isInitialized(){
        boolean pref = SecuritySettings.openSecuritySettings(this);
        return pref;
    }

    @Override
    public boolean isAvailable(int type) {
        return SupportChecker.super.isAvailable(type);
    }

    @Override
    public boolean hasEnrolled(int type) {
        boolean status = permissionManager.check(type) == 0;
        return status;
    }

    @Override
    public boolean isSupported(int type) {
        int status = permissionManager.check(type);
        boolean result;
        if (status == 11) {
            result = true;
        } else {
            result = status == 0;
        }
        return result;
    }

}
