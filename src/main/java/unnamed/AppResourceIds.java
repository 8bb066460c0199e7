/*
 * Holds int ids as mutable public statics. A few named fields copy R.layout ids when the class
 * initializes, and the rest hold fixed decimal literals whose names spell the same value in
 * hexadecimal. No field is final, so none is a compile-time constant and none can serve as a
 * switch case label. Any code may reassign a field, and every later reader then sees the new
 * value.
 */
package unnamed;

import core.writer.R;

// Generated resource ids, each field named after its hexadecimal value.
public final class AppResourceIds {
    /**
     * Read from R.layout during class initialization, so this copy follows whatever id the
     * resource build assigns, unlike the literal fields below.
     */
    public static int layout_recycler = R.layout.layout_recycler;
    /**
     * Copied the same way as the line above; these two are the only R.layout reads before the
     * literals begin.
     */
    public static int selectionItemLayout = R.layout.selection_item;
    /**
     * Worked check of the naming: 0x7f0d0090 is 0x7f000000 (2130706432) plus 0x0d0000 (851968)
     * plus 0x90 (144), which sums to 2131558544. The literal is fixed at compile time, so it keeps
     * this value even if the resource build renumbers ids.
     */
    public static int res7f0d0090 = 2131558544;
    /**
     * 0x00c7 minus 0x0090 is 55, and 2131558599 minus 2131558544 is also 55, so the values keep
     * the same gap as their names.
     */
    public static int res7f0d00c7 = 2131558599;
    /**
     * The suffix 0x0161 is 353, and 2131558400 (0x7f0d0000) plus 353 gives 2131558753.
     */
    public static int res7f0d0161 = 2131558753;
    public static int res7f0d0091 = 2131558545;
    public static int res7f0d00c8 = 2131558600;
    /**
     * 0x0178 is 23 past 0x0161, and the value rises by the same 23, from 2131558753 to 2131558776.
     */
    public static int res7f0d0178 = 2131558776;
    public static int res7f0d0092 = 2131558546;
    public static int res7f0d00cc = 2131558604;
    public static int res7f0d0179 = 2131558777;
    public static int res7f0d0093 = 2131558547;
    public static int res7f0d00cd = 2131558605;
    public static int res7f0d017a = 2131558778;
    public static int res7f0d0094 = 2131558548;
    public static int res7f0d00ce = 2131558606;
    public static int res7f0d017b = 2131558779;
    public static int res7f0d0095 = 2131558549;
    public static int res7f0d00cf = 2131558607;
    public static int res7f0d017c = 2131558780;
    public static int res7f0d0096 = 2131558550;
    public static int res7f0d00d0 = 2131558608;
    public static int res7f0d017d = 2131558781;
    public static int res7f0d0097 = 2131558551;
    public static int res7f0d00d1 = 2131558609;
    public static int res7f0d017e = 2131558782;
    public static int res7f0d0098 = 2131558552;
    public static int res7f0d00d2 = 2131558610;
    public static int res7f0d017f = 2131558783;
    public static int res7f0d0099 = 2131558553;
    public static int res7f0d00d3 = 2131558611;
    /**
     * Declaration order follows no numeric sort, and some suffixes such as 0x00d4 have no field at
     * all, so a field's neighbours say nothing about its value.
     */
    public static int res7f0d009a = 2131558554;
    public static int res7f0d00d5 = 2131558613;
    public static int res7f0d009b = 2131558555;
    public static int res7f0d00d6 = 2131558614;
    public static int res7f0d009c = 2131558556;
    public static int res7f0d00d7 = 2131558615;
    public static int res7f0d009d = 2131558557;
    public static int res7f0d00d8 = 2131558616;
    public static int res7f0d009e = 2131558558;
    public static int res7f0d00da = 2131558618;
    public static int res7f0d009f = 2131558559;
    public static int res7f0d00db = 2131558619;
    public static int res7f0d00a0 = 2131558560;
    public static int res7f0d00de = 2131558622;
    public static int res7f0d00a1 = 2131558561;
    public static int res7f0d00df = 2131558623;
    public static int res7f0d00a2 = 2131558562;
    public static int res7f0d00e0 = 2131558624;
    public static int res7f0d00a3 = 2131558563;
    public static int res7f0d00e1 = 2131558625;
    public static int res7f0d00a4 = 2131558564;
    public static int res7f0d00e3 = 2131558627;
    public static int res7f0d00a5 = 2131558565;
    public static int res7f0d00e4 = 2131558628;
    public static int res7f0d00a6 = 2131558566;
    public static int res7f0d00e5 = 2131558629;
    public static int res7f0d00a7 = 2131558567;
    public static int res7f0d00e6 = 2131558630;
    public static int res7f0d00a8 = 2131558568;
    public static int res7f0d00e7 = 2131558631;
    public static int res7f0d00a9 = 2131558569;
    public static int res7f0d00e8 = 2131558632;
    /**
     * Suffixes below 0x0090 begin here, mixed in among the rising pairs; 0x0053 is 83, giving
     * 2131558483.
     */
    public static int res7f0d0053 = 2131558483;
    public static int res7f0d00aa = 2131558570;
    public static int res7f0d00e9 = 2131558633;
    public static int res7f0d0048 = 2131558472;
    public static int res7f0d0056 = 2131558486;
    public static int res7f0d00ab = 2131558571;
    public static int res7f0d00ea = 2131558634;
    public static int res7f0d0028 = 2131558440;
    public static int res7f0d0059 = 2131558489;
    public static int res7f0d00ac = 2131558572;
    public static int res7f0d00eb = 2131558635;
    public static int res7f0d0021 = 2131558433;
    public static int res7f0d0029 = 2131558441;
    public static int res7f0d002a = 2131558442;
    public static int res7f0d002b = 2131558443;
    public static int res7f0d0049 = 2131558473;
    public static int res7f0d005a = 2131558490;
    public static int res7f0d00ad = 2131558573;
    public static int res7f0d00ee = 2131558638;
    public static int res7f0d003b = 2131558459;
    public static int res7f0d005b = 2131558491;
    public static int res7f0d00ae = 2131558574;
    public static int res7f0d00ef = 2131558639;
    public static int res7f0d0023 = 2131558435;
    public static int res7f0d003f = 2131558463;
    public static int res7f0d005c = 2131558492;
    public static int res7f0d00af = 2131558575;
    public static int res7f0d00f0 = 2131558640;
    public static int res7f0d002c = 2131558444;
    public static int res7f0d0040 = 2131558464;
    /**
     * 0x001c is 28, giving 2131558428, the smallest literal in the class.
     */
    public static int res7f0d001c = 2131558428;
    public static int res7f0d005d = 2131558493;
    public static int res7f0d00b0 = 2131558576;
    public static int res7f0d00f1 = 2131558641;
    public static int res7f0d0024 = 2131558436;
    public static int res7f0d005e = 2131558494;
    public static int res7f0d00b1 = 2131558577;
    public static int res7f0d00f2 = 2131558642;
    public static int res7f0d005f = 2131558495;
    public static int res7f0d00b2 = 2131558578;
    public static int res7f0d00f3 = 2131558643;
    public static int res7f0d0050 = 2131558480;
    public static int res7f0d0031 = 2131558449;
    public static int res7f0d0051 = 2131558481;
    public static int res7f0d004d = 2131558477;
    public static int res7f0d0060 = 2131558496;
    public static int res7f0d00b3 = 2131558579;
    public static int res7f0d00f4 = 2131558644;
    public static int res7f0d0061 = 2131558497;
    public static int res7f0d00b4 = 2131558580;
    public static int res7f0d00f9 = 2131558649;
    public static int res7f0d0062 = 2131558498;
    public static int res7f0d00b5 = 2131558581;
    public static int res7f0d00fa = 2131558650;
    public static int res7f0d0063 = 2131558499;
    public static int res7f0d00b6 = 2131558582;
    public static int res7f0d00fb = 2131558651;
    public static int res7f0d0066 = 2131558502;
    public static int res7f0d00b7 = 2131558583;
    public static int res7f0d00fc = 2131558652;
    public static int res7f0d0033 = 2131558451;
    public static int res7f0d001d = 2131558429;
    public static int res7f0d0067 = 2131558503;
    public static int res7f0d00b8 = 2131558584;
    public static int res7f0d00fd = 2131558653;
    public static int res7f0d0068 = 2131558504;
    public static int res7f0d00b9 = 2131558585;
    public static int res7f0d00fe = 2131558654;
    public static int res7f0d0041 = 2131558465;
    public static int res7f0d0042 = 2131558466;
    public static int res7f0d004e = 2131558478;
    public static int res7f0d0036 = 2131558454;
    public static int res7f0d006b = 2131558507;
    public static int res7f0d00bb = 2131558587;
    /**
     * 0x0105 is 261, so 2131558400 plus 261 gives 2131558661; the third column of suffixes now
     * runs above 0x00ff.
     */
    public static int res7f0d0105 = 2131558661;
    public static int res7f0d006c = 2131558508;
    public static int res7f0d00bc = 2131558588;
    public static int res7f0d010c = 2131558668;
    public static int res7f0d0037 = 2131558455;
    /**
     * 0x0087 is 135, giving 2131558535; from here the low column runs 0x0087 to 0x008e alongside
     * 0x00bd onward.
     */
    public static int res7f0d0087 = 2131558535;
    public static int res7f0d00bd = 2131558589;
    public static int res7f0d0113 = 2131558675;
    public static int res7f0d0038 = 2131558456;
    public static int res7f0d004a = 2131558474;
    public static int res7f0d002e = 2131558446;
    public static int res7f0d0039 = 2131558457;
    public static int res7f0d0052 = 2131558482;
    public static int res7f0d0088 = 2131558536;
    public static int res7f0d00be = 2131558590;
    public static int res7f0d0114 = 2131558676;
    public static int res7f0d0027 = 2131558439;
    public static int res7f0d002f = 2131558447;
    public static int res7f0d003a = 2131558458;
    public static int res7f0d004f = 2131558479;
    public static int res7f0d001f = 2131558431;
    public static int res7f0d0089 = 2131558537;
    public static int res7f0d00bf = 2131558591;
    public static int res7f0d0117 = 2131558679;
    public static int res7f0d008a = 2131558538;
    public static int res7f0d00c0 = 2131558592;
    public static int res7f0d0118 = 2131558680;
    public static int res7f0d004c = 2131558476;
    public static int res7f0d008b = 2131558539;
    public static int res7f0d00c2 = 2131558594;
    public static int res7f0d011a = 2131558682;
    public static int res7f0d0030 = 2131558448;
    public static int res7f0d008c = 2131558540;
    public static int res7f0d00c3 = 2131558595;
    public static int res7f0d011b = 2131558683;
    public static int res7f0d008d = 2131558541;
    public static int res7f0d00c4 = 2131558596;
    public static int res7f0d011d = 2131558685;
    public static int res7f0d008e = 2131558542;
    public static int res7f0d00c6 = 2131558598;
    /**
     * 0x0120 is 288, giving 2131558688. It is the last literal field, and the named fields after
     * it read resource ids again.
     */
    public static int res7f0d0120 = 2131558688;
    /**
     * The fully qualified core.writer.R is the same class that the short R names through the
     * single-type import, so these four lines behave like the R.layout reads around them.
     */
    public static int sideStyleFragmentLayout = core.writer.R.layout.side_style_fragment;
    public static int layout_fragment = core.writer.R.layout.layout_fragment;
    public static int upgradeFrame = core.writer.R.layout.upgrade_frame;
    public static int upgradeProgress = core.writer.R.layout.upgrade_progress;
    public static int widget_new_note = R.layout.widget_new_note;
    public static int linkPanel = R.layout.link_panel;
    public static int activityPurchase = R.layout.activity_purchase;
    public static int layoutTextSettings = R.layout.text_settings;
    public static int audioNotificationLayout = R.layout.audio_notification;
    public static int toolbarLayout = R.layout.explorer_bar;
    public static int fragment_directory = R.layout.fragment_directory;
    public static int productsFragment = R.layout.products_fragment;
    public static int productItem = R.layout.product_item;
    public static int productView = R.layout.product_view;
    public static int headTunerLayout = R.layout.head_tuner;
    public static int webViewLayout = R.layout.explorer_web_page;
    public static int webPageLayout = R.layout.web_page;
    public static int dialogFolderPicker = R.layout.dialog_folder_picker;
    public static int drawerPageLayout = R.layout.drawer_page;
    public static int textItem = R.layout.text_item;
    public static int seekBarDialog = R.layout.seek_bar_dialog;
    /**
     * Like every R.layout copy here, this is set once at class initialization and keeps that value
     * until some code assigns the field.
     */
    public static int file_browser_dialog = R.layout.file_browser_dialog;
}
