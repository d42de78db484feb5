// Stand-in for the game's RenderPipelines (Minecraft can't be had here): nothing is rendered, so a
// pipeline is only its name.
package net.minecraft.client.renderer;

public class RenderPipelines {
    public static final String GUI_TEXTURED = "gui_textured";
}
