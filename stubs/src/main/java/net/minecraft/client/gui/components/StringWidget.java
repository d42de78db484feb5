// Stand-in for the game's StringWidget (Minecraft can't be had here): a line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    public StringWidget(Component message, Font font) {
        this(font.width(message.getString()), font.lineHeight, message, font);
    }

    public StringWidget(int width, int height, Component message, Font font) {
        super(0, 0, width, height, message);
    }
}
