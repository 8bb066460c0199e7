/*
 * Hosts one fragment class, which setFragmentClass must set before onCreate runs. onCreate closes
 * the activity when there is no class, no BaseActivity host, or the host is finishing. Otherwise
 * it applies window flags and attaches top insets to the container. It then reuses a fragment
 * found under the class's canonical name as tag, or builds one by reflection and adds it.
 * setTitleFrom sets the activity title only from a fragment that is an EnumWithNumber with a
 * non-zero number.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.base.arch.activity.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FragmentHostActivity extends BaseLayoutDelegate {

    /**
     * Property metadata passed to container$delegate so the lazy lookup can resolve the container
     * view.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(FragmentHostActivity.class, "container", "getContainer()Landroid/view/ViewGroup;", 0)};

    /**
     * The container is found by ResourceIds11.container the first time getContainer is called.
     */
    public final LazyView container$delegate = ViewBinder2.bindDefault(this, ResourceIds11.container, null, 2, null);
    public Class<? extends Fragment> fragmentClass;
    public final int layoutRes18 = LayoutIds.fragment_host;

    private final ViewGroup getContainer() {
        return (ViewGroup) this.container$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes18;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<? extends Fragment> fragmentClass = this.fragmentClass;
        FragmentActivity hostActivity = this.getActivity();
        BaseActivity activity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
        if (fragmentClass == null || activity == null || activity.isFinishing()) {
            Activity current = this.getActivity();
            if (current != null) {
                current.finish();
            }

        } else {
            ActivityUtils2.applyWindowFlags(activity);
            // The insets helper is attached to the container before the fragment is added.
            InsetsSetup.setupTop().attachTo(getContainer());
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.getClass();
            String canonicalName = fragmentClass.getCanonicalName();
            // Anonymous and local classes have a null canonical name, and an empty name is treated
            // the same way. Both fall back to the tag Unknown_name, which all such classes then
            // share.
            String clsCanonicalName = canonicalName != null && canonicalName.length() != 0 ? canonicalName : null;
            if (clsCanonicalName == null) {
                clsCanonicalName = "Unknown_name";
            }

            // Reuse a fragment restored under the same tag.
            Fragment existing = fm.findFragmentByTag(clsCanonicalName);
            if (existing != null) {
                // A restored fragment is already in the manager, so only the title is taken from
                // it and no transaction runs.
                this.setTitleFrom(existing);
            } else {
                Fragment fragment = ReflectUtils.newInstanceOrNull(fragmentClass);
                if (fragment == null) {
                    // Reflective construction failed, so the host closes rather than showing an
                    // empty container.
                    activity.finish();
                } else {
                    this.setTitleFrom(fragment);
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.getClass();
                    transaction.add(ResourceIds11.fragment_container, fragment, clsCanonicalName);
                    transaction.commit();
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained. A null class throws through getClass().
     */
    public final FragmentHostActivity setFragmentClass(
        Class<? extends Fragment> fragmentClass
    ) {
        fragmentClass.getClass();
        this.fragmentClass = fragmentClass;
        return this;
    }

    public final void setTitleFrom(Fragment fragment) {
        EnumWithNumber numbered = fragment instanceof EnumWithNumber ? (EnumWithNumber) fragment : null;
        Integer number = numbered != null ? numbered.getNumber() : null;
        // A number of 0 counts as no title, so the current title stays unchanged.
        if (number != null && number.intValue() != 0) {
            Activity current = this.getActivity();
            if (current != null) {
                current.setTitle(number.intValue());
            }
        }
    }
}
