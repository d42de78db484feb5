/*
 * Holds the mod id used by @Mod and the shared logger named after the mod.
 */
package net.peltevia.ukrainian_latin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ULConstants {
    public static final String MOD_ID = "ukrainian_latin";
    public static final String MOD_NAME = "UkrainianLatin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);
}
