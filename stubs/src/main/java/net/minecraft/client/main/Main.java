// Stand-in for the game's client start (Minecraft can't be had here): loads the mods and the
// language, then reads commands, one a line, in place of the mouse, the keyboard and the screen.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.resources.language.I18n;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Main {
    public static void main(String[] args) throws Exception {
        // Only a leading --gameDir pair is read; the game's Main parses many more options.
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        Minecraft minecraft = new Minecraft(gameDir);
        ModLoader.loadMods(gameDir.resolve("config"));
        minecraft.reloadResourcePacks();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // In place of a window, lines from standard input drive the client until end of input or
        // quit; a failing command prints "error:" and the loop goes on.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(minecraft, line.trim().split(" ", 3));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void run(Minecraft minecraft, String[] words) {
        switch (words[0]) {
            case "lang" -> {
                minecraft.getLanguageManager().setSelected(words[1]);
                minecraft.reloadResourcePacks();
            }
            case "options" -> minecraft.setScreen(new OptionsScreen(minecraft.screen));
            case "mods" -> {
                for (ModContainer mod : ModLoader.MODS) {
                    mod.getCustomExtension(IConfigScreenFactory.class)
                            .ifPresent(factory -> minecraft.setScreen(factory.createScreen(mod, minecraft.screen)));
                }
            }
            case "show" -> show(minecraft.screen);
            case "click" -> widget(minecraft, words[1]).onClick();
            case "type" -> ((EditBox) widget(minecraft, words[1])).setValue(words.length > 2 ? words[2] : "");
            case "esc" -> minecraft.screen.onClose();
            case "tr" -> System.out.println(I18n.get(words[1]));
            case "" -> { }
            default -> System.out.println("unknown command: " + words[0]);
        }
    }

    private static AbstractWidget widget(Minecraft minecraft, String number) {
        return minecraft.screen.children().get(Integer.parseInt(number));
    }

    private static void show(Screen screen) {
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        GuiGraphics background = new GuiGraphics();
        screen.renderBackground(background, 0, 0, 0);
        System.out.println("screen \"" + screen.getTitle().getString() + "\" draws " + String.join(", ", background.drawn));
        List<AbstractWidget> widgets = screen.children();
        for (int i = 0; i < widgets.size(); i++) {
            GuiGraphics graphics = new GuiGraphics();
            widgets.get(i).render(graphics, 0, 0, 0);
            System.out.println(i + " " + widgets.get(i) + (graphics.drawn.isEmpty() ? "" : " draws " + String.join(", ", graphics.drawn)));
        }
    }
}
