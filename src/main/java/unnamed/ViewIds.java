package unnamed;

import core.writer.R;

public final class ViewIds {
   public static int optionCheckBox = R.id.optionCheckBox;
   public static int optionRadioButton = R.id.optionRadioButton;
   public static int optionText = R.id.optionText;
   /**
    * Mutable static view id; the number is opaque and used as-is.
    */
   public static int primaryId = 2131362136;
}
