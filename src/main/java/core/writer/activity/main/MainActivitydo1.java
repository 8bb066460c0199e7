package core.writer.activity.main;

import QuariVik.DLyyds;
import QuariVik.hidden.Hidden0;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.widget.CheckBox;

public class MainActivitydo1 {
    static {
        // Registers this class's natives under index 3, then runs its hook; the nested listeners
        // use indices 0, 1 and 2.
        DLyyds.registerNativesForClass(3, MainActivitydo1.class);
        Hidden0.special_clinit_3_80(MainActivitydo1.class);
    }

    private static CheckBox save_mt_dlg;
    // Base64-decoded twice
    String MT = new String(Base64.decode(new String(Base64.decode(new String(new char[] {'T','D','J','s','e','V','l','X','N','H','Y','='}).getBytes(), Base64.DEFAULT)).getBytes(), Base64.DEFAULT));

    public static native void a(Context context);

    /**
     * Going by their signatures, these are a native getter and setter for the static save_mt_dlg
     * field.
     */
    static native CheckBox access$L1000000();

    static native void access$S1000000(CheckBox checkBox);

    public static native boolean b(String password);

    public static native void c(String fileName);
    public static native void d(String fileName);

    public static native String e(Context context);

    /**
     * Inner class, so each instance keeps its enclosing MainActivitydo1, which _access$0 returns,
     * along with the Context passed in.
     */
    public class PositiveClickListener implements DialogInterface.OnClickListener {
        Context context;

        static {
            DLyyds.registerNativesForClass(0, PositiveClickListener.class);
            Hidden0.special_clinit_0_30(PositiveClickListener.class);
        }

        PositiveClickListener(Context context) {
            this.context = context;
        }

        static native MainActivitydo1 _access$0(PositiveClickListener listener);

        @Override
        public native void onClick(DialogInterface dialog, int which);
    }

    /**
     * Same shape as PositiveClickListener, registered under index 1.
     */
    public class NegativeClickListener implements DialogInterface.OnClickListener {
        Context context;

        static {
            DLyyds.registerNativesForClass(1, NegativeClickListener.class);
            Hidden0.special_clinit_1_30(NegativeClickListener.class);
        }

        NegativeClickListener(Context context) {
            this.context = context;
        }

        static native MainActivitydo1 _access$0(NegativeClickListener listener);

        @Override
        public native void onClick(DialogInterface dialog, int which);
    }

    /**
     * Same shape again, registered under index 2.
     */
    public class NeutralClickListener implements DialogInterface.OnClickListener {
        Context context;

        static {
            DLyyds.registerNativesForClass(2, NeutralClickListener.class);
            Hidden0.special_clinit_2_30(NeutralClickListener.class);
        }

        NeutralClickListener(Context context) {
            this.context = context;
        }

        static native MainActivitydo1 _access$0(NeutralClickListener listener);

        @Override
        public native void onClick(DialogInterface dialog, int which);
    }
}
