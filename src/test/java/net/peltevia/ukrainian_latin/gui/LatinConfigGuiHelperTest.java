/*
 * Checks where tryAddConfigButton puts the mod's button beside a row of two option buttons, under
 * different row and offset settings.
 */
package net.peltevia.ukrainian_latin.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.peltevia.ukrainian_latin.config.ConfigAccess;
import net.peltevia.ukrainian_latin.config.ULConfigs;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LatinConfigGuiHelperTest {
    private final ULConfigs configs = ConfigAccess.get();

    /**
     * Restores the defaults, row 3 and offset -4, so a changed setting cannot leak into later
     * tests.
     */
    @AfterEach
    void restoreDefaults() {
        configs.setConfigButtonRow(3);
        configs.setConfigButtonOffsetX(-4);
    }

    /** The positions of the buttons the helper adds beside the language row (row 3). */
    private List<String> placed() {
        List<String> placed = new ArrayList<>();
        Stream<Button> row = Stream.of(
                Button.builder(Component.translatable("options.language"), button -> {}).bounds(58, 130, 150, 20).build(),
                Button.builder(Component.translatable("options.chat"), button -> {}).bounds(218, 130, 150, 20).build());
        LatinConfigGuiHelper.tryAddConfigButton(row, button -> placed.add(button.getX() + "," + button.getY()));
        return placed;
    }

    @Test
    void buttonSitsLeftForANegativeOffsetRightForAPositiveOneAndNowhereOnRowZero() {
        // Offset -4 puts the 20-wide button left of the first button: 58 - 4 - 20 = 34. Offset 5
        // puts it right of the last: 218 + 150 + 5 = 373. Row 0 adds no button.
        assertEquals(List.of("34,130"), placed());
        configs.setConfigButtonOffsetX(5);
        assertEquals(List.of("373,130"), placed());
        configs.setConfigButtonRow(0);
        assertEquals(List.of(), placed());
    }
}
