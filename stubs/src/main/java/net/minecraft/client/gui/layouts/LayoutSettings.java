// Stand-in for the game's LayoutSettings (Minecraft can't be had here): how a child is aligned.
package net.minecraft.client.gui.layouts;

public class LayoutSettings {
    boolean centreX;
    boolean centreY;

    public LayoutSettings alignHorizontallyCenter() {
        centreX = true;
        return this;
    }

    public LayoutSettings alignVerticallyMiddle() {
        centreY = true;
        return this;
    }
}
