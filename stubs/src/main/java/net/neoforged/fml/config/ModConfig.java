// Stand-in for the loader's ModConfig (NeoForge can't be had here): the kinds of config file.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        CLIENT
    }
}
