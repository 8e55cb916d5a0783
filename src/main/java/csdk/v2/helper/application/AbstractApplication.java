/*
 * Base class for an application that fills in the application, environment and application-context
 * interfaces by forwarding each call. Environment calls such as finishing, context lookup,
 * exception handling, locale and charsets go straight to the environment passed to the
 * constructor. Application-context calls first check that the context fetched in the constructor
 * exists and is active, and throw ContextNotAvailableException if not. The class also finds
 * classpath resources under a "resources" folder beside the concrete subclass's package, and
 * builds i18n keys prefixed with a class's simple name. onApplicationEnd clears both held
 * references, so no forwarding call may follow it.
 */
package csdk.v2.helper.application;

import csdk.v2.api.application.ApplicationException;
import csdk.v2.api.application.IApplication;
import csdk.v2.api.application.IApplicationContext;
import csdk.v2.api.application.IMessage;
import csdk.v2.api.application.IMessageSender;
import csdk.v2.api.core.ICSDKEnvironment;
import csdk.v2.api.core.IContext;
import csdk.v2.api.filesystem.IFile;
import csdk.v2.helper.ContextNotAvailableException;

import java.awt.Window;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;

import javax.swing.ImageIcon;

public abstract class AbstractApplication implements IApplication, ICSDKEnvironment, IApplicationContext {
    private IApplicationContext context;
    private ICSDKEnvironment csdkInterface;

    protected AbstractApplication(ICSDKEnvironment csdkInterface) {
        this.csdkInterface = csdkInterface;
        // The context is fetched once here and may be null; that case is only detected later by
        // checkApplicationContext, not at construction.
        this.context = csdkInterface.getContext(IApplicationContext.class);
    }

    /**
     * By default asynchronous messages are ignored and synchronous ones get a null reply;
     * subclasses override to handle them.
     */
    @Override
    public void onAsyncMessageReceived(IMessage message, IMessageSender sender) {}

    @Override
    public Object onSyncMessageReceived(IMessage message, IMessageSender sender) {
        return null;
    }

    /**
     * Returning true lets the application end without a veto.
     */
    @Override
    public boolean canEndApplication() {
        return true;
    }

    @Override
    public boolean hasString(String key) {
        // Every context-backed getter runs this check first, so a missing or inactive context
        // gives ContextNotAvailableException instead of a NullPointerException.
        checkApplicationContext();
        return context.hasString(key);
    }

    @Override
    public String getString(String key, Object... objects) {
        checkApplicationContext();
        return context.getString(key, objects);
    }

    @Override
    public String getApplicationId() {
        checkApplicationContext();
        return context.getApplicationId();
    }

    @Override
    public String getInstanceId() {
        checkApplicationContext();
        return context.getInstanceId();
    }

    @Override
    public boolean isPropertyNull(String key) {
        checkApplicationContext();
        return context.isPropertyNull(key);
    }

    @Override
    public boolean isBundleRequired() {
        checkApplicationContext();
        return context.isBundleRequired();
    }

    @Override
    public String getProperty(String key) {
        checkApplicationContext();
        return context.getProperty(key);
    }

    @Override
    public String getApplicationName() {
        checkApplicationContext();
        return context.getApplicationName();
    }

    @Override
    public ImageIcon getImageIcon(String[] localPath) {
        checkApplicationContext();
        return context.getImageIcon(localPath);
    }

    /**
     * Takes everything before the last dot, so "a.b.MyApp" gives "a.b"; a class in the default
     * package has no dot and gives "".
     */
    private String getPackageName(Class<?> clazz) {
        final String className = clazz.getName();
        final int index = className.lastIndexOf(".");

        final String packageName;
        if (index != -1) {
            packageName = className.substring(0, index);
        } else {
            packageName = "";
        }

        return packageName;
    }

    /*
     * Builds "<package path>/resources/<elements joined by '/'>" relative to the concrete class.
     */
    private String getResourcePath(String[] localPath) {
        final String sep = "/";

        // getClass() is the runtime subclass, so resources resolve beside the subclass's package
        // rather than this helper package.
        final Class<?> baseClass = getClass();
        final String packageName = getPackageName(baseClass);

        StringBuilder resPath = new StringBuilder();
        resPath.append(packageName.replace(".", sep));
        resPath.append(sep);
        resPath.append("resources");
        resPath.append(sep);
        for (String pathElement : localPath) {
            resPath.append(pathElement);
            resPath.append(sep);
        }
        // Drops the separator appended after the last element, e.g. {"img", "x.gif"} for a.b.MyApp
        // gives "a/b/resources/img/x.gif"; with an empty array it drops the slash after
        // "resources" instead, and a default-package class yields a path starting with "/".
        resPath.deleteCharAt(resPath.length() - 1);
        return resPath.toString();
    }

    public URL getResource(String[] localPath) {
        URL ret = null;
        // Any exception while building the path or looking it up, such as a null localPath array,
        // is swallowed and null is returned.
        try {
            final ClassLoader classLoader = getClass().getClassLoader();
            String resourcePath = getResourcePath(localPath);

            ret = classLoader.getResource(resourcePath);
        } catch (Exception e) {}
        return ret;
    }

    public InputStream getResourceAsStream(String[] localPath) {
        InputStream ret = null;
        try {
            final ClassLoader classLoader = getClass().getClassLoader();
            String resourcePath = getResourcePath(localPath);

            // Same lookup as getResource, returning null on failure; the caller owns the returned
            // stream and must close it.
            ret = classLoader.getResourceAsStream(resourcePath);
        } catch (Exception e) {}

        return ret;
    }

    /**
     * Picks the charset by where the file lives: local files use the client charset, remote files
     * the server charset; any other location type reaches the IllegalStateException.
     */
    public Charset getCharset(IFile file) {
        if (file == null) {
            throw new IllegalArgumentException("Null file");
        }
        switch (file.getFileLocationType()) {
            case LOCAL:
                return getCharset();
            case REMOTE:
                return getServerCharset();
        }
        throw new IllegalStateException("Cannot determine charset");
    }

    @Override
    public ImageIcon getSmallApplicationIcon() {
        checkApplicationContext();
        return context.getSmallApplicationIcon();
    }

    @Override
    public ImageIcon getApplicationIcon() {
        checkApplicationContext();
        return context.getApplicationIcon();
    }

    @Override
    public String getVersion() {
        checkApplicationContext();
        return context.getVersion();
    }

    @Override
    public String getApplicationDescription() {
        checkApplicationContext();
        return context.getApplicationDescription();
    }

    @Override
    public String getAuthor() {
        checkApplicationContext();
        return context.getAuthor();
    }

    @Override
    public String getAuthorEmail() {
        checkApplicationContext();
        return context.getAuthorEmail();
    }

    @Override
    public boolean isSingleton() {
        checkApplicationContext();
        return context.isSingleton();
    }

    @Override
    public boolean requiresProject() {
        checkApplicationContext();
        return context.requiresProject();
    }

    @Override
    public String[] getApplicationFileTypes() {
        checkApplicationContext();
        return context.getApplicationFileTypes();
    }

    /**
     * Environment methods skip the context check; after disposeContexts the reference is null, so
     * these calls throw NullPointerException.
     */
    @Override
    public void finishApplication() {
        csdkInterface.finishApplication();
    }

    @Override
    public <T extends IContext> T getContext(Class<T> type) {
        return csdkInterface.getContext(type);
    }

    @Override
    public void handleException(Exception error, Window parent) {
        csdkInterface.handleException(error, parent);
    }

    @Override
    public Locale getLocale() {
        return csdkInterface.getLocale();
    }

    @Override
    public Charset getCharset() {
        return csdkInterface.getCharset();
    }

    @Override
    public Charset getServerCharset() {
        return csdkInterface.getServerCharset();
    }

    @Override
    public void onContextActivate() {
    }

    @Override
    public void onContextDeactivate() {
    }

    /**
     * This object's own isActive always reports false; availability is decided by the held
     * context's isActive, not this one.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    public boolean isApplicationContextAvailable() {
        // Becomes false permanently once disposeContexts has cleared the context.
        return context != null && context.isActive();
    }

    private void checkApplicationContext() {
        if (!isApplicationContextAvailable())
            throw new ContextNotAvailableException(IApplicationContext.class);
    }

    /*
     * Internationalization (i18n) helper methods
     */
    /**
     * Checks if the application has the string "SimpleClassName.key_suffix" for the given class
     */
    public boolean hasClassString(Class<?> klazz, String key_suffix) {
        // For example hasClassString(OpenAction.class, "name") looks up "OpenAction.name"; an
        // anonymous class has an empty simple name, giving ".name".
        String classPrefix = klazz.getSimpleName();

        return hasString(classPrefix + "." + key_suffix);
    }

    /**
     * Returns the string for the key "SimpleClassName.key_suffix"
     */
    public String getClassString(Class<?> klazz, String key_suffix, Object... objects) {
        String classPrefix = klazz.getSimpleName();

        return getString(classPrefix + "." + key_suffix, objects);
    }

    /**
     * Called when the application ends; releases the contexts held by this application
     */
    @Override
    public void onApplicationEnd() throws ApplicationException {
        disposeContexts();
    }

    /**
     * Clears both references; afterwards context-backed calls throw ContextNotAvailableException
     * and environment calls hit a null reference.
     */
    protected void disposeContexts() {
        this.csdkInterface = null;
        this.context = null;
    }
}
