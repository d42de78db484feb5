// Stand-in for the game's client (Minecraft can't be had here): the game folder, the open screen,
// the selected language and the reload of the language.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.language.LanguageManager;
import net.neoforged.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    public final Path gameDirectory;
    public final Font font = new Font();
    private final LanguageManager languageManager = new LanguageManager();
    public Screen screen;
    /** No world is ever loaded here. */
    public Object level;

    public Minecraft(Path gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    /** Screens are laid out for a window of 427 by 240 GUI pixels. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    /** Loads the selected language over en_us, from the game's and every mod's namespace. */
    public void reloadResourcePacks() {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        ModLoader.MODS.forEach(mod -> namespaces.add(mod.getModId()));
        I18n.setLanguage(ClientLanguage.loadFrom(gameDirectory.resolve("resourcepacks"), namespaces,
                List.of("en_us", languageManager.getSelected()), false));
    }
}
