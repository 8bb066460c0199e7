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
   public static int resIdStateLayout = R.id.resIdStateLayout;
   public static int resIdTextCountView = R.id.resIdTextCountView;
   public static int resIdCharacterCountView = R.id.resIdCharacterCountView;
   public static int resIdBookCountTxtView = R.id.resIdBookCountTxtView;
   public static int resIdFileCountTxtView = R.id.resIdFileCountTxtView;
}
