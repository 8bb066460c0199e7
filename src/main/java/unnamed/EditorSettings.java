/*
 * Holds the editor's persisted settings in one shared instance whose static preference delegates
 * each map a key and a default to one stored value. Accessors pass their delegate the matching
 * entry of PROPERTIES. Static fields initialize in textual order: PROPERTIES, then INSTANCE, then
 * the delegates, each built with INSTANCE as owner. Beyond plain accessors, the class derives
 * values from stored ones: the reading charset, a flag resolved from system defaults, padding
 * clamped to screen metrics, font style bits, and the editor theme picked from a book theme or one
 * of three resolvers. Per-book theme options go through MMKV under SETTING_KEY_PREFIX plus the
 * book key, and two lazily built LiveData holders publish the count display mode and the scroller
 * style.
 */
package unnamed;

import kotlin.text.StringsKt;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.charset.Charset;
import androidx.core.math.MathUtils;
import java.util.List;
import androidx.lifecycle.LiveData;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

/**
 * Every delegate below is bound to INSTANCE, and each accessor passes this, so all reads and
 * writes go through the one instance. get(), called here without being defined, supplies the
 * Preferences store that the per-book theme methods use. BooleanTeller provides the int-to-boolean
 * conversion behind isUseSoftLayer.
 */
public final class EditorSettings extends NamedWorker implements BooleanTeller {

    /**
     * The order of this array is fixed. Each accessor passes the entry at its own position, for
     * example getFontSize uses 18 and getHomeUrl uses 65. Inserting or removing an entry shifts
     * every later index, so each affected accessor would hand its delegate another property's
     * reference. When a property is added, its getter and setter must both use its new index.
     */
    public static final KProperty[] PROPERTIES = {new PropertyReference1Impl(EditorSettings.class, "editorMode",
            "getEditorMode()Lcore/writer/config/edit/EditorMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "showNonRegularModeTip", "getShowNonRegularModeTip()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "lastEditedFile", "getLastEditedFile()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "charsetMode", "getCharsetMode()Lcore/writer/config/edit/CharsetMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "charsetSpecified", "getCharsetSpecified()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "keepScreenOn", "getKeepScreenOn()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "fullReplaceScrollBlock", "getFullReplaceScrollBlock()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "useSoftLayer", "getUseSoftLayer()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "disableTextClassifier", "getDisableTextClassifier()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "wordCounterMode", "getWordCounterMode()Lcore/writer/config/edit/WordCounterMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "countDisplayMode",
            "getCountDisplayMode()Lcore/writer/config/edit/count/CountDisplayMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "wordCounterEnabled", "getWordCounterEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "openOptMode", "getOpenOptMode()Lcore/writer/config/edit/OpenOptMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "composeNewLineMode", "getComposeNewLineMode()Lcore/writer/config/edit/NewLineMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "composePaddingMode", "getComposePaddingMode()Lcore/writer/config/edit/PaddingMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "composeSkipMarkdownLine", "getComposeSkipMarkdownLine()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "composeAutoConvert", "getComposeAutoConvert()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "wordCounterEffectMode",
            "getWordCounterEffectMode()Lcore/writer/config/edit/count/CounterEffectMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "fontSize", "getFontSize()F", 0), new PropertyReference1Impl(EditorSettings.class, "fontType", "getFontType()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "fontDesc", "getFontDesc()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "fontPath", "getFontPath()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "fontBoldEnabled", "getFontBoldEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "fontItalicEnabled", "getFontItalicEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "lineSpaceExtra", "getLineSpaceExtra()F", 0),
            new PropertyReference1Impl(EditorSettings.class, "lineSpaceMultiplier", "getLineSpaceMultiplier()F", 0),
            new PropertyReference1Impl(EditorSettings.class, "lineBreakStrategy", "getLineBreakStrategy()Lcore/writer/config/edit/TextLineBreakMode;",
            0), new PropertyReference1Impl(EditorSettings.class, "alignmentMode", "getAlignmentMode()Lcore/writer/config/edit/TextAlignmentMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "landscapeAlignmentMode",
            "getLandscapeAlignmentMode()Lcore/writer/config/edit/TextAlignmentMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "leftPadding", "getLeftPadding()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "rightPadding", "getRightPadding()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "landscapeLeftPadding", "getLandscapeLeftPadding()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "landscapeRightPadding", "getLandscapeRightPadding()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "editorTextHistoryColors", "getEditorTextHistoryColors()Ljava/util/List;", 0),
            new PropertyReference1Impl(EditorSettings.class, "editorCursorHistoryColors", "getEditorCursorHistoryColors()Ljava/util/List;", 0),
            new PropertyReference1Impl(EditorSettings.class, "editorBgHistoryColors", "getEditorBgHistoryColors()Ljava/util/List;", 0),
            new PropertyReference1Impl(EditorSettings.class, "fixedEditorThemeOption",
            "getFixedEditorThemeOption()Lcore/writer/config/edit/theme/EditorThemeOption;", 0),
            new PropertyReference1Impl(EditorSettings.class, "dayEditorThemeOption",
            "getDayEditorThemeOption()Lcore/writer/config/edit/theme/EditorThemeOption;", 0),
            new PropertyReference1Impl(EditorSettings.class, "nightEditorThemeOption",
            "getNightEditorThemeOption()Lcore/writer/config/edit/theme/EditorThemeOption;", 0),
            new PropertyReference1Impl(EditorSettings.class, "themeFollowApp", "getThemeFollowApp()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "bookThemeEnabled", "getBookThemeEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "bottomBarSizeMode", "getBottomBarSizeMode()Lcore/writer/config/edit/BottomBarSizeMode;",
            0), new PropertyReference1Impl(EditorSettings.class, "scrollHideTopBarEnabled", "getScrollHideTopBarEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "scrollHideKeyboardEnabled", "getScrollHideKeyboardEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "keyboardBottomMargin", "getKeyboardBottomMargin()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "keyboardBottomMarginLandscape", "getKeyboardBottomMarginLandscape()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "keyboardUsePopStrategy", "getKeyboardUsePopStrategy()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "scrollerStyleMode", "getScrollerStyleMode()Lcore/writer/config/edit/ScrollerStyleMode;",
            0),
            new PropertyReference1Impl(EditorSettings.class, "explorerBookmarks",
            "getExplorerBookmarks()Lcore/writer/activity/editor/explorer/web/BookmarkList;", 0),
            new PropertyReference1Impl(EditorSettings.class, "showPreviewOnStart", "getShowPreviewOnStart()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "toolLayout", "getToolLayout()Lcore/writer/activity/editor/bottom/layout/ToolLayout;", 0),
            new PropertyReference1Impl(EditorSettings.class, "topLayout", "getTopLayout()Lcore/writer/activity/editor/top/layout/TopLayout;", 0),
            new PropertyReference1Impl(EditorSettings.class, "readOnlyWhenStarts", "getReadOnlyWhenStarts()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "speechLanguageTag", "getSpeechLanguageTag()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "speechRate", "getSpeechRate()F", 0),
            new PropertyReference1Impl(EditorSettings.class, "speechPitch", "getSpeechPitch()F", 0),
            new PropertyReference1Impl(EditorSettings.class, "markdownSyntaxRendererEnabled", "getMarkdownSyntaxRendererEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "markdownImageRendererEnabled", "getMarkdownImageRendererEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "markdownRenderingDelayMode",
            "getMarkdownRenderingDelayMode()Lcore/writer/config/edit/MarkdownRenderingDelayMode;", 0),
            new PropertyReference1Impl(EditorSettings.class, "imgCompressor", "getImgCompressor()Lcore/writer/util/img/ImageCompressor;", 0),
            new PropertyReference1Impl(EditorSettings.class, "imgCompressionQuality", "getImgCompressionQuality()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "filterEnabled", "getFilterEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "options", "getOptions()I", 0),
            new PropertyReference1Impl(EditorSettings.class, "enabled", "getEnabled()Z", 0),
            new PropertyReference1Impl(EditorSettings.class, "replacement", "getReplacement()Ljava/lang/String;", 0),
            new PropertyReference1Impl(EditorSettings.class, "homeUrl", "getHomeUrl()Ljava/lang/String;", 0)};

    /**
     * Declared before every delegate because static fields initialize in textual order: a delegate
     * declared above this line would receive null as its owner. The constructor reads no delegate,
     * so building INSTANCE before the delegates exist touches nothing unassigned.
     */
    public static final EditorSettings INSTANCE = new EditorSettings();

    /**
     * Each delegate is built from the owner, a storage key and a default that is returned while
     * nothing is stored. editorMode defaults to STABLE. The enum delegates also take the enum
     * class and a trailing false, which is handled inside EnumPreference2.
     */
    public static final EnumPreference2<EditorMode> editorMode
            = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), EditorMode.class, EditorMode.STABLE, false);

    /**
     * Defaults to true, so isShowNonRegularModeTip returns true until false has been stored.
     */
    public static final BooleanPreference showNonRegularModeTip = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    // 上一个打开的文件
    public static final StringPreference lastEditedFile = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    /**
     * SYS_DEF by default. Only the SPECIFIED mode makes getCharsetName and getDefaultCharset look
     * at charsetSpecified.
     */
    public static final EnumPreference2<CharsetMode> charsetMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), CharsetMode.class, CharsetMode.SYS_DEF, false);

    // 打开文件指定的字符集
    public static final StringPreference charsetSpecified = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    // 是否开启唤醒锁
    public static final BooleanPreference keepScreenOn = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    /**
     * The default of -1 lies outside the 0/1 pair, so the first call to isWordCounterModeValid
     * resolves this flag from SystemDefaults and stores the result.
     */
    public static final IntPreference fullReplaceScrollBlock = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    /**
     * Starts at -1. setUseSoftLayerFlag stores only 0 or 1, so -1 stays in place until the first
     * flag write or a direct setUseSoftLayer call.
     */
    public static final IntPreference useSoftLayer = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    public static final BooleanPreference disableTextClassifier = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    /**
     * ALL by default. setWordCounterMode rejects null through getClass before storing.
     */
    public static final EnumPreference2<WordCounterMode> wordCounterMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), WordCounterMode.class, WordCounterMode.ALL, false);

    /**
     * NOT_SIGN_CHAR by default. isTextLayoutDefault pushes the current value of this setting into
     * countDisplayModeLive.
     */
    public static final EnumPreference2<CountDisplayMode> countDisplayMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), CountDisplayMode.class, CountDisplayMode.NOT_SIGN_CHAR, false);

    // 编辑器统计模式【开关】
    public static final BooleanPreference wordCounterEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    /**
     * HEAD by default. Like the other enum setters that call getClass, setOpenOptMode throws on
     * null before writing.
     */
    public static final EnumPreference2<OpenOptMode> openOptMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), OpenOptMode.class, OpenOptMode.HEAD, false);

    /**
     * composeNewLineMode (default ONE) and composePaddingMode (default EMPTY) are the two values
     * describeModes joins, with the new-line code first.
     */
    public static final EnumPreference2<NewLineMode> composeNewLineMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), NewLineMode.class, NewLineMode.ONE, false);

    public static final EnumPreference2<PaddingMode> composePaddingMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), PaddingMode.class, PaddingMode.EMPTY, false);

    /**
     * Both compose flags default to true, so they are on until false is stored.
     */
    public static final BooleanPreference composeSkipMarkdownLine = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    public static final BooleanPreference composeAutoConvert = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    /**
     * Created on the first getCountDisplayModeLive call, not at class load.
     * LazyThreadSafetyMode.NONE skips Kotlin's locking, so concurrent first calls may each build a
     * holder, and callers could observe different ones. The holder starts with no value until
     * isTextLayoutDefault emits one.
     */
    public static final kotlin.Lazy countDisplayModeLive = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, EditorSettings::createEmptyLiveData);

    /**
     * DISABLED by default. The setter rejects null.
     */
    public static final EnumPreference2<CounterEffectMode> wordCounterEffectMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), CounterEffectMode.class, CounterEffectMode.DISABLED, false);

    // 字体尺寸
    public static final FloatPreference fontSize = new FloatPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 16.0F);

    // 字体类型
    public static final IntPreference fontType = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

    // 字体 设置描述
    public static final StringPreference fontDesc = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    // 字体 设置路径
    public static final StringPreference fontPath = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    // 字体是否粗体
    public static final BooleanPreference fontBoldEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    // 字体是否斜体
    public static final BooleanPreference fontItalicEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    // 字体 行间距
    public static final FloatPreference lineSpaceExtra = new FloatPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0.0F);

    // 行间距倍率
    public static final FloatPreference lineSpaceMultiplier = new FloatPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 1.0F);

    // 字体换行模式
    public static final EnumPreference2<TextLineBreakMode> lineBreakStrategy = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), TextLineBreakMode.class, TextLineBreakMode.SIMPLE, false);

    // 文字排版模式
    public static final EnumPreference2<TextAlignmentMode> alignmentMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), TextAlignmentMode.class, TextAlignmentMode.AUTO, false);

    // 横屏文字排版模式
    public static final EnumPreference2<TextAlignmentMode> landscapeAlignmentMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), TextAlignmentMode.class, TextAlignmentMode.AUTO, false);

    // 左边距(px)
    public static final IntPreference leftPadding = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    // 右边距(px)
    public static final IntPreference rightPadding = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    // 横屏左边距(px)
    public static final IntPreference landscapeLeftPadding = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    // 横屏右边距(px)
    public static final IntPreference landscapeRightPadding = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), -1);

    /**
     * The three colour history lists default to Kotlin's immutable empty list. Their setters
     * reject a null list through getClass but accept an empty one.
     */
    public static final IntegerListPreference editorTextHistoryColors = new IntegerListPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), CollectionsKt.emptyList());

    public static final IntegerListPreference editorCursorHistoryColors = new IntegerListPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), CollectionsKt.emptyList());

    public static final IntegerListPreference editorBgHistoryColors = new IntegerListPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), CollectionsKt.emptyList());

    /**
     * Unlike the typed preferences, the three theme stores are given no default. applyEditorTarget
     * writes them by ThemeMode, and their getters read them back with a cast from the raw
     * ParcelableStore result.
     */
    public static final ParcelableStore fixedEditorThemeOption
            = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), EditorThemeOption.class);

    /**
     * Day slot at PROPERTIES index 37. applyEditorTarget writes it for ThemeMode.DayTheme.
     */
    public static final ParcelableStore dayEditorThemeOption
            = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}),  EditorThemeOption.class);

    /**
     * Night slot at PROPERTIES index 38. applyEditorTarget writes it for ThemeMode.NightTheme.
     */
    public static final ParcelableStore nightEditorThemeOption
            = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), EditorThemeOption.class);

    /**
     * loadEditorTheme and saveEditorTheme both prepend this to a book key, so a book's theme is
     * read and written under the same combined key. Changing it leaves entries stored under the
     * old prefix unread.
     */
    public static final String SETTING_KEY_PREFIX = StringsKt.decodeToString(new byte[]{});

    /**
     * True by default. When no book theme applies, this sends resolveEditorSettings to the
     * app-following resolvers instead of SessionStateFactory.
     */
    public static final BooleanPreference themeFollowApp = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    // 是否启用书籍主题
    public static final BooleanPreference bookThemeEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    /**
     * SMALL by default. setBottomBarSizeMode rejects null.
     */
    public static final EnumPreference2<BottomBarSizeMode> bottomBarSizeMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), BottomBarSizeMode.class, BottomBarSizeMode.SMALL, false);

    // 上滑隐藏顶部操作栏
    public static final BooleanPreference scrollHideTopBarEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    // 上滑隐藏键盘操作
    public static final BooleanPreference scrollHideKeyboardEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    // 键盘底部偏移
    public static final IntPreference keyboardBottomMargin = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

    // 键盘底部偏移【横屏】
    public static final IntPreference keyboardBottomMarginLandscape = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

    // 键盘使用 POP 弹框展示
    public static final BooleanPreference keyboardUsePopStrategy = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    /**
     * SIMPLE by default. createScrollerStyleLiveData uses the stored value as the seed of
     * scrollerStyleModeLive.
     */
    public static final EnumPreference2<ScrollerStyleMode> scrollerStyleMode= new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ScrollerStyleMode.class, ScrollerStyleMode.SIMPLE, false);

    /**
     * Lazy, so the seed is read on first access rather than during class initialization. At that
     * point INSTANCE and scrollerStyleMode are both assigned, because all static fields are set
     * before any caller can reach getScrollerStyleModeLive.
     */
    public static final kotlin.Lazy scrollerStyleModeLive = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, EditorSettings::createScrollerStyleLiveData);

    /**
     * Stored as a Parcelable of class BookmarkList, with no default given.
     */
    public static final ParcelableStore explorerBookmarks =
            new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}),  BookmarkList.class);

    public static final BooleanPreference showPreviewOnStart = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    /**
     * Registered with LayoutItem as its class, which matches the LayoutItem cast in getToolLayout.
     */
    public static final ParcelableStore toolLayout = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), LayoutItem.class);

    /**
     * Registered with TopLayout as its class, which matches the cast in getTopLayout.
     */
    public static final ParcelableStore topLayout = new ParcelableStore<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), TopLayout.class);

    public static final BooleanPreference readOnlyWhenStarts = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    public static final StringPreference speechLanguageTag = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    /**
     * Speech rate and speech pitch both default to 1.0f.
     */
    public static final FloatPreference speechRate = new FloatPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 1.0f);

    public static final FloatPreference speechPitch = new FloatPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 1.0f);

    /**
     * Markdown syntax rendering defaults to on and image rendering to off. The delay mode defaults
     * to BALANCED, and its setter rejects null.
     */
    public static final BooleanPreference markdownSyntaxRendererEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    public static final BooleanPreference markdownImageRendererEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    public static final EnumPreference2<MarkdownRenderingDelayMode> markdownRenderingDelayMode = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), MarkdownRenderingDelayMode.class, MarkdownRenderingDelayMode.BALANCED, false);

    /**
     * The default comes from ImageCompressor.Companion.create(false), evaluated once during static
     * initialization, after INSTANCE has been assigned.
     */
    public static final EnumPreference2<ImageCompressor> imgCompressor = new EnumPreference2<>(INSTANCE, StringsKt.decodeToString(new byte[]{}), ImageCompressor.class, ImageCompressor.Companion.create(false), false);

    /**
     * Defaults to 80. setImgCompressionQuality stores whatever int it receives, without a range
     * check.
     */
    public static final IntPreference imgCompressionQuality = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 80);

    /**
     * filterEnabled, options, enabled, replacement and homeUrl sit at indices 61 to 65. Their
     * defaults are true, 0, false, null and an empty string.
     */
    public static final BooleanPreference filterEnabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), true);

    public static final IntPreference options = new IntPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), 0);

    public static final BooleanPreference enabled = new BooleanPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), false);

    public static final StringPreference replacement = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), null);

    public static final StringPreference homeUrl = new StringPreference(INSTANCE, StringsKt.decodeToString(new byte[]{}), "");

    /**
     * Passes Edition.EDIT to NamedWorker and reads no delegate. It runs while the static delegates
     * are still unassigned.
     */
    public EditorSettings() {
        super(Edition.EDIT);
    }

    /**
     * Applies a default mask before delegating. When bit value 4 of defaultIndex is set, theme
     * becomes null whatever the caller passed, and the other bits are ignored. Example:
     * defaultIndex 4 or 6 with a non-null theme resolves as if no book theme file had been given,
     * while defaultIndex 3 keeps the file.
     */
    public static EditorThemeOption resolveEditorSettingsWithDefaults(EditorSettings instance, boolean isEditor, boolean isLocal, File theme, int defaultIndex, Object obj) {
        if ((defaultIndex & 4) != 0) {
            theme = null;
        }
        return instance.resolveEditorSettings(isEditor, isLocal, theme);
    }

    /**
     * Initializer for countDisplayModeLive. It builds a holder with no initial value.
     */
    public static LiveDataHolder createEmptyLiveData() {
        return new LiveDataHolder();
    }

    /**
     * Initializer for scrollerStyleModeLive. Reading INSTANCE here works because Lazy defers the
     * call until first access.
     */
    public static LiveDataHolder createScrollerStyleLiveData() {
        return new LiveDataHolder(INSTANCE.getScrollerStyleMode());
    }

    /**
     * Setters taking object values call getClass first, so a null argument throws
     * NullPointerException before anything is stored. Several setters below follow this pattern,
     * though not all of them.
     */
    public final void setEditorMode(EditorMode mode) {
        mode.getClass();
        // Index 0 of PROPERTIES is the editorMode reference. The getter and the setter must use
        // the same index.
        editorMode.setValue(this, PROPERTIES[0], mode);
    }

    public final EditorMode getEditorMode() {
        return editorMode.getValue(this, PROPERTIES[0]);
    }

    public final boolean isShowNonRegularModeTip() {
        return showNonRegularModeTip.getValue(this, PROPERTIES[1]).booleanValue();
    }

    public final void setShowNonRegularModeTip(boolean showTip) {
        showNonRegularModeTip.setValue(this, PROPERTIES[1], showTip);
    }

    public final String getLastEditedFile() {
        return lastEditedFile.getValue(this, PROPERTIES[2]);
    }

    public final void setLastEditedFile(String file) {
        lastEditedFile.setValue(this, PROPERTIES[2], file);
    }

    public final CharsetMode getCharsetMode() {
        return charsetMode.getValue(this, PROPERTIES[3]);
    }

    public final void setCharsetMode(CharsetMode value) {
        value.getClass();
        charsetMode.setValue(this, PROPERTIES[3], value);
    }

    public final String getCharsetSpecified() {
        return charsetSpecified.getValue(this, PROPERTIES[4]);
    }

    public final void setCharsetSpecified(String charset) {
        charsetSpecified.setValue(this, PROPERTIES[4], charset);
    }

    /** The name of the charset the user picked, or null while texts follow the system's charset. */
    public final String getCharsetName() {
        // Example: with mode SPECIFIED and charsetSpecified "UTF-8", the result is "UTF-8". With
        // mode SYS_DEF the result is null even when a name is stored, so a stored name has no
        // effect until the mode is SPECIFIED again.
        return getCharsetMode() == CharsetMode.SPECIFIED ? getCharsetSpecified() : null;
    }

    /** The charset texts are read with: the one the user picked when it is set and known, else the system's. */
    public final Charset getDefaultCharset() {
        // The name is read before the mode check but is used only under SPECIFIED. A SPECIFIED
        // mode with a null name goes straight to the system charset.
        String name = getCharsetSpecified();
        if (getCharsetMode() == CharsetMode.SPECIFIED && name != null) {
            try {
                // Charset.forName throws IllegalCharsetNameException or
                // UnsupportedCharsetException, and both extend IllegalArgumentException. The
                // single catch therefore covers a malformed name and a well-formed name the
                // runtime does not support.
                return Charset.forName(name);
            } catch (IllegalArgumentException unknownName) {
                // an illegal or unsupported name falls back to the system's charset
            }
        }
        // Reached for any mode other than SPECIFIED, for a null name, or for a rejected name.
        // Charset.defaultCharset does not return null, so callers get a usable charset in every
        // case.
        return Charset.defaultCharset();
    }

    public final boolean isKeepScreenOn() {
        return keepScreenOn.getValue(this, PROPERTIES[5]).booleanValue();
    }

    public final void setKeepScreenOn(boolean keepOn) {
        keepScreenOn.setValue(this, PROPERTIES[5], keepOn);
    }

    // 存储值不是 0/1 时按默认值确定并写回
    public final boolean isWordCounterModeValid() {
        // Example: a stored -1 with fullReplaceScrollBlockDefault() true stores 1 and returns
        // true, and every later call reads 1 and skips SystemDefaults. A stored 0 returns false
        // without a write. Any other value, such as 2, is replaced just like -1.
        int i = getFullReplaceScrollBlock();
        if (i != 0 && i != 1) {
            // Writing the resolved value makes the first-run choice sticky. A later change in what
            // SystemDefaults reports does not reach a stored 0 or 1.
            i = SystemDefaults.INSTANCE.fullReplaceScrollBlockDefault() ?  1 :  0;
            setFullReplaceScrollBlock(i);
        }
        return i == 1;
    }

    public final int getFullReplaceScrollBlock() {
        // The delegate hands back a boxed value, which is unboxed through Number. The int and
        // float getters below use the same cast.
        return ((Number) fullReplaceScrollBlock.getValue(this, PROPERTIES[6])).intValue();
    }

    public final void setFullReplaceScrollBlock(int swith) {
        fullReplaceScrollBlock.setValue(this, PROPERTIES[6], swith);
    }

    public final boolean isUseSoftLayer() {
        // Passes the raw stored int, together with false, 1 and null, to
        // BooleanTeller.tellBooleanValueWithDefaults. The conversion itself is defined there.
        return BooleanTeller.tellBooleanValueWithDefaults(this, getUseSoftLayer(), false, 1, (Object) null);
    }

    public final int getUseSoftLayer() {
        return ((Number) useSoftLayer.getValue(this, PROPERTIES[7])).intValue();
    }

    public final void setUseSoftLayer(int useSoftLayer) {
        this.useSoftLayer.setValue(this, PROPERTIES[7], useSoftLayer);
    }

    public final void setUseSoftLayerFlag(boolean useSoftLayer) {
        // Writes 1 for true and 0 for false, which replaces the -1 default from then on.
        setUseSoftLayer(useSoftLayer ?  1 :  0);
    }

    public final void setFullReplaceScrollBlockFlag(boolean enabled) {
        // After this runs, isWordCounterModeValid finds 0 or 1 and no longer consults
        // SystemDefaults.
        setFullReplaceScrollBlock(enabled ?  1 :  0);
    }

    public final boolean isDisableTextClassifier() {
        return disableTextClassifier.getValue(this, PROPERTIES[8]).booleanValue();
    }

    public final void setDisableTextClassifier(boolean disable) {
        disableTextClassifier.setValue(this, PROPERTIES[8], disable);
    }

    public final WordCounterMode getWordCounterMode() {
        return wordCounterMode.getValue(this, PROPERTIES[9]);
    }

    public final void setWordCounterMode(WordCounterMode value) {
        value.getClass();
        wordCounterMode.setValue(this, PROPERTIES[9], value);
    }

    public final CountDisplayMode getCountDisplayMode() {
        return countDisplayMode.getValue(this, PROPERTIES[10]);
    }

    public final void setCountDisplayMode(CountDisplayMode value) {
        value.getClass();
        countDisplayMode.setValue(this, PROPERTIES[10], value);
    }

    public final boolean isWordCounterEnabled() {
        return wordCounterEnabled.getValue(this, PROPERTIES[11]).booleanValue();
    }

    public final void setWordCounterEnabledFlag(boolean enabled) {
        wordCounterEnabled.setValue(this, PROPERTIES[11], enabled);
    }

    public final OpenOptMode getOpenOptMode() {
        return openOptMode.getValue(this, PROPERTIES[12]);
    }

    public final void setOpenOptMode(OpenOptMode mode) {
        mode.getClass();
        openOptMode.setValue(this, PROPERTIES[12], mode);
    }

    public final NewLineMode getComposeNewLineMode() {
        return composeNewLineMode.getValue(this, PROPERTIES[13]);
    }

    public final void setComposeNewLineMode(NewLineMode mode) {
        mode.getClass();
        composeNewLineMode.setValue(this, PROPERTIES[13], mode);
    }

    public final PaddingMode getComposePaddingMode() {
        return composePaddingMode.getValue(this, PROPERTIES[14]);
    }

    public final void setComposePaddingMode(PaddingMode mode) {
        mode.getClass();
        composePaddingMode.setValue(this, PROPERTIES[14], mode);
    }

    public final boolean isComposeSkipMarkdownLine() {
        return composeSkipMarkdownLine.getValue(this, PROPERTIES[15]).booleanValue();
    }

    public final void setComposeSkipMarkdownLine(boolean enabled) {
        composeSkipMarkdownLine.setValue(this, PROPERTIES[15], enabled);
    }

    public final boolean isComposeAutoConvert() {
        return composeAutoConvert.getValue(this, PROPERTIES[16]).booleanValue();
    }

    public final void setComposeAutoConvert(boolean enabled) {
        composeAutoConvert.setValue(this, PROPERTIES[16], enabled);
    }

    public final CounterEffectMode getWordCounterEffectMode() {
        return wordCounterEffectMode.getValue(this, PROPERTIES[17]);
    }

    public final void setWordCounterEffectMode(CounterEffectMode mode) {
        mode.getClass();
        wordCounterEffectMode.setValue(this, PROPERTIES[17], mode);
    }

    public final float getFontSize() {
        return ((Number) fontSize.getValue(this, PROPERTIES[18])).floatValue();
    }

    public final void setFontSize(float size) {
        fontSize.setValue(this, PROPERTIES[18], size);
    }

    public final int getFontType() {
        return ((Number) fontType.getValue(this, PROPERTIES[19])).intValue();
    }

    public final void setFontType(int type) {
        fontType.setValue(this, PROPERTIES[19], type);
    }

    public final String getFontDesc() {
        return fontDesc.getValue(this, PROPERTIES[20]);
    }

    public final void setFontDesc(String desc) {
        fontDesc.setValue(this, PROPERTIES[20], desc);
    }

    public final String getFontPath() {
        return fontPath.getValue(this, PROPERTIES[21]);
    }

    public final void setFontPath(String path) {
        fontPath.setValue(this, PROPERTIES[21], path);
    }

    public final boolean isFontBoldEnabled() {
        return fontBoldEnabled.getValue(this, PROPERTIES[22]).booleanValue();
    }

    public final void setFontBoldEnabled(boolean enabled) {
        fontBoldEnabled.setValue(this, PROPERTIES[22], enabled);
    }

    public final boolean isFontItalicEnabled() {
        return fontItalicEnabled.getValue(this, PROPERTIES[23]).booleanValue();
    }

    public final void setFontItalicEnabled(boolean enabled) {
        fontItalicEnabled.setValue(this, PROPERTIES[23], enabled);
    }

    public final float getLineSpaceExtra() {
        return ((Number) lineSpaceExtra.getValue(this, PROPERTIES[24])).floatValue();
    }

    public final float getLineSpaceMultiplier() {
        return ((Number) lineSpaceMultiplier.getValue(this, PROPERTIES[25])).floatValue();
    }

    public final void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier.setValue(this, PROPERTIES[25], multiplier);
    }

    public final TextLineBreakMode getLineBreakStrategy() {
        return lineBreakStrategy.getValue(this, PROPERTIES[26]);
    }

    public final void setLineBreakStrategy(TextLineBreakMode value) {
        value.getClass();
        lineBreakStrategy.setValue(this, PROPERTIES[26], value);
    }

    public final boolean isTextLayoutDefault() {
        // Sends the current countDisplayMode to countDisplayModeLive through emitIfChanged and
        // returns that call's boolean. The first call also creates the lazy holder. It is the only
        // method in this class that emits into countDisplayModeLive.
        return LiveDataEmitKt.emitIfChanged(getCountDisplayModeLive(), getCountDisplayMode());
    }

    public final TextAlignmentMode getAlignmentMode() {
        // Portrait and landscape alignment both default to AUTO. applyAlignment and
        // resolveAlignmentMode choose between them by orientation.
        return alignmentMode.getValue(this, PROPERTIES[27]);
    }

    public final void setAlignmentMode(TextAlignmentMode value) {
        alignmentMode.setValue(this, PROPERTIES[27], value);
    }

    public final TextAlignmentMode getLandscapeAlignmentMode() {
        return landscapeAlignmentMode.getValue(this, PROPERTIES[28]);
    }

    public final void setLandscapeAlignmentMode(TextAlignmentMode value) {
        landscapeAlignmentMode.setValue(this, PROPERTIES[28], value);
    }

    public final int getLeftPadding() {
        // Returns the raw stored padding, which is -1 until set. computeWidth clamps it before it
        // is used as a width.
        return ((Number) leftPadding.getValue(this, PROPERTIES[29])).intValue();
    }

    public final void setLeftPadding(int padding) {
        leftPadding.setValue(this, PROPERTIES[29], padding);
    }

    public final int getRightPadding() {
        return ((Number) rightPadding.getValue(this, PROPERTIES[30])).intValue();
    }

    public final LayoutItem getToolLayout() {
        // Uses index 50, toolLayout's position in PROPERTIES, even though this getter sits among
        // the padding accessors.
        return (LayoutItem) toolLayout.getValue(this, PROPERTIES[50]);
    }

    public final TopLayout getTopLayout() {
        // Uses index 51, topLayout's position, which is independent of where the method appears in
        // this class.
        return (TopLayout) topLayout.getValue(this, PROPERTIES[51]);
    }

    public final void setRightPadding(int padding) {
        rightPadding.setValue(this, PROPERTIES[30], padding);
    }

    public final int getLandscapeLeftPadding() {
        return ((Number) landscapeLeftPadding.getValue(this, PROPERTIES[31])).intValue();
    }

    public final void setLandscapeLeftPadding(int padding) {
        landscapeLeftPadding.setValue(this, PROPERTIES[31], padding);
    }

    public final int getLandscapeRightPadding() {
        return ((Number) landscapeRightPadding.getValue(this, PROPERTIES[32])).intValue();
    }

    public final void setLandscapeRightPadding(int padding) {
        landscapeRightPadding.setValue(this, PROPERTIES[32], padding);
    }

    public final List<Integer> getEditorTextHistoryColors() {
        // The raw List from the delegate is cast unchecked to List<Integer>. Element types are not
        // verified here, so a wrong element surfaces only when a caller reads it as an Integer.
        return (List) editorTextHistoryColors.getValue(this, PROPERTIES[33]);
    }

    public final void setEditorTextHistoryColors(List<Integer> list) {
        list.getClass();
        editorTextHistoryColors.setValue(this, PROPERTIES[33], list);
    }

    public final List<Integer> getEditorCursorHistoryColors() {
        return (List) editorCursorHistoryColors.getValue(this, PROPERTIES[34]);
    }

    public final void setEditorCursorHistoryColors(List<Integer> list) {
        list.getClass();
        editorCursorHistoryColors.setValue(this, PROPERTIES[34], list);
    }

    public final List<Integer> getEditorBgHistoryColors() {
        return (List) editorBgHistoryColors.getValue(this, PROPERTIES[35]);
    }

    public final void setEditorBgHistoryColors(List<Integer> list) {
        list.getClass();
        editorBgHistoryColors.setValue(this, PROPERTIES[35], list);
    }

    public final EditorThemeOption getFixedEditorThemeOption() {
        // Fixed slot at index 36. applyEditorTarget writes it for ThemeMode.FixedTheme.
        return (EditorThemeOption) fixedEditorThemeOption.getValue(this, PROPERTIES[36]);
    }

    public final void setFixedEditorThemeOption(EditorThemeOption option) {
        fixedEditorThemeOption.setValue(this, PROPERTIES[36], option);
    }

    public final boolean isThemeFollowApp() {
        // Index 39. The three theme option stores occupy 36 to 38 just before it.
        return themeFollowApp.getValue(this, PROPERTIES[39]).booleanValue();
    }

    public final void setThemeFollowApp(boolean value) {
        themeFollowApp.setValue(this, PROPERTIES[39], value);
    }

    public final boolean isBookThemeEnabled() {
        // resolveEditorSettings checks this first. When it is false, the per-book theme is skipped
        // even if a theme file is given.
        return bookThemeEnabled.getValue(this, PROPERTIES[40]).booleanValue();
    }

    public final void setBookThemeEnabled(boolean value) {
        bookThemeEnabled.setValue(this, PROPERTIES[40], value);
    }

    public final BottomBarSizeMode getBottomBarSizeMode() {
        return bottomBarSizeMode.getValue(this, PROPERTIES[41]);
    }

    public final void setBottomBarSizeMode(BottomBarSizeMode value) {
        value.getClass();
        bottomBarSizeMode.setValue(this, PROPERTIES[41], value);
    }

    public final boolean isScrollHideTopBarEnabled() {
        return scrollHideTopBarEnabled.getValue(this, PROPERTIES[42]).booleanValue();
    }

    public final void setScrollHideTopBarEnabled(boolean enabled) {
        scrollHideTopBarEnabled.setValue(this, PROPERTIES[42], enabled);
    }

    public final boolean isScrollHideKeyboardEnabled() {
        return scrollHideKeyboardEnabled.getValue(this, PROPERTIES[43]).booleanValue();
    }

    public final void setScrollHideKeyboardEnabled(boolean enabled) {
        scrollHideKeyboardEnabled.setValue(this, PROPERTIES[43], enabled);
    }

    public final int getKeyboardBottomMarginLandscape() {
        // Index 45. The portrait keyboardBottomMargin at index 44 has no accessor in this class.
        return ((Number) keyboardBottomMarginLandscape.getValue(this, PROPERTIES[45])).intValue();
    }

    public final void setKeyboardBottomMarginLandscape(int value) {
        keyboardBottomMarginLandscape.setValue(this, PROPERTIES[45], value);
    }

    public final boolean getKeyboardUsePopStrategy() {
        return keyboardUsePopStrategy.getValue(this, PROPERTIES[46]).booleanValue();
    }

    public final void setKeyboardUsePopStrategy(boolean value) {
        keyboardUsePopStrategy.setValue(this, PROPERTIES[46], value);
    }

    public final ScrollerStyleMode getScrollerStyleMode() {
        return scrollerStyleMode.getValue(this, PROPERTIES[47]);
    }

    public final void setScrollerStyleMode(ScrollerStyleMode value) {
        value.getClass();
        scrollerStyleMode.setValue(this, PROPERTIES[47], value);
    }

    public final LiveData<ScrollerStyleMode> getScrollerStyleModeLive() {
        // The first call builds the holder through createScrollerStyleLiveData, and later calls
        // return that same holder. The cast narrows the untyped Lazy result.
        return (LiveData) scrollerStyleModeLive.getValue();
    }

    public final BookmarkList getExplorerBookmarks() {
        // Cast from the raw ParcelableStore result. The store was given no default.
        return (BookmarkList) explorerBookmarks.getValue(this, PROPERTIES[48]);
    }

    public final void setExplorerBookmarks(BookmarkList list) {
        explorerBookmarks.setValue(this, PROPERTIES[48], list);
    }

    public final boolean isShowPreviewOnStart() {
        return showPreviewOnStart.getValue(this, PROPERTIES[49]).booleanValue();
    }

    public final void setShowPreviewOnStart(boolean value) {
        showPreviewOnStart.setValue(this, PROPERTIES[49], value);
    }

    public final void setToolLayout(LayoutItem value) {
        toolLayout.setValue(this, PROPERTIES[50], value);
    }

    public final void setTopLayout(TopLayout value) {
        topLayout.setValue(this, PROPERTIES[51], value);
    }

    public final boolean isReadOnlyWhenStarts() {
        return readOnlyWhenStarts.getValue(this, PROPERTIES[52]).booleanValue();
    }

    public final void setReadOnlyWhenStarts(boolean value) {
        readOnlyWhenStarts.setValue(this, PROPERTIES[52], value);
    }

    public final String getSpeechLanguageTag() {
        return speechLanguageTag.getValue(this, PROPERTIES[53]);
    }

    public final void setSpeechLanguageTag(String value) {
        speechLanguageTag.setValue(this, PROPERTIES[53], value);
    }

    public final float getSpeechRate() {
        return ((Number) speechRate.getValue(this, PROPERTIES[54])).floatValue();
    }

    public final void setSpeechRate(float value) {
        speechRate.setValue(this, PROPERTIES[54], value);
    }

    public final float getSpeechPitch() {
        return ((Number) speechPitch.getValue(this, PROPERTIES[55])).floatValue();
    }

    public final void setSpeechPitch(float value) {
        speechPitch.setValue(this, PROPERTIES[55], value);
    }

    public final boolean isMarkdownSyntaxRendererEnabled() {
        return markdownSyntaxRendererEnabled.getValue(this, PROPERTIES[56]).booleanValue();
    }

    public final void setMarkdownSyntaxRendererEnabled(boolean value) {
        markdownSyntaxRendererEnabled.setValue(this, PROPERTIES[56], value);
    }

    public final boolean isMarkdownImageRendererEnabled() {
        return markdownImageRendererEnabled.getValue(this, PROPERTIES[57]).booleanValue();
    }

    public final void setMarkdownImageRendererEnabled(boolean value) {
        markdownImageRendererEnabled.setValue(this, PROPERTIES[57], value);
    }

    public final MarkdownRenderingDelayMode getMarkdownRenderingDelayMode() {
        return markdownRenderingDelayMode.getValue(this, PROPERTIES[58]);
    }

    public final void setMarkdownRenderingDelayMode(MarkdownRenderingDelayMode value) {
        value.getClass();
        markdownRenderingDelayMode.setValue(this, PROPERTIES[58], value);
    }

    public final ImageCompressor getImgCompressor() {
        return imgCompressor.getValue(this, PROPERTIES[59]);
    }

    public final void setImgCompressor(ImageCompressor value) {
        value.getClass();
        imgCompressor.setValue(this, PROPERTIES[59], value);
    }

    public final int getImgCompressionQuality() {
        return ((Number) imgCompressionQuality.getValue(this, PROPERTIES[60])).intValue();
    }

    public final void setImgCompressionQuality(int value) {
        imgCompressionQuality.setValue(this, PROPERTIES[60], value);
    }

    /** Whether the editor filters typed newlines (NewlineInputFilter). */
    public final boolean isFilterEnabled() {
        return filterEnabled.getValue(this, PROPERTIES[61]).booleanValue();
    }

    /** The editor view's extra bottom space (its layout option's setMode). */
    public final int getOptions() {
        return ((Number) options.getValue(this, PROPERTIES[62])).intValue();
    }

    /** Whether a typed newline is replaced by getReplacement(). */
    public final boolean isEnabled() {
        return enabled.getValue(this, PROPERTIES[63]).booleanValue();
    }

    /** What a typed newline becomes while isEnabled(); null keeps the newline. */
    public final String getReplacement() {
        return replacement.getValue(this, PROPERTIES[64]);
    }

    /** The address the explorer's web entry opens; empty opens an empty page. */
    public final String getHomeUrl() {
        return homeUrl.getValue(this, PROPERTIES[65]);
    }

    public final EditorThemeOption getDayEditorThemeOption() {
        return (EditorThemeOption) dayEditorThemeOption.getValue(this, PROPERTIES[37]);
    }

    public final void setDayEditorThemeOption(EditorThemeOption editorThemeOption) {
        dayEditorThemeOption.setValue(this, PROPERTIES[37], editorThemeOption);
    }

    public final EditorThemeOption getNightEditorThemeOption() {
        return (EditorThemeOption) nightEditorThemeOption.getValue(this, PROPERTIES[38]);
    }

    public final void setNightEditorThemeOption(EditorThemeOption editorThemeOption) {
        nightEditorThemeOption.setValue(this, PROPERTIES[38], editorThemeOption);
    }

    public final String describeModes() {
        // The new-line mode's code comes first, then the padding mode's code, with no separator
        // between them. Swapping the two appends changes the resulting string.
        StringBuilder builder = new StringBuilder();
        builder.append(getComposeNewLineMode().getCode());
        builder.append(getComposePaddingMode().getCode());
        return builder.toString();
    }

    @Override
    public boolean tellBooleanValue(int value, boolean defaultValue) {
        // Forwards to BooleanTeller's default implementation unchanged and adds no behaviour of
        // its own.
        return BooleanTeller.super.tellBooleanValue(value, defaultValue);
    }

    /**
     * Picks the editor theme in three tiers. First, for the editor with book themes enabled and a
     * theme file given, it asks OptionalRecordProvider for a handle built from the book that
     * BookLoader finds for that file. A non-null handle wins, and a null one falls through.
     * Second, with themeFollowApp on, isLocal chooses NightModeResolver over SessionProvider4.
     * Otherwise SessionStateFactory decides. Each resolver receives the same isEditor flag.
     */
    public final EditorThemeOption resolveEditorSettings(boolean isEditor, boolean isLocal, File theme) {
        EditorThemeOption editorThemeOption;
        // The assignment inside the condition runs only when the three earlier checks pass,
        // because && short-circuits. BookLoader is therefore not consulted for non-editor calls or
        // for a null file.
        if (isEditor && isBookThemeEnabled() && theme != null && (editorThemeOption = OptionalRecordProvider.Companion.createHandle(true, BookLoader.INSTANCE.getBookByName(theme))) != null) {
            return editorThemeOption;
        }
        if (isThemeFollowApp()) {
            if (isLocal) {
                return NightModeResolver.INSTANCE.resolveScreen(isEditor);
            }
            return SessionProvider4.INSTANCE.resolveScreen(isEditor);
        }
        return SessionStateFactory.INSTANCE.resolveScreen(isEditor);
    }

    /**
     * Returns null unless isEditor is true and themeKey is non-empty. It also returns null when
     * the store behind get() is not an MmkvProvider or yields no MMKV. Otherwise MMKV decodes an
     * EditorThemeOption stored under SETTING_KEY_PREFIX plus the key.
     */
    public final EditorThemeOption loadEditorTheme(boolean isEditor, String themeKey) {
        MMKV mmkv;
        if (isEditor && themeKey != null && themeKey.length() != 0) {
            String themeKey1 = SETTING_KEY_PREFIX + themeKey;
            Preferences preferences = get();
            // A store that is not an MmkvProvider is turned into null here, so the read path
            // depends on MMKV and has no route through the generic Preferences interface.
            if (!(preferences instanceof MmkvProvider)) {
                preferences = null;
            }
            MmkvProvider prefsAccessor = (MmkvProvider) preferences;
            if (prefsAccessor != null) {
                mmkv = prefsAccessor.getMmkv();
            } else {
                mmkv = null;
            }
            if (mmkv != null) {
                // decodeParcelable needs the class in order to rebuild the object. The key read
                // here is the same combined key that saveEditorTheme encodes under.
                return mmkv.decodeParcelable(themeKey1, EditorThemeOption.class);
            }
            return null;
        }
        return null;
    }

    public final void saveEditorTheme(String themeKey, EditorThemeOption option) {
        // A null themeKey throws NullPointerException before the key is built.
        themeKey.getClass();
        String themeKey2 = SETTING_KEY_PREFIX + themeKey;
        // Removal uses the generic Preferences.remove, so it works on any backing store, unlike
        // the write further down.
        if (option == null) {
            get().remove(themeKey2);
            return;
        }
        Preferences preferences = get();
        if (!(preferences instanceof MmkvProvider)) {
            preferences = null;
        }
        MmkvProvider prefsAccessor = (MmkvProvider) preferences;
        MMKV mmkv = prefsAccessor != null ? prefsAccessor.getMmkv() : null;
        // Without MMKV the option is dropped and no error is raised, so a later loadEditorTheme
        // for that key returns null.
        if (mmkv == null) {
            return;
        }
        // Encoded as a Parcelable under the prefixed key, which is the key loadEditorTheme
        // decodes.
        mmkv.encode(themeKey2, option);
    }

    /**
     * Routes a theme option to its storage slot by ThemeMode. The three fixed modes are compared
     * with Intrinsics.areEqual against their singleton instances. A BookSelection goes to
     * saveEditorTheme under its book's key, where a null theme deletes the entry. Example: a
     * BookSelection whose book key is "b1", with theme null, removes SETTING_KEY_PREFIX + "b1".
     */
    public final void applyEditorTarget(ThemeMode themeMode, EditorThemeOption theme) {
        themeMode.getClass();
        if (Intrinsics.areEqual(themeMode, ThemeMode.FixedTheme.instance)) {
            setFixedEditorThemeOption(theme);
        } else if (Intrinsics.areEqual(themeMode, ThemeMode.DayTheme.instance)) {
            setDayEditorThemeOption(theme);
        } else if (Intrinsics.areEqual(themeMode, ThemeMode.NightTheme.instance)) {
            setNightEditorThemeOption(theme);
        } else if (themeMode instanceof ThemeMode.BookSelection) {
            saveEditorTheme(((ThemeMode.BookSelection) themeMode).getBook().getKey(), theme);
        } else {
            // Reached for a ThemeMode that is none of the four handled kinds. A new ThemeMode kind
            // therefore fails here at runtime until it has its own branch.
            throw new NoWhenBranchMatchedException();
        }
    }

    public final LiveData<CountDisplayMode> getCountDisplayModeLive() {
        return (LiveData) countDisplayModeLive.getValue();
    }

    /**
     * useMode true stores the portrait alignment, which resolveAlignmentMode(true) reads back, and
     * false stores the landscape one. A null mode throws before either write.
     */
    public final void applyAlignment(boolean useMode, TextAlignmentMode mode) {
        mode.getClass();
        if (useMode) {
            setAlignmentMode(mode);
        } else {
            setLandscapeAlignmentMode(mode);
        }
    }

    public final TextAlignmentMode resolveAlignmentMode(boolean isPortrait) {
        if (isPortrait) {
            // Reads back what applyAlignment stored: portrait from alignmentMode and landscape
            // from landscapeAlignmentMode.
            return getAlignmentMode();
        }
        return getLandscapeAlignmentMode();
    }

    /**
     * Writes one of four paddings, chosen by orientation and side. computeWidth reads the same
     * four values with the same two flags, so applyKeyboardMargin(true, true, p) followed by
     * computeWidth(true, true) returns p clamped.
     */
    public final void applyKeyboardMargin(boolean isPortrait, boolean isLeft, int padding) {
        if (isPortrait) {
            if (isLeft) {
                setLeftPadding(padding);
            } else {
                setRightPadding(padding);
            }
        } else if (isLeft) {
            setLandscapeLeftPadding(padding);
        } else {
            setLandscapeRightPadding(padding);
        }
    }

    // 边距限制在 16dp 与屏幕宽度的一定比例之间
    public final int computeWidth(boolean isPortrait, boolean isLeft) {
        // Example: density 2.75 on a 1080 px wide portrait screen gives bounds 44 and 378. A
        // stored -1 then returns 44, a stored 200 returns 200, and a stored 500 returns 378.
        if (isPortrait) {
            return MathUtils.clamp(isLeft ? getLeftPadding() : getRightPadding(), computeDisplayDensity(), computeLineWidth(true));
        }
        return MathUtils.clamp(isLeft ? getLandscapeLeftPadding() : getLandscapeRightPadding(), computeDisplayDensity(), computeLineWidth(false));
    }

    public final int computeDisplayDensity() {
        // Converts 16 dp to pixels, rounding by adding 0.5 before the int cast. Density 2.625
        // gives 42.0 plus 0.5, truncated to 42, and density 3.0 gives 48.
        return (int) ((ScreenMetrics.Companion.current().density() * ((float) 16)) + 0.5f);
    }

    public final int computeLineWidth(boolean isPortrait) {
        double d;
        double width = ScreenMetrics.Companion.current().screenWidth();
        // The upper bound is 35 percent of the screen width in portrait and 40 percent in
        // landscape, and the cast truncates. A 1080 px portrait width gives 378, and a 2400 px
        // landscape width gives 960.
        if (isPortrait) {
            d = width * 0.35d;
        } else {
            d = width * 0.4d;
        }
        return (int) d;
    }

    public final int computeFlags() {
        // Bold adds 1 and italic adds 2, so the result ranges from 0 to 3 with each bit set
        // independently. Both enabled gives 3.
        return (isFontBoldEnabled() ?  1 :  0) + (isFontItalicEnabled() ?  2 :  0);
    }
}
