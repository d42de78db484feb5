// Stand-in for the loader's mod construction (NeoForge can't be had here): builds the mods that
// the launcher found, as the loader does.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.NeoForge;

public class ModLoader {
    public static final List<ModContainer> MODS = new ArrayList<>();

    /**
     * Constructs each @Mod class of a mod id that its mods.toml declares, with a mod bus of its own,
     * and registers each @EventBusSubscriber class of the client on the game bus.
     */
    public static void loadMods(Path configDir) throws ReflectiveOperationException {
        for (String name : Launcher.MOD_CLASSES) {
            Class<?> modClass = Class.forName(name, true, ModLoader.class.getClassLoader());
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null && Launcher.MOD_IDS.contains(mod.value())) {
                ModContainer container = new ModContainer(mod.value(), configDir);
                MODS.add(container);
                modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), container);
            }
            EventBusSubscriber subscriber = modClass.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                NeoForge.EVENT_BUS.register(modClass);
            }
        }
    }
}
