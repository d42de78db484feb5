/*
 * Wraps the value returned by ClientLanguage.loadFrom and passes its string table through
 * Transliterator.transliterateAllIfUkrainian. It then builds a new ClientLanguage from the result,
 * keeping the original right-to-left flag and component storage.
 */
package net.peltevia.ukrainian_latin.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.util.Map;

import net.peltevia.ukrainian_latin.Transliterator;
import net.peltevia.ukrainian_latin.mixin.accessor.ClientLanguageAccessor;
import net.minecraft.client.resources.language.ClientLanguage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ClientLanguage.class)
public class ClientLanguageMixin {
    @ModifyReturnValue(method = "loadFrom", at = @At("RETURN"))
    private static ClientLanguage ukrainian_latin$transliterateUkrainian(ClientLanguage original) {
        Map<String, String> newLines = Transliterator.transliterateAllIfUkrainian(
                ((ClientLanguageAccessor) original).getStorage());

        // Map.copyOf makes an immutable copy and throws if the transliterated map holds null keys
        // or values.
        return new ClientLanguage(
                Map.copyOf(newLines),
                original.isDefaultRightToLeft(),
                ((ClientLanguageAccessor) original).getComponentStorage()
        );
    }
}
