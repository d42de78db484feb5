/*
 * Returns the ULConfigs implementation that ULServiceUtil.loadService resolves, looked up on every
 * get call.
 */
package net.peltevia.ukrainian_latin.config;

import net.peltevia.ukrainian_latin.ULServiceUtil;

public final class ConfigAccess {
    private ConfigAccess() {}

    public static ULConfigs get() {
        return ULServiceUtil.loadService(ULConfigs.class);
    }
}
