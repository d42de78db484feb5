package net.peltevia.ukrainian_latin;

import java.util.ServiceLoader;

public class ULServiceUtil {
    /**
     * Loads the implementation named in META-INF/services for the given type; a missing one is an
     * error in the mod's packaging.
     */
    public static <T> T loadService(Class<T> clazz) {
        return ServiceLoader.load(clazz, ULServiceUtil.class.getClassLoader()).findFirst()
                .orElseThrow(() -> new IllegalStateException("No service found for " + clazz.getName()));
    }
}
