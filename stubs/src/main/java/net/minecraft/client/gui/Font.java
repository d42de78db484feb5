// Stand-in for the game's Font (Minecraft can't be had here): sizes of text, nothing drawn.
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    /** Every character is taken as 6 pixels wide. */
    public int width(String text) {
        return text.length() * 6;
    }
}
