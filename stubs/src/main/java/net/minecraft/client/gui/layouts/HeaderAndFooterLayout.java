// Stand-in for the game's HeaderAndFooterLayout (Minecraft can't be had here): elements centred in
// a strip at the top and one at the bottom of the screen.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;

public class HeaderAndFooterLayout {
    private final Screen screen;
    private final int headerHeight;
    private final int footerHeight;
    private final List<LayoutElement> header = new ArrayList<>();
    private final List<LayoutElement> footer = new ArrayList<>();

    public HeaderAndFooterLayout(Screen screen, int headerHeight, int footerHeight) {
        this.screen = screen;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    public void addToHeader(LayoutElement element) {
        header.add(element);
    }

    public void addToFooter(LayoutElement element) {
        footer.add(element);
    }

    public void arrangeElements() {
        header.forEach(element -> centre(element, 0, headerHeight));
        footer.forEach(element -> centre(element, screen.height - footerHeight, footerHeight));
    }

    private void centre(LayoutElement element, int top, int height) {
        element.setPosition((screen.width - element.getWidth()) / 2, top + (height - element.getHeight()) / 2);
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        header.forEach(element -> element.visitWidgets(visitor));
        footer.forEach(element -> element.visitWidgets(visitor));
    }
}
