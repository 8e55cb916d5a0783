/*
 * Loads a shared set of GIF icons when the class is initialized, each looked up relative to
 * ApplicationImages under resources/images/. Any icon whose file is missing falls back to
 * ICON_NONE. The public overloads let other classes load their own icons relative to their own
 * package, optionally from another directory, with the same fallback.
 */
package csdk.v2.helper.application;

import java.net.URL;

import javax.swing.ImageIcon;

public class ApplicationImages {

    /**
     * Static fields initialize in textual order, so ICON_NONE must stay first for the later
     * fallbacks to see it; if None.gif itself is missing, its fallback reads the still-unset field
     * and ICON_NONE ends up null.
     */
    public final static ImageIcon ICON_NONE = createImageIcon("None");
    public final static ImageIcon ICON_ABOUT_16 = createImageIcon("About16");
    public final static ImageIcon ICON_ADD_16 = createImageIcon("Add16");
    public final static ImageIcon ICON_ANIMATEDENGINES_32 = createImageIcon("Animated32");
    public final static ImageIcon ICON_APPLY_16 = createImageIcon("Apply16");
    public final static ImageIcon ICON_BROWSEFILE_16 = createImageIcon("BrowseFile16");
    public final static ImageIcon ICON_BROWSELOCALFILE_16 = createImageIcon("BrowseLocalFile16");
    public final static ImageIcon ICON_CANCEL_16 = createImageIcon("Cancel16");
    public final static ImageIcon ICON_CHANGECOLOR_16 = createImageIcon("ChangeColor16");
    public final static ImageIcon ICON_CLOSE_16 = createImageIcon("Close16");
    public final static ImageIcon ICON_COPY_16 = createImageIcon("Copy16");
    public final static ImageIcon ICON_CUT_16 = createImageIcon("Cut16");
    public final static ImageIcon ICON_DELETE_16 = createImageIcon("Delete16");
    public final static ImageIcon ICON_DOWN_16 = createImageIcon("Down16");
    public final static ImageIcon ICON_EDIT_16 = createImageIcon("Edit16");
    public final static ImageIcon ICON_ERROR_16 = createImageIcon("Error16");
    public final static ImageIcon ICON_EXIT_16 = createImageIcon("Exit16");
    public final static ImageIcon ICON_EXPORT_16 = createImageIcon("Export16");
    public final static ImageIcon ICON_FILE_16 = createImageIcon("File16");
    public final static ImageIcon ICON_FILE_LOCAL_16 = createImageIcon("FileLocal16");
    public final static ImageIcon ICON_FILE_PROJECT_16 = createImageIcon("FileProject16");
    public final static ImageIcon ICON_FIND_16 = createImageIcon("Find16");
    public final static ImageIcon ICON_FIT_16 = createImageIcon("Fit16");
    public final static ImageIcon ICON_HELP_16 = createImageIcon("Help16");
    public final static ImageIcon ICON_IMPORT_16 = createImageIcon("Import16");
    public final static ImageIcon ICON_INFORMATION_16 = createImageIcon("Information16");
    public final static ImageIcon ICON_LEFT_16 = createImageIcon("Left16");
    public final static ImageIcon ICON_NEW_16 = createImageIcon("New16");
    public final static ImageIcon ICON_OK_16 = createImageIcon("Ok16");
    public final static ImageIcon ICON_OPEN_16 = createImageIcon("Open16");
    public final static ImageIcon ICON_OPEN_LOCAL_16 = createImageIcon("OpenLocal16");
    public final static ImageIcon ICON_PASTE_16 = createImageIcon("Paste16");
    public final static ImageIcon ICON_PAUSE_16 = createImageIcon("Pause16");
    public final static ImageIcon ICON_PLAY_16 = createImageIcon("Play16");
    public final static ImageIcon ICON_PRINT_16 = createImageIcon("Print16");
    public final static ImageIcon ICON_QUESTION_16 = createImageIcon("Question16");
    public final static ImageIcon ICON_REFRESH_16 = createImageIcon("Refresh16");
    public final static ImageIcon ICON_RENAME_16 = createImageIcon("Rename16");
    public final static ImageIcon ICON_RESET_16 = createImageIcon("Reset16");
    public final static ImageIcon ICON_RIGHT_16 = createImageIcon("Right16");
    public final static ImageIcon ICON_SAVE_16 = createImageIcon("Save16");
    public final static ImageIcon ICON_SAVEAS_16 = createImageIcon("SaveAs16");
    public final static ImageIcon ICON_SAVEAS_LOCAL_16 = createImageIcon("SaveAsLocal16");
    public final static ImageIcon ICON_UP_16 = createImageIcon("Up16");
    public final static ImageIcon ICON_WARNING_16 = createImageIcon("Warning16");
    public final static ImageIcon ICON_ZOOM_16 = createImageIcon("Zoom16");
    public final static ImageIcon ICON_ZOOMIN_16 = createImageIcon("ZoomIn16");
    public final static ImageIcon ICON_ZOOMOUT_16 = createImageIcon("ZoomOut16");

    /**
     * As a constant initialized from a literal, this value is already usable by the icon
     * initializers above even though it is declared after them.
     */
    private final static String IMAGE_DIRECTORY = "resources/images/";

    /**
     * Protected, so the class cannot be instantiated directly but can be subclassed.
     */
    protected ApplicationImages() {
    }

    private static ImageIcon createImageIcon(String imageIconName) {
        return createImageIcon(imageIconName, ApplicationImages.class);
    }

    /**
     * Class.getResource resolves a relative name against resourceClass's package, so a.b.Foo with
     * "Save16" looks for "a/b/resources/images/Save16.gif".
     */
    public static ImageIcon createImageIcon(String imageIconName, Class<?> resourceClass) {
        return createImageIcon(imageIconName, resourceClass, IMAGE_DIRECTORY);
    }

    public static ImageIcon createImageIcon(String imageIconName, Class<?> resourceClass, String imageDirectory) {
        // ".gif" is always appended; imageDirectory must end with "/" to act as a folder, and a
        // leading "/" makes the lookup start at the classpath root instead of the class's package.
        String resPath = imageDirectory + imageIconName + ".gif";
        URL res = resourceClass.getResource(resPath);
        if (res == null) {
            // Missing images return the shared ICON_NONE instance, not null, unless ICON_NONE
            // itself failed to load.
            return ICON_NONE;
        }
        return new ImageIcon(res);
    }
}
