// Stand-in for the game's GuiGraphics (Minecraft can't be had here): records what would be drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphics {
    /** One entry a texture drawn: where, and how large. */
    public final List<String> drawn = new ArrayList<>();

    public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        drawn.add(texture + " at " + x + "," + y + " " + width + "x" + height);
    }
}
