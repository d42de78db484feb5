// Stand-in for the game's text component (Minecraft can't be had here): a literal text or a
// translation key, resolved through the current language, followed by what is appended to it.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public class Component {
    private final String key;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String key, String text) {
        this.key = key;
        this.text = text;
    }

    public static Component translatable(String key) {
        return new Component(key, null);
    }

    public static Component literal(String text) {
        return new Component(null, text);
    }

    public static Component empty() {
        return literal("");
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component append(String text) {
        return append(literal(text));
    }

    /** Nothing is drawn, so a style leaves the text as it is. */
    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public String getString() {
        StringBuilder result = new StringBuilder(key != null ? I18n.get(key) : text);
        siblings.forEach(sibling -> result.append(sibling.getString()));
        return result.toString();
    }
}
