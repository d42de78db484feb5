// Stand-in for the game's I18n (Minecraft can't be had here): translations of the current language.
package net.minecraft.client.resources.language;

import java.util.Map;

public class I18n {
    private static ClientLanguage language = new ClientLanguage(Map.of(), false, Map.of());

    public static void setLanguage(ClientLanguage language) {
        I18n.language = language;
    }

    /** A key without a translation reads as itself. */
    public static String get(String key) {
        return language.getOrDefault(key, key);
    }
}
