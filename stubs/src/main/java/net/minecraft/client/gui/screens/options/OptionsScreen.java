// Stand-in for the game's OptionsScreen (Minecraft can't be had here): its ten buttons in two
// columns, which open nothing here, and Done, which returns to the screen before it.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    private static final String[] BUTTONS = {
            "options.skinCustomisation", "options.sounds", "options.video", "options.controls",
            "options.language", "options.chat", "options.resourcepack", "options.accessibility",
            "options.telemetry", "options.credits_and_attribution"};
    private final Screen lastScreen;

    public OptionsScreen(Screen lastScreen) {
        super(Component.translatable("options.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        for (int i = 0; i < BUTTONS.length; i++) {
            addRenderableWidget(Button.builder(Component.translatable(BUTTONS[i]), button -> {})
                    .bounds(width / 2 - 155 + i % 2 * 160, height / 6 + 42 + i / 2 * 24, 150, 20).build());
        }
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds(width / 2 - 100, height - 27, 200, 20).build());
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }
}
