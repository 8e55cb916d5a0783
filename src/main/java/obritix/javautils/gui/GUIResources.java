/*
 * Builds one shared ImageIcon per icon named in Config by passing a directory and file name to
 * GUIUtils.createIcon. An interface's fields initialize together, so the first read of any
 * constant here loads Config if needed and creates every icon in the list at once, not only the
 * one asked for. The instances are shared by each component that uses them, so changing one
 * changes it everywhere.
 */
package obritix.javautils.gui;

import javax.swing.ImageIcon;

/**
 * Facilitador de utilizacao de imagens
 */
public interface GUIResources
{
    /**
     * Directory and file name come from separate keys, so moving a file means changing the
     * directory key shared by the whole group, not just this name.
     */
    public static final ImageIcon BUTTON_CLEAR_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_CLEAR_ICON_NAME);

    public static final ImageIcon BUTTON_MAIL_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_MAIL_ICON_NAME);

    public static final ImageIcon BUTTON_HELP_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_HELP_ICON_NAME);

    public static final ImageIcon BUTTON_MONITOR_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_MONITOR_ICON_NAME);

    public static final ImageIcon BUTTON_FILE_CHOOSER_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_FILE_CHOOSER_ICON_NAME);

    public static final ImageIcon BUTTON_PREVIEW_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_PREVIEW_ICON_NAME);

    public static final ImageIcon BUTTON_DETAIL_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_DETAIL_ICON_NAME);

    /**
     * The calendar name sits under Data Icons in Config but is resolved here against the button
     * directory.
     */
    public static final ImageIcon BUTTON_CALENDAR_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_CALENDAR_ICON_NAME);

    public static final ImageIcon BUTTON_ARROW_RIGHT_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_ARROW_RIGHT_ICON_NAME);

    public static final ImageIcon BUTTON_ARROW_DOWN_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_ARROW_DOWN_ICON_NAME);

    public static final ImageIcon BUTTON_ARROW_UP_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_ARROW_UP_ICON_NAME);

    public static final ImageIcon BUTTON_ARROW_LEFT_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_ARROW_LEFT_ICON_NAME);

    /**
     * Label icons, including the large warning, question and error ones, are looked up under
     * Config.LABEL_DIRECTORY.
     */
    public static final ImageIcon LABEL_WARNING_LARGE_ICON = GUIUtils.createIcon(Config.LABEL_DIRECTORY, Config.LABEL_WARNING_LARGE_ICON_NAME);
    
    public static final ImageIcon LABEL_QUESTION_LARGE_ICON = GUIUtils.createIcon(Config.LABEL_DIRECTORY, Config.LABEL_QUESTION_LARGE_ICON_NAME);

    public static final ImageIcon LABEL_ERROR_LARGE_ICON = GUIUtils.createIcon(Config.LABEL_DIRECTORY, Config.LABEL_ERROR_LARGE_ICON_NAME);

    public static final ImageIcon LABEL_ERROR_ICON = GUIUtils.createIcon(Config.LABEL_DIRECTORY, Config.LABEL_ERROR_ICON_NAME);

    /**
     * Status icons come from Config.STATUS_DIRECTORY; declaration order here only sets the order
     * in which createIcon runs during initialization.
     */
    public static final ImageIcon STATUS_ERROR_ICON = GUIUtils.createIcon(Config.STATUS_DIRECTORY, Config.STATUS_ERROR_ICON_NAME);

    public static final ImageIcon STATUS_INFO_ICON = GUIUtils.createIcon(Config.STATUS_DIRECTORY, Config.STATUS_INFO_ICON_NAME);

    public static final ImageIcon STATUS_WARNING_ICON = GUIUtils.createIcon(Config.STATUS_DIRECTORY, Config.STATUS_WARNING_ICON_NAME);

    /**
     * Wizard navigation icons use their own directory, read from the wizard.dir key.
     */
    public static final ImageIcon FORWARD_ICON = GUIUtils.createIcon(Config.WIZARD_DIRECTORY, Config.FORWARD_ICON_NAME);

    public static final ImageIcon BACK_ICON = GUIUtils.createIcon(Config.WIZARD_DIRECTORY, Config.BACK_ICON_NAME);

    /**
     * The five selector icons share Config.SELECTOR_DIRECTORY.
     */
    public static final ImageIcon SELECTOR_ADDALL_ICON = GUIUtils.createIcon(Config.SELECTOR_DIRECTORY, Config.SELECTOR_ADDALL_ICON_NAME);

    public static final ImageIcon SELECTOR_ADD_ICON = GUIUtils.createIcon(Config.SELECTOR_DIRECTORY, Config.SELECTOR_ADD_ICON_NAME);

    public static final ImageIcon SELECTOR_REMOVEALL_ICON = GUIUtils.createIcon(Config.SELECTOR_DIRECTORY, Config.SELECTOR_REMOVEALL_ICON_NAME);

    public static final ImageIcon SELECTOR_REMOVE_ICON = GUIUtils.createIcon(Config.SELECTOR_DIRECTORY, Config.SELECTOR_REMOVE_ICON_NAME);

    public static final ImageIcon SELECTOR_RESTORE_ICON = GUIUtils.createIcon(Config.SELECTOR_DIRECTORY, Config.SELECTOR_RESTORE_ICON_NAME);

    /**
     * Expand and collapse icons, like the calendar one, are grouped under Data Icons in Config yet
     * loaded from the button directory.
     */
    public static final ImageIcon BUTTON_EXPAND_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_EXPAND_ICON_NAME);

    public static final ImageIcon BUTTON_COLLAPSE_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_COLLAPSE_ICON_NAME);

    public static final ImageIcon BUTTON_EXPAND_ALL_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_EXPAND_ALL_ICON_NAME);

    /**
     * Last field initialized, so it is created only after every icon declared above it.
     */
    public static final ImageIcon BUTTON_COLLAPSE_ALL_ICON = GUIUtils.createIcon(Config.BUTTON_DIRECTORY, Config.BUTTON_COLLAPSE_ALL_ICON_NAME);
}
