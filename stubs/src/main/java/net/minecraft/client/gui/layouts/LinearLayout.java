// Stand-in for the game's LinearLayout (Minecraft can't be had here): children in a row or a
// column, a spacing apart, centred across it where their settings say so.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout implements LayoutElement {
    private final boolean vertical;
    private final List<LayoutElement> children = new ArrayList<>();
    private final List<LayoutSettings> settings = new ArrayList<>();
    private int x;
    private int y;
    private int spacing;

    private LinearLayout(boolean vertical) {
        this.vertical = vertical;
    }

    public static LinearLayout vertical() {
        return new LinearLayout(true);
    }

    public static LinearLayout horizontal() {
        return new LinearLayout(false);
    }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public <T extends LayoutElement> T addChild(T child) {
        return addChild(child, settings -> {});
    }

    public <T extends LayoutElement> T addChild(T child, Consumer<LayoutSettings> settings) {
        LayoutSettings childSettings = new LayoutSettings();
        settings.accept(childSettings);
        this.children.add(child);
        this.settings.add(childSettings);
        return child;
    }

    public void arrangeElements() {
        int position = vertical ? y : x;
        for (int i = 0; i < children.size(); i++) {
            LayoutElement child = children.get(i);
            if (vertical) {
                child.setPosition(x + (settings.get(i).centreX ? (getWidth() - child.getWidth()) / 2 : 0), position);
                position += child.getHeight() + spacing;
            } else {
                child.setPosition(position, y + (settings.get(i).centreY ? (getHeight() - child.getHeight()) / 2 : 0));
                position += child.getWidth() + spacing;
            }
        }
    }

    @Override
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
        arrangeElements();
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public int getWidth() {
        return size(false);
    }

    @Override
    public int getHeight() {
        return size(true);
    }

    /** Along the layout the children and the spacings between them add up; across it the largest counts. */
    private int size(boolean height) {
        int total = 0;
        int largest = 0;
        for (LayoutElement child : children) {
            int size = height ? child.getHeight() : child.getWidth();
            total += size;
            largest = Math.max(largest, size);
        }
        return height == vertical ? total + spacing * Math.max(0, children.size() - 1) : largest;
    }

    @Override
    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        children.forEach(child -> child.visitWidgets(visitor));
    }
}
