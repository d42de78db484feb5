/*
 * Launches the client through ./start in a fresh temporary game folder, feeds it commands on
 * standard input, and checks what it prints and the TOML config it writes there. Tests that need
 * non-default settings write the config before start, since each launch reads it anew.
 */
package net.peltevia.ukrainian_latin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the client with the README's start command, types commands and reads what it prints. */
class LaunchTest {
    @TempDir
    Path gameDir;

    private String start(String commands) throws Exception {
        Process process = new ProcessBuilder("./start", "--gameDir", gameDir.toString())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Closing the stream after the commands gives the client end of input, so it exits even
        // without quit.
        try (OutputStream in = process.getOutputStream()) {
            in.write(commands.getBytes(UTF_8));
        }
        // Reading all output before waitFor keeps a full pipe from stalling the child; a nonzero
        // exit fails the test with that output as the message.
        String out = new String(process.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    private Path config() {
        return gameDir.resolve("config/ukrainian_latin-client.toml");
    }

    private void writeConfig(String toml) throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), toml);
    }

    @Test
    void modLoadsAndWritesItsConfigWithDefaults() throws Exception {
        start("quit\n");
        String toml = Files.readString(config());
        assertTrue(toml.contains("#Should Ukrainian be transliterated into Latin?\nenabled = true"), toml);
        assertTrue(toml.contains("configButtonRow = 3") && toml.contains("configButtonOffsetX = -4"), toml);
    }

    @Test
    void ukrainianTurnsLatinOnlyWhenSelectedAndEnabled() throws Exception {
        Path pack = gameDir.resolve("resourcepacks/own/assets/minecraft/lang/uk_ua.json");
        Files.createDirectories(pack.getParent());
        Files.writeString(pack, "{\"own.line\": \"Щастя, %s!\"}");
        // The first tr runs before lang uk_ua, so it prints English; own.line checks that lines
        // from a resource pack are converted too.
        String commands = "tr multiplayer.player.joined\nlang uk_ua\ntr multiplayer.player.joined\ntr own.line\ntr menu.paused\n";
        assertEquals("%s joined the game\n%s pryjednujeťsia do hry\nŠčastia, %s!\nHRU PRYZUPYNENO\n", start(commands));
        writeConfig("enabled = false\n");
        assertEquals("%s joined the game\n%s приєднується до гри\nЩастя, %s!\nГРУ ПРИЗУПИНЕНО\n", start(commands));
    }

    @Test
    void optionsButtonFollowsTheSettingsAndOpensTheConfigScreen() throws Exception {
        // Widget 11 is the mod's button, after the ten option buttons and Done. Row 3's left
        // button starts at 58, so offset -4 gives 58 - 4 - 20 = 34. After fields 3 and 5 get row 1
        // and offset 6, the row sits at y 82 and its right button ends at 218 + 150 = 368, so the
        // button lands at 374.
        String out = start("options\nshow\nclick 11\ntype 3 1\ntype 5 6\nclick 10\nshow\n");
        assertTrue(out.contains("11 LatinConfigButton \"\" at 34,130 20x20 draws minecraft:widget/button at 34,130 20x20, "
                + "ukrainian_latin:textures/gui/sprites/icon/ul_config.png at 36,132 16x16"), out);
        assertTrue(out.contains("11 LatinConfigButton \"\" at 374,82 20x20"), out);
    }

    @Test
    void configScreenSavesReloadsTheLanguageAndResets() throws Exception {
        // Widget 1 turns the mod off and widget 10 applies that, so the first tr prints Cyrillic;
        // widget 9 resets and Escape keeps the reset, so the second prints Latin.
        String out = start("lang uk_ua\noptions\nclick 11\nshow\nclick 1\nclick 10\ntr options.title\n"
                + "click 11\nclick 9\nesc\ntr options.title\n");
        assertTrue(out.contains("screen \"Ukrainian Latin\""), out);
        assertTrue(out.contains("0 StringWidget \"Enabled\" at 16,60 140x20 tooltip \"Enabled\\n\\nShould Ukrainian be transliterated into Latin?\""), out);
        assertTrue(out.contains("FittingMultiLineTextWidget \"У цьому варіанті"), out);
        assertTrue(out.contains("\nНалаштування\nNałaštuvannia\n"), out);
        assertTrue(Files.readString(config()).contains("enabled = true"));
        writeConfig("enabled = false\nconfigButtonRow = 5\n");
        start("mods\nclick 9\nclick 1\ntype 3 5\nesc\n");
        String toml = Files.readString(config());
        assertTrue(toml.contains("enabled = false") && toml.contains("configButtonRow = 5"), toml);
    }

    @Test
    void modsListOpensTheConfigScreen() throws Exception {
        assertTrue(start("mods\nshow\n").contains("screen \"Ukrainian Latin\""));
    }

    @Test
    void settingsPersistAndBadValuesFallBackToDefaults() throws Exception {
        // Row 5 typed and then Escape must persist; afterwards a string for enabled and a row of 9
        // fall back to true and 3 when the client rewrites the file.
        start("mods\ntype 3 5\nesc\n");
        assertTrue(start("mods\nshow\n").contains("3 EditBox \"\" at 168,90 80x20 value \"5\""));
        writeConfig("enabled = \"yes\"\nconfigButtonRow = 9\n");
        start("quit\n");
        String toml = Files.readString(config());
        assertTrue(toml.contains("enabled = true") && toml.contains("configButtonRow = 3"), toml);
    }
}
