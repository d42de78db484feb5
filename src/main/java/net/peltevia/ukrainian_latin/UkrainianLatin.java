/*
 * Mod entry point run by the loader. It registers the client config spec so its values get loaded,
 * and it supplies the mod-list config screen factory, which ignores its arguments and returns
 * LatinConfigScreen.createScreen().
 */
package net.peltevia.ukrainian_latin;

import net.peltevia.ukrainian_latin.gui.LatinConfigScreen;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(ULConstants.MOD_ID)
public class UkrainianLatin {
    public UkrainianLatin(IEventBus eventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.CLIENT, ULNeoForgeConfigs.CONFIG);
        modContainer.registerExtensionPoint(IConfigScreenFactory.class,
                (minecraft, screen) -> LatinConfigScreen.createScreen());
    }
}
