package android.core.atlas.runtime;

/**
 * Stand-in for the Atlas plugin framework (not served): the class loader plugin classes load
 * through. With no plugins, that is the app's own loader.
 */
public class RuntimeVariables {
    public static ClassLoader delegateClassLoader = RuntimeVariables.class.getClassLoader();
}
