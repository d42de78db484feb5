/*
 * Defines a 20 by 20 button that opens the screen from LatinConfigScreen.createScreen when
 * pressed. It draws the standard button sprite with a 16 by 16 icon on top.
 */
package net.peltevia.ukrainian_latin.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

public class LatinConfigButton extends Button {
    private static final Identifier CONFIG_ICON =
            Identifier.fromNamespaceAndPath("ukrainian_latin", "textures/gui/sprites/icon/ul_config.png");

    public LatinConfigButton(int x, int y) {
        super(
                x, y, 20, 20,
                CommonComponents.EMPTY,
                button -> Minecraft.getInstance().setScreen(LatinConfigScreen.createScreen()),
                DEFAULT_NARRATION);
    }

    @Override
    protected void renderContents(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background first, so the icon blit lands over it.
        this.renderDefaultSprite(guiGraphics);
        // The 2 pixel inset centres the 16 pixel texture in the 20 pixel button, and the whole
        // texture is drawn at its full 16 by 16 size.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, CONFIG_ICON, this.getX() + 2, this.getY() + 2, 0.0F, 0.0F, 16, 16, 16, 16);
    }
}
