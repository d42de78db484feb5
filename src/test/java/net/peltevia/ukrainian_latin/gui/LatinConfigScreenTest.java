/*
 * Opens the config screen in-process and checks that bad entries in the row and offset fields show
 * in red and are never stored.
 */
package net.peltevia.ukrainian_latin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.peltevia.ukrainian_latin.UkrainianLatin;
import net.peltevia.ukrainian_latin.config.ConfigAccess;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LatinConfigScreenTest {
    @Test
    void outOfRangeAndNonNumbersTurnRedAndAreNotApplied(@TempDir Path gameDir) {
        // The mod and a client are built in-process on a temporary folder, not through ./start.
        new UkrainianLatin(BusBuilder.builder().build(), new ModContainer("ukrainian_latin", gameDir));
        Minecraft minecraft = new Minecraft(gameDir);
        minecraft.setScreen(LatinConfigScreen.createScreen());
        // Children 3 and 5 are the row and offset fields.
        EditBox row = (EditBox) minecraft.screen.children().get(3);
        EditBox offset = (EditBox) minecraft.screen.children().get(5);
        row.setValue("9");
        offset.setValue("-");
        // A lone minus keeps the normal colour FFE0E0E0, while row 9 and offset abc show FFFF0000.
        assertTrue(offset.toString().endsWith("colour FFE0E0E0"), offset.toString());
        offset.setValue("abc");
        assertTrue(row.toString().endsWith("colour FFFF0000"), row.toString());
        assertTrue(offset.toString().endsWith("colour FFFF0000"), offset.toString());
        // After the screen closes, the stored values stay at their defaults, 3 and -4.
        minecraft.screen.onClose();
        assertEquals(3, ConfigAccess.get().getConfigButtonRow().get());
        assertEquals(-4, ConfigAccess.get().getConfigButtonOffsetX().get());
    }
}
