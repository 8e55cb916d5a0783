/*
 * Holds one application object of type A, fixed at construction, and hands it back through
 * getApplication.
 */
package csdk.v2.rest.helper;

import csdk.v2.api.application.IApplication;

public class ApplicationInterface<A extends IApplication> {

    private final A application;

    public ApplicationInterface (A application) {
        this.application = application;

    }

    public A getApplication() {
        return application;
    }
}
