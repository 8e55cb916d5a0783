/*
 * Swing action base tied to an application: the constructor stores the name and icon as standard
 * Action properties, and subclasses only supply actionPerformed. Its string helpers forward to the
 * application, prefixing keys with the concrete action's simple class name, and return null for a
 * missing key instead of calling getString.
 */
package csdk.v2.helper.application;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public abstract class AbstractApplicationAction<A extends AbstractApplication> extends AbstractAction {
    private final A application;

    public A getApplication() {
        return application;
    }

    /**
     * Name and icon may be null; the single-argument constructor passes null for both.
     */
    public AbstractApplicationAction(A application, String name, ImageIcon icon) {
        super();
        this.application = application;
        setName(name);
        setIcon(icon);
    }

    public AbstractApplicationAction(A application) {
        this(application, null, null);
    }

    public void setName(String name) {
        putValue(Action.NAME, name);
    }

    public void setTooltip(String tooltip) {
        putValue(Action.SHORT_DESCRIPTION, tooltip);
    }

    public void setIcon(ImageIcon icon) {
        putValue(Action.SMALL_ICON, icon);
    }

    protected boolean hasClassString(String key_suffix) {
        // getClass() is the runtime subclass, so a subclass SaveAction looks up
        // "SaveAction.<key_suffix>".
        return application.hasClassString(getClass(), key_suffix);
    }

    protected String getClassString(String key_suffix, Object... objects) {
        // Checks presence first so that a missing key yields null rather than whatever the
        // application's getString does for unknown keys.
        if (application.hasClassString(getClass(), key_suffix))
            return application.getClassString(getClass(), key_suffix, objects);
        else
            return null;
    }

    protected boolean hasString(String key) {
        return application.hasString(key);
    }

    protected String getString(String key, Object... objects) {
        if (application.hasString(key))
            return application.getString(key, objects);
        else
            return null;
    }

    @Override
    public abstract void actionPerformed(ActionEvent e);
}
