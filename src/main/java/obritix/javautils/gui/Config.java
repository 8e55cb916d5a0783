/*
 * Reads the javautils_config resource bundle once, when the interface is first initialized, and
 * exposes its entries as constants: directory paths and icon file names grouped by area, plus one
 * integer margin. All of these are fetched during that single initialization, so a missing key, or
 * image.button.margin text that Integer.parseInt rejects, makes initialization fail and none of
 * them can be read. GUIResources pairs each directory with its icon names to build the actual
 * icons.
 */
package obritix.javautils.gui;

import java.util.ResourceBundle;

/**
 * Configuracoes de arquivos de imagens
 */
public interface Config
{
	/**
	 * Base name for ResourceBundle.getBundle, which looks for it on the classpath and lets a
	 * locale-specific variant of the default locale take precedence over the base file.
	 */
	public static final String CONFIG_BASE_NAME = "javautils_config";

	/**
	 * Interface fields initialize in textual order, so this bundle must stay declared above every
	 * constant that reads from it; if no bundle is found, getBundle throws
	 * MissingResourceException.
	 */
	public static final ResourceBundle props = ResourceBundle
			.getBundle(CONFIG_BASE_NAME);

	/**
	 * Diretorios
	 */

	public static final String IMAGES_DIRECTORY = props.getString("images.dir");

	/**
	 * Directory constants hold only the folder part; GUIResources passes each one with a file name
	 * to GUIUtils.createIcon.
	 */
	public static final String BUTTON_DIRECTORY = props.getString("button.dir");

	public static final String LABEL_DIRECTORY = props.getString("label.dir");

	public static final String STATUS_DIRECTORY = props.getString("status.dir");

        public static final String TABLE_DIRECTORY = props.getString("table.dir");

	/**
	 * Icones dos botoes
	 */
        public static final String BUTTON_CLEAR_ICON_NAME = props.getString("button.clear.icon.name");
        /**
         * Keys are matched exactly and case-sensitively; getString throws MissingResourceException
         * for an absent key, failing the whole interface, not just this constant.
         */
        public static final String BUTTON_MAIL_ICON_NAME = props.getString("button.mail.icon.name");
	public static final String BUTTON_HELP_ICON_NAME = props.getString("button.help.icon.name");
	public static final String BUTTON_MONITOR_ICON_NAME = props.getString("button.monitor.icon.name");
	public static final String BUTTON_FILE_CHOOSER_ICON_NAME = props.getString("button.filechooser.icon.name");
	public static final String BUTTON_PREVIEW_ICON_NAME = props.getString("button.preview.icon.name");
	public static final String BUTTON_DETAIL_ICON_NAME = props.getString("button.detail.icon.name");
	public static final String BUTTON_ARROW_RIGHT_ICON_NAME = props.getString("button.arrowright.icon.name");
	public static final String BUTTON_ARROW_DOWN_ICON_NAME = props.getString("button.arrowdown.icon.name");
        public static final String BUTTON_ARROW_LEFT_ICON_NAME = props.getString("button.arrowleft.icon.name");
        public static final String BUTTON_ARROW_UP_ICON_NAME = props.getString("button.arrowup.icon.name");

	/**
	 * Icones do label
	 */
        public static final String LABEL_WARNING_LARGE_ICON_NAME = props.getString("label.warning.large.icon");
        /**
         * Like the warning key just above, this key ends in .icon without the .name suffix used by
         * the error keys, so the properties file must use these exact spellings.
         */
        public static final String LABEL_QUESTION_LARGE_ICON_NAME = props.getString("label.question.large.icon");
	public static final String LABEL_ERROR_LARGE_ICON_NAME = props.getString("label.error.large.icon.name");
	public static final String LABEL_ERROR_ICON_NAME = props.getString("label.error.icon.name");

	/**
	 * Icones do status
	 */
	public static final String STATUS_INFO_ICON_NAME = props.getString("status.info.icon.name");
	public static final String STATUS_ERROR_ICON_NAME = props.getString("status.error.icon.name");
    public static final String STATUS_WARNING_ICON_NAME = props.getString("status.warning.icon.name");

    /**
     * Margem dos botoes em volta da imagem
     */
    public static final int IMAGE_BUTTON_MARGIN = Integer.parseInt(props.getString("image.button.margin"));

    /**
     * Wizard icones
     */
    public static final String WIZARD_DIRECTORY = props.getString("wizard.dir");

    /**
     * Wizard icon names are resolved against WIZARD_DIRECTORY, not the button directory.
     */
    public static final String FORWARD_ICON_NAME = props.getString("forward.icon.name");

    public static final String BACK_ICON_NAME = props.getString("back.icon.name");

    /**
     * Selector panel icones
     */
    public static final String SELECTOR_DIRECTORY = props.getString("selector.dir");

    /**
     * Key segments such as addAll and removeAll are camel-cased, and the properties file must
     * match that casing.
     */
    public static final String SELECTOR_ADDALL_ICON_NAME = props.getString("selector.addAll.icon.name");

    public static final String SELECTOR_ADD_ICON_NAME = props.getString("selector.add.icon.name");

    public static final String SELECTOR_REMOVEALL_ICON_NAME = props.getString("selector.removeAll.icon.name");

    public static final String SELECTOR_REMOVE_ICON_NAME = props.getString("selector.remove.icon.name");

    public static final String SELECTOR_RESTORE_ICON_NAME = props.getString("selector.restore.icon.name");

    /**
     * Data Icons
     */
    public static final String BUTTON_CALENDAR_ICON_NAME = props.getString("button.calendar.icon.name");

    /**
     * These names are grouped under Data Icons here, but GUIResources loads them from
     * BUTTON_DIRECTORY.
     */
    public static final String BUTTON_EXPAND_ICON_NAME = props.getString("button.expand.icon.name");

    public static final String BUTTON_COLLAPSE_ICON_NAME = props.getString("button.collapse.icon.name");

    public static final String BUTTON_EXPAND_ALL_ICON_NAME = props.getString("button.expandAll.icon.name");

    public static final String BUTTON_COLLAPSE_ALL_ICON_NAME = props.getString("button.collapseAll.icon.name");

}
