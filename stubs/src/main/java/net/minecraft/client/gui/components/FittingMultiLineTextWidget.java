// Stand-in for the game's FittingMultiLineTextWidget (Minecraft can't be had here): a block of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class FittingMultiLineTextWidget extends AbstractWidget {
    public FittingMultiLineTextWidget(int x, int y, int width, int height, Component message, Font font) {
        super(x, y, width, height, message);
    }
}
