// Stand-in for the game's CommonComponents (Minecraft can't be had here).
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component EMPTY = Component.empty();
    public static final Component GUI_DONE = Component.translatable("gui.done");
}
