/*
 * Extends the application action with a Window fixed at construction and exposed through
 * getWindow; like the single-argument parent constructor, it leaves name and icon unset until a
 * setter is called.
 */
package csdk.v2.helper.application;

import java.awt.Window;

public abstract class AbstractWindowApplicationAction<A extends AbstractApplication> extends
        AbstractApplicationAction<A> {
    private final Window window;

    public AbstractWindowApplicationAction(A application, Window window) {
        super(application);
        this.window = window;
    }

    public Window getWindow() {
        return window;
    }
}
