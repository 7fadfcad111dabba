package android.core.atlas.framework;

/**
 * Stand-in for the Atlas plugin framework (not served). No plugin bundles are installed with the
 * stand-in, so no bundle can be restored: the answer is null.
 */
public class Framework {

    public static BundleImpl restoreFromExistedBundle(String location) {
        return null;
    }
}
