/*
 * Places a config button next to an existing options-menu widget chosen by the configured row and
 * X offset. tryAddConfigButton reads the settings and picks a translation key from OPTIONS_MENU.
 * It translates that key with I18n and looks for the first widget whose message matches the text.
 * The consumer receives a new button only when a widget matches, and it receives nothing for row
 * 0.
 */
package net.peltevia.ukrainian_latin.gui;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.peltevia.ukrainian_latin.config.ConfigAccess;
import net.peltevia.ukrainian_latin.config.ULConfigs;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.resources.language.I18n;

public class LatinConfigGuiHelper {
    public static void tryAddConfigButton(Stream<?> widgets, Consumer<LatinConfigButton> buttonConsumer) {
        ULConfigs configs = ConfigAccess.get();
        int rowId = configs.getConfigButtonRow().get();
        int offsetX = configs.getConfigButtonOffsetX().get();
        MenuKeys menu = MenuKeys.OPTIONS_MENU;

        // Row 0 means the button is disabled; other rows are 1-based
        if (rowId == 0) {
            return;
        }

        // A negative offset places the button to the left of the target widget
        boolean left = offsetX < 0;
        // The sign of the offset picks the side: row 2 with offset -4 gives options.video, and row
        // 2 with offset 3 gives options.controls. A row above the five defined rows makes List.get
        // throw.
        String targetMessage = I18n.get(menu.get(rowId - 1).getKey(left));

        // For a widget at x=100 with width 150, offset 4 gives 100+4+150=254. Offset -4 gives
        // 100-4-20=76, so the button ends 4 pixels before the widget. Offset 0 counts as the right
        // side.
        findTargetWidget(widgets, targetMessage)
                .map(widget -> new LatinConfigButton(widget.getX() + offsetX + (left ? -20 : widget.getWidth()), widget.getY()))
                .ifPresent(buttonConsumer);
    }

    /**
     * Matches on the displayed text, so it finds a widget only if the translated string equals the
     * widget's message. Elements that are not widgets are skipped.
     */
    private static Optional<AbstractWidget> findTargetWidget(Stream<?> widgets, String targetMessage) {
        return widgets.filter(AbstractWidget.class::isInstance)
                .map(AbstractWidget.class::cast)
                .filter(widget -> widget.getMessage().getString().equals(targetMessage))
                .findFirst();
    }

    public static class MenuKeys {
        public static final MenuKeys OPTIONS_MENU = new MenuKeys(List.of(
                Row.dual("options.skinCustomisation", "options.sounds"),
                Row.dual("options.video", "options.controls"),
                Row.dual("options.language", "options.chat"),
                Row.dual("options.resourcepack", "options.accessibility"),
                Row.dual("options.telemetry", "options.credits_and_attribution")
        ));

        private final List<Row> rows;

        public MenuKeys(List<Row> rows) {
            // Copies into an immutable list, so the table cannot change after construction.
            this.rows = List.copyOf(rows);
        }

        public Row get(int index) {
            return rows.get(index);
        }
    }

    public record Row(String leftKey, String rightKey) {
        /**
         * Uses one key for both sides, so the sign of the offset does not change the target.
         */
        public static Row single(String key) {
            return new Row(key, key);
        }

        public static Row dual(String leftKey, String rightKey) {
            return new Row(leftKey, rightKey);
        }

        /**
         * Passing true returns the left key, which is what a negative offset requests.
         */
        public String getKey(boolean left) {
            return left ? leftKey : rightKey;
        }
    }
}
