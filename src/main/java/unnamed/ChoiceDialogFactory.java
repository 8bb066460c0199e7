/*
 * Turns a DialogBuilder's settings into an AlertDialog and wraps it in a DialogHolder.
 * createDialog first picks the theme. It then copies the title, message, icon, view and cancelable
 * flag, with a resource id taking precedence over a direct value. Next it adds list items through
 * the three apply methods, where a selection mode of null, 1 or 2 picks a plain, single-choice or
 * multi-choice list. All buttons share one ClickListenerSet, and a button style queues a color
 * tweak that runs once the dialog exists. createConfig hands back the public callback field, which
 * this class never sets itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Builds AlertDialog-based dialogs from a DialogBuilder.
 */
public class ChoiceDialogFactory extends DialogFactory2 {
    /**
     * Shared companion instance; it carries no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Returned as is by createConfig; stays null unless a caller assigns it.
     */
    public DialogStateHolder callback;

    /**
     * A null result makes createDialog use the activity's default dialog theme.
     */
    public Integer getTheme(DialogBuilder m) {
        m.getClass();
        return m.getThemeRes();
    }

    /**
     * Acts only when no selection mode is set. A mode other than null, 1 or 2 matches none of the
     * three apply methods, so no items are added.
     */
    public final void applyItems(AlertDialog.Builder builder, DialogBuilder m, CharSequence[] charSequenceArray) {

        //if there is no select mode, all items can be added at once
        if(m.getSelectionMode() == null)
            builder.setItems(charSequenceArray,m.getOptionsCallback());
    }

    /**
     * A null or negative stored index becomes -1, meaning nothing is preselected. For example, -5
     * gives -1 and 2 gives 2.
     */
    public final void applySingleChoice(AlertDialog.Builder builder, DialogBuilder m, CharSequence[] items) {
        Integer mode = m.getSelectionMode();
        if (mode != null && mode == 1) {
            Integer checked = m.getSingleChecked();
            int checkedIndex = -1;
            if (checked != null) {
                if (checked < 0) {
                    checked = null;
                }
                if (checked != null) {
                    checkedIndex = checked;
                }
            }
            builder.setSingleChoiceItems(items, checkedIndex, m.getSingleSelectionCallback());
        }
    }

    /**
     * A null or empty map passes a null checked array, so every item starts unchecked. Otherwise
     * the array has exactly items.length entries, and keys at or past that length are ignored.
     */
    public final void applyMultiChoice(AlertDialog.Builder builder, DialogBuilder m, CharSequence[] items) {
        Integer mode = m.getSelectionMode();
        if (mode != null && mode == 2) {
            SortedIntArrayMap<Boolean> checkedMap = m.getMultiChecked();
            boolean[] checked = null;
            if (checkedMap != null && !checkedMap.isEmpty()) {
                int length = items.length;
                checked = new boolean[length];

                // the i-th item takes the state stored under key i
                for (int i = 0; i < length; ++i) {
                    // A missing key or a null value counts as unchecked.
                    Boolean value = checkedMap.get(i);
                    checked[i] = value != null ? value.booleanValue() : false;
                }
            }
            builder.setMultiChoiceItems(items, checked, m.getMultiSelectionCallback());
        }
    }

    @Override
    public DialogStateHolder createConfig() {
        return callback;
    }

    @Override
    public DialogHolder createDialog(DialogBuilder m, FragmentActivity activity) {
        // These are ARGB color ints. -65536 is 0xFFFF0000, opaque red, used for ALERT. -7829368 is
        // 0xFF888888, gray, used for UNACTIVATED.
        int color = -65536;

        int color2 = -7829368;
        // Fails fast with NullPointerException on a null builder or activity.
        m.getClass();
        activity.getClass();

        AlertDialog.Builder dialogBuilder;
        Integer paramInt = getTheme(m);
        if (paramInt != null) {
            dialogBuilder = new AlertDialog.Builder(activity, paramInt.intValue());
        } else {
            dialogBuilder = new AlertDialog.Builder(activity);
        }

            // A title resource wins over title text. Null or empty text leaves the dialog without
            // a title. Message, icon and view follow the same precedence.
            Integer titleRes = m.getTitleRes();
            CharSequence text = m.getTitle();
            if (titleRes != null) {
                dialogBuilder.setTitle(titleRes);
            } else if (text != null && text.length() != 0) {
                dialogBuilder.setTitle(text);
            }

            Integer titleResId = m.getMessageRes();
            text = m.getMessage();
            if (titleResId != null) {
                dialogBuilder.setMessage(titleResId);
            } else if (text != null && text.length() != 0) {
                dialogBuilder.setMessage(text);
            }

            titleResId = m.getIconRes();
            Drawable icon = m.getIcon();
            if (titleResId != null) {
                dialogBuilder.setIcon(titleResId);
            } else if (icon != null) {
                dialogBuilder.setIcon(icon);
            }

            titleResId = m.getViewRes();
            View view = m.getView();
            if (titleResId != null) {
                dialogBuilder.setView(titleResId);
            } else if (view != null) {
                dialogBuilder.setView(view);
            }

            // When null, the AlertDialog keeps its default cancelable behaviour.
            Boolean cancelable = m.getCancelable();
            if (cancelable != null) {
                dialogBuilder.setCancelable(cancelable);
            }


        CharSequence[] charSequenceArray;
        Collection options;
        options = m.getOptions(activity);
        // A null or empty collection adds no list. toArray into a CharSequence array throws
        // ArrayStoreException if any element is not a CharSequence.
        if (options != null && !options.isEmpty()) {
            CharSequence[] emptyArray = new CharSequence[0];
            Object[] array = options.toArray(emptyArray);

            charSequenceArray = (CharSequence[]) array;
            // Calling all three is harmless because their selection-mode checks exclude each
            // other, so at most one of them sets items.
            this.applyItems(dialogBuilder, m, charSequenceArray);
            this.applySingleChoice(dialogBuilder, m, charSequenceArray);
            this.applyMultiChoice(dialogBuilder, m, charSequenceArray);
        }

        // A single ClickListenerSet is the click listener for every button. Its keys -1, -2 and -3
        // equal BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
        ClickListenerSet sparseIntArray = new ClickListenerSet();
        Integer resId = m.getPositiveButtonRes();
        text = m.getPositiveButton();
        // A resource id wins over text. With no id and empty text, the button is omitted, along
        // with its listener and tweak.
        if (resId != null) {
            ButtonStyle j = m.getPositiveButtonStyle();
            sparseIntArray.setListener(-1, m.getPositiveCallback());
            Integer c = null;

            // The null check is needed because a switch on a null enum throws
            // NullPointerException. Styles other than ALERT and UNACTIVATED leave c null, so no
            // tweak is added.
            if (j != null) {
                switch (j) {
                    case UNACTIVATED:
                        c = color2;
                        break;
                    case ALERT:
                        c = color;
                        break;
                }
            }
            if (c != null) {
                int color3 = c.intValue();
                // The tweak is only queued here; it takes effect when applyTweaks runs on the
                // created dialog below.
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_POSITIVE, color3));
            }

            dialogBuilder.setPositiveButton(resId, sparseIntArray);
        } else if (text != null && text.length() != 0) {
            ButtonStyle j = m.getPositiveButtonStyle();

            sparseIntArray.setListener(-1, m.getPositiveCallback());
            Integer c = null;

            if (j != null) {
                switch (j) {
                    case ALERT:
                        c = color;
                        break;

                    case UNACTIVATED:
                        c = color2;
                        break;
                }
            }
            if (c != null) {
                int color3 = c.intValue();
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_POSITIVE, color3));
            }
            dialogBuilder.setPositiveButton(text, sparseIntArray);
        }

        // The negative button repeats the positive branch's rules, using key -2 and
        // BUTTON_NEGATIVE.
        resId = m.getNegativeButtonRes();
        text = m.getNegativeButton();
        if (resId != null) {
            ButtonStyle j = m.getNegativeButtonStyle();
            sparseIntArray.setListener(-2, m.getNegativeCallback());
            Integer c = null;

             if (j != null) {
                switch (j) {
                    case ALERT:
                        c = color;
                        break;
                    case UNACTIVATED:
                        c = color2;
                        break;
                }
            }
             if (c != null) {
                int color3 = c.intValue();
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_NEGATIVE, color3));
            }

            dialogBuilder.setNegativeButton(resId, sparseIntArray);
        } else if (text != null && text.length() != 0) {
            ButtonStyle j = m.getNegativeButtonStyle();
            sparseIntArray.setListener(-2, m.getNegativeCallback());

            Integer c = null;

            if (j != null) {
                switch (j) {
                    case ALERT:
                        c = color;
                        break;
                    case UNACTIVATED:
                        c = color2;
                        break;
                }
            }

            if (c != null) {
                int color3 = c.intValue();
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_NEGATIVE, color3));
            }
            dialogBuilder.setNegativeButton(text, sparseIntArray);

        }

        // The neutral button follows the same rules, using key -3 and BUTTON_NEUTRAL.
        resId = m.getNeutralButtonRes();

        text = m.getNeutralButton();
        if (resId != null) {
            ButtonStyle j = m.getNeutralButtonStyle();
            sparseIntArray.setListener(-3, m.getNeutralCallback());
            Integer c = null;

            if (j != null) {
                switch (j) {
                    case ALERT:
                        c = color;
                        break;
                    case UNACTIVATED:
                        c = color2;
                        break;
                }
            }

             if (c != null) {
                int color3 = c.intValue();
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_NEUTRAL, color3));
            }

            dialogBuilder.setNeutralButton(resId, sparseIntArray);

        } else if (text != null && text.length() != 0) {
            ButtonStyle j = m.getNeutralButtonStyle();
            sparseIntArray.setListener(-3, m.getNeutralCallback());

            Integer c = null;

            if (j != null) {
                switch (j) {
                    case ALERT:
                        c = color;
                        break;
                    case UNACTIVATED:
                        c = color2;
                        break;
                }
            }

            if (c != null) {
                int color3 = c.intValue();
                m.appendWrapperTweak(new ButtonColorTweak(DialogInterface.BUTTON_NEUTRAL, color3));
            }
            dialogBuilder.setNeutralButton(text, sparseIntArray);
        }

        AlertDialog dialog = dialogBuilder.create();
        dialog.getClass();
        // Tweaks need the built dialog, so every button color tweak must be queued before this
        // call.
        m.applyTweaks(dialog);
        // When null, the dialog's default touch-outside behaviour stays.
        Boolean cancelOnTouchOutside = m.getCancelOnTouchOutside();
        if (cancelOnTouchOutside != null) {
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside.booleanValue());
        }

        // A single MultiDialogListener instance gets show, dismiss and cancel events. The same
        // instance goes into the holder.
        MultiDialogListener l = new MultiDialogListener();
        dialog.setOnShowListener(l);
        dialog.setOnDismissListener(l);
        dialog.setOnCancelListener(l);


        DialogTextUpdater updater = new DialogTextUpdater(dialog);

        // The holder keeps the dialog, its text updater, the shared button listeners and the
        // lifecycle listener.
        return new DialogHolder(dialog, updater, sparseIntArray, l);
    }


    public static final class Companion {
        /**
         * This overload ignores the marker and delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

    }
}
