/*
 * On the client, hooks every screen's post-init event and, only when the screen is the options
 * screen, hands its current widgets and an add-widget callback to LatinConfigGuiHelper so a config
 * button can be added.
 */
package net.peltevia.ukrainian_latin;

import net.peltevia.ukrainian_latin.gui.LatinConfigGuiHelper;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(Dist.CLIENT)
public class LatinConfigHandler {
    
    @SubscribeEvent
    public static void onGuiInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof OptionsScreen)) {
            return;
        }
        LatinConfigGuiHelper.tryAddConfigButton(event.getListenersList().stream(), event::addListener);
    }
}
