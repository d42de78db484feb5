/*
 * Mixin accessor on ClientLanguage that gives read access to its storage fields: translated
 * strings by key, and their Components by key.
 */
package net.peltevia.ukrainian_latin.mixin.accessor;

import java.util.Map;

import net.minecraft.client.resources.language.ClientLanguage;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClientLanguage.class)
public interface ClientLanguageAccessor {
    @Accessor
    Map<String, String> getStorage();

    @Accessor
    Map<String, Component> getComponentStorage();
}
