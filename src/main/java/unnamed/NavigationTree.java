/*
 * Builds a fixed tree of named navigation nodes when the class is loaded and exposes each node
 * through a static field and a getter. Every node is made by createNode, which wraps the id string
 * in a PersistentIntSetting and records it in the shared nodes list in creation order. After
 * loading, the list holds 33 nodes, the root first; later createNode calls append more. Nodes are
 * linked with addChild to nodes created earlier, and addChild returns a node, so links can be
 * chained. Two nodes are linked to two others each, so the structure is not a strict single-parent
 * tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavigationTree {
    /**
     * Created before the static block, which calls createNode on it.
     */
    public static final NavigationTree INSTANCE = new NavigationTree();

    /**
     * Must stay declared above the static block: static initializers run in source order, and
     * createNode adds to this list during that block.
     */
    public static final List<TreeNode> nodes = new ArrayList<>();
    /**
     * Typed as PersistentIntSetting because it holds createNode's result directly, without an
     * addChild call.
     */
    public static final PersistentIntSetting root;

    public static final TreeNode mainNav;
    public static final TreeNode mainNavBackup;
    public static final TreeNode mainNavSetting;
    public static final TreeNode mainBook;
    public static final TreeNode mainFolder;
    public static final TreeNode mainNote;
    public static final TreeNode mainCount;
    public static final TreeNode editNav;
    public static final TreeNode editMenu;
    public static final TreeNode editMenuSetting;
    public static final TreeNode settingTheme;
    public static final TreeNode settingEditor;
    public static final TreeNode settingNote;
    public static final TreeNode settingOther;
    public static final TreeNode settingNewUpdate;
    public static final TreeNode eyeProtection;
    public static final TreeNode editorTheme;
    public static final TreeNode appTheme;
    public static final TreeNode editorTopLayout;
    public static final TreeNode editorCompose;
    public static final TreeNode widgetNoteBoard;
    public static final TreeNode widgetTodo;
    public static final TreeNode backupCloud;
    public static final TreeNode backupDevice;
    public static final TreeNode backupInternal;
    public static final TreeNode backupDocument;
    public static final TreeNode backupGoogleDrive;
    public static final TreeNode backupOneDrive;
    public static final TreeNode backupEmail;
    public static final TreeNode backupWebdav;
    public static final TreeNode backupSamba;
    public static final TreeNode backupDropbox;

    static {
        // The root is created first so every top-level node can link to it.
        root = INSTANCE.createNode("ROOT");
        // A node's link target must already exist, so each link target is created earlier in this
        // block.
        mainNav = INSTANCE.createNode("MAIN_NAV").addChild(root);
        mainNavBackup = INSTANCE.createNode("MAIN_NAV_BACKUP").addChild(mainNav);
        mainNavSetting = INSTANCE.createNode("MAIN_NAV_SETTING").addChild(mainNav);
        mainBook = INSTANCE.createNode("MAIN_BOOK").addChild(root);
        mainFolder = INSTANCE.createNode("MAIN_FOLDER").addChild(root);
        mainNote = INSTANCE.createNode("MAIN_NOTE").addChild(root);
        mainCount = INSTANCE.createNode("MAIN_COUNT").addChild(root);
        editNav = INSTANCE.createNode("EDIT_NAV").addChild(root);
        editMenu = INSTANCE.createNode("EDIT_MENU").addChild(root);
        // Example chain: EDIT_MENU_SETTING links to EDIT_MENU, which links to ROOT.
        editMenuSetting = INSTANCE.createNode("EDIT_MENU_SETTING").addChild(editMenu);
        settingTheme = INSTANCE.createNode("SETTING_THEME")
                .addChild(mainNavSetting);
        settingEditor = INSTANCE.createNode("SETTING_EDITOR")
                .addChild(mainNavSetting);
        settingNote = INSTANCE.createNode("SETTING_NOTE").addChild(mainNavSetting);
        settingOther = INSTANCE.createNode("SETTING_OTHER").addChild(mainNavSetting);
        // SETTING_NEW_UPDATE sits three levels under MAIN_NAV: MAIN_NAV_SETTING, then
        // SETTING_OTHER, then this node.
        settingNewUpdate = INSTANCE.createNode("SETTING_NEW_UPDATE")
                .addChild(settingOther);
        eyeProtection = INSTANCE.createNode("EYE_PROTECTION").addChild(editMenu);
        editorTheme = INSTANCE.createNode("EDITOR_THEME").addChild(editMenu);
        appTheme = INSTANCE.createNode("APP_THEME").addChild(settingTheme);
        // Chained addChild calls give this node two links, one under the editor settings and one
        // under the edit menu.
        editorTopLayout = INSTANCE.createNode("EDITOR_TOP_LAYOUT")
                .addChild(settingEditor).addChild(editMenu);
        // Also linked twice, to SETTING_EDITOR and EDIT_MENU_SETTING.
        editorCompose = INSTANCE.createNode("EDITOR_COMPOSE").addChild(settingEditor)
                .addChild(editMenuSetting);
        widgetNoteBoard = INSTANCE.createNode("WIDGET_NOTE_BOARD").addChild(settingNote);
        widgetTodo = INSTANCE.createNode("WIDGET_TODO").addChild(settingNote);
        // BACKUP_CLOUD and BACKUP_DEVICE split MAIN_NAV_BACKUP into the remote and local backup
        // groups below.
        backupCloud = INSTANCE.createNode("BACKUP_CLOUD")
                .addChild(mainNavBackup);
        backupDevice = INSTANCE.createNode("BACKUP_DEVICE")
                .addChild(mainNavBackup);
        backupInternal = INSTANCE.createNode("BACKUP_INTERNAL")
                .addChild(backupDevice);
        backupDocument = INSTANCE.createNode("BACKUP_DOCUMENT")
                .addChild(backupDevice);
        // Example path: BACKUP_GOOGLE_DRIVE, BACKUP_CLOUD, MAIN_NAV_BACKUP, MAIN_NAV, ROOT.
        backupGoogleDrive = INSTANCE.createNode("BACKUP_GOOGLE_DRIVE")
                .addChild(backupCloud);
        backupOneDrive = INSTANCE.createNode("BACKUP_ONE_DRIVE").addChild(backupCloud);
        backupEmail = INSTANCE.createNode("BACKUP_EMAIL").addChild(backupCloud);
        backupWebdav = INSTANCE.createNode("BACKUP_WEBDAV").addChild(backupCloud);
        backupSamba = INSTANCE.createNode("BACKUP_SAMBA").addChild(backupCloud);
        backupDropbox = INSTANCE.createNode("BACKUP_DROPBOX").addChild(backupCloud);
    }

    /**
     * The getters return the nodes built in the static block and add no logic.
     */
    public final TreeNode getAppTheme() {
        return appTheme;
    }

    public final TreeNode getBackupCloud() {
        return backupCloud;
    }

    public final TreeNode getBackupDevice() {
        return backupDevice;
    }

    public final TreeNode getBackupDocument() {
        return backupDocument;
    }

    public final TreeNode getBackupDropbox() {
        return backupDropbox;
    }

    public final TreeNode getBackupEmail() {
        return backupEmail;
    }

    public final TreeNode getBackupInternal() {
        return backupInternal;
    }

    public final TreeNode getBackupOneDrive() {
        return backupOneDrive;
    }

    public final TreeNode getBackupSamba() {
        return backupSamba;
    }

    public final TreeNode getBackupWebdav() {
        return backupWebdav;
    }

    public final TreeNode getEditMenu() {
        return editMenu;
    }

    public final TreeNode getBackupGoogleDrive() {
        return backupGoogleDrive;
    }

    public final TreeNode getMainNavBackup() {
        return mainNavBackup;
    }

    public final TreeNode getMainNavSetting() {
        return mainNavSetting;
    }

    public final TreeNode getEditMenuSetting() {
        return editMenuSetting;
    }

    public final TreeNode getEditNav() {
        return editNav;
    }

    public final TreeNode getEditorCompose() {
        return editorCompose;
    }

    public final TreeNode getWidgetTodo() {
        return widgetTodo;
    }

    public final TreeNode getEyeProtection() {
        return eyeProtection;
    }

    public final TreeNode getMainBook() {
        return mainBook;
    }

    public final TreeNode getMainFolder() {
        return mainFolder;
    }

    public final TreeNode getMainNav() {
        return mainNav;
    }

    public final TreeNode getMainNote() {
        return mainNote;
    }

    public final TreeNode getMainCount() {
        return mainCount;
    }

    public final TreeNode getSettingEditor() {
        return settingEditor;
    }

    public final TreeNode getSettingNote() {
        return settingNote;
    }

    public final TreeNode getSettingNewUpdate() {
        return settingNewUpdate;
    }

    public final TreeNode getSettingOther() {
        return settingOther;
    }

    public final TreeNode getSettingTheme() {
        return settingTheme;
    }

    public final TreeNode getWidgetNoteBoard() {
        return widgetNoteBoard;
    }

    public final TreeNode getEditorTheme() {
        return editorTheme;
    }

    public final TreeNode getEditorTopLayout() {
        return editorTopLayout;
    }

    /**
     * Not idempotent: calling it twice with the same id adds two separate nodes to the list.
     */
    public final PersistentIntSetting createNode(String id) {
        PersistentIntSetting node = new PersistentIntSetting(id);
        nodes.add(node);
        return node;
    }


}
