/*
 * Builds a client settings screen that lists editable options in a left column and a
 * language-dependent explanation of the Latin alphabet variant on the right. Each option is a
 * ConfigEntry built once per screen instance: it reads its starting value through a getter, keeps
 * the edited state itself and pushes it through a setter when applied. init() asks every entry for
 * a fresh widget, so widgets are rebuilt but edits carry over. Closing applies only entries
 * reporting isDirty(), saves once through ConfigAccess, and may reload resource packs. The Reset
 * button instead applies defaults at once and saves.
 */
package net.peltevia.ukrainian_latin.gui;

import java.awt.Color;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.peltevia.ukrainian_latin.config.ConfigAccess;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.FittingMultiLineTextWidget;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.layouts.HeaderAndFooterLayout;
import net.minecraft.client.gui.layouts.LayoutSettings;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the screen to return to, the fixed entry list, and the header/footer layout that
 * repositionElements() rearranges.
 */
public class LatinConfigScreen extends Screen {
    /**
     * Used both as the screen title and as the text of the header widget.
     */
    private static final Component TITLE = Component.translatable("gui.ukrainian_latin.config.title");
    /**
     * Chosen in init() only when the selected language code equals "uk_ua"; every other language
     * gets EXPLANATION_TEXT_ENGLISH. Both are plain strings, so they are wrapped with
     * Component.literal rather than translated.
     */
    private static final String EXPLANATION_TEXT_UKRAINIAN =
            """
            У цьому варіанті української латинки більшість літер передаються як зазвичай:
            А — A, Б — B, В — V, Д — D, З — Z, И — Y, І — I, Й — J, К — K, М — M, Н — N, О — О, П — P, С — S, Т — T, У — U, Ф — F, Ц — C.
            Однак існують важливі нюанси.

            Літера Ґ передається через G, Г — через H, а Х — через CH для більшої сумісності з багатьма європейськими мовами. Шиплячі відповідники С та З, тобто Ш і Ж, передаються відповідно через S та Z з гачками — Š та Ž. Щ, оскільки це поєднання двох звуків, передається як ŠČ.

            Я, Ю, Є, Ї та ЬО після приголосних передаються як ia, iu, ie та io (ї не вживається після приголосних). В усіх інших випадках вони передаються як ja, ju, je, ji та jo, тобто коли голосні є йотованими й вимовляються окремо. Як наслідок, апостроф не потрібен: м’ясо — mjaso, під’їзд — pidjizd тощо. Для окремих випадків, де після i йдуть звуки a, u, e та o, використовується ï — це не кирилична ї, а i з тремою (як, наприклад, у французькій): біологія — bïolohija, піар — pïar, піонер — pïoner, Маріо — Marïo.

            З фонетичної точки зору м’який знак не є звуком, оскільки він лише пом’якшує приголосну перед ним. Для цього введено окремі літери для м’яких варіантів деяких приголосних, а саме: Ď (дь), Ť (ть), Ź (зь), Ś (сь), Ć (ць), L (ль), Ń (нь) та Ŕ (рь). Літер T та D з акутами наразі немає у стандартному Unicode, тому поки що вони передаються за допомогою гачків. Ŕ трапляється в деяких іншомовних словах, хоча й нечасто. Оскільки в більшості європейських мов літера L передає м’який звук, L використовується для Ль, а Ł — для твердого Л. Проте перед i (а отже й перед сполученнями ia, iu, ie, io) доцільніше використовувати саме L, адже це водночас передає м’якість, спрощує набір тексту й запобігає перенавантаженню речення надмірною кількістю діакритичних знаків (передаємо привітання чеській).""";
    private static final String EXPLANATION_TEXT_ENGLISH =
            """
            In this variant of Ukrainian Latin, most letters are represented as usual:
            А — A, Б — B, В — V, Д — D, З — Z, И — Y, І — I, Й — J, К — K, М — M, Н — N, О — O, П — P, С — S, Т — T, У — U, Ф — F, Ц — C.
            However, there are important nuances.

            The letter Ґ is rendered as G, Г as H, and Х as CH for greater compatibility with many European languages. The sibilant counterparts of С and З, namely Ш and Ж, are represented respectively by S and Z with carons: Š and Ž. Щ, being a combination of two sounds, is represented as ŠČ.

            Я, Ю, Є, Ї, and ЬО after consonants are rendered as ia, iu, ie, and io (ї is not used after consonants). In all other cases, they are represented as ja, ju, je, ji, and jo, specifically when these vowels are iotated and pronounced separately. Consequently, the apostrophe is unnecessary: м’ясо — mjaso, під’їзд — pidjizd, etc. In specific cases where the vowel i is followed by the sounds a, u, e, or o, the letter ï is used — this is not the Cyrillic ї, but an i with diaeresis (as, for example, in French): біологія — bïolohija, піар — pïar, піонер — pïoner, Маріо — Marïo.

            From a phonetic standpoint, the soft sign is not a sound itself, as it merely softens the preceding consonant. To indicate this, separate letters are used for the soft variants of certain consonants: Ď (дь), Ť (ть), Ź (зь), Ś (сь), Ć (ць), L (ль), Ń (нь), and Ŕ (рь). The letters T and D with acute accents are currently not available in standard Unicode, so for now they are represented using carons. Ŕ appears occasionally in loanwords, though infrequently. Since in most European languages the letter L represents a soft sound, L is used for Ль, while Ł represents the hard Л. However, before i (and thus also before the combinations ia, iu, ie, io), it is more appropriate to use L, as this simultaneously conveys softness, simplifies typing, and avoids overloading the text with excessive diacritics (hello to Czech language).""";

    /**
     * Drawn when no level is loaded; INWORLD_MENU_LIST_BACKGROUND is used while a world is open.
     */
    private static final Identifier MENU_LIST_BACKGROUND = Identifier.withDefaultNamespace("textures/gui/menu_list_background.png");
    private static final Identifier INWORLD_MENU_LIST_BACKGROUND = Identifier.withDefaultNamespace("textures/gui/inworld_menu_list_background.png");

    private final Screen lastScreen;
    private final List<ConfigEntry> entries;
    /**
     * Header band 61 pixels high and footer band 33 pixels high; the title and the footer buttons
     * are placed inside these by arrangeElements().
     */
    private final HeaderAndFooterLayout layout = new HeaderAndFooterLayout(this, 61, 33);

    public LatinConfigScreen(Screen lastScreen) {
        super(TITLE);
        this.lastScreen = lastScreen;
        // Entries are built once per screen, so their edited state survives later init() calls
        // while their widgets are recreated.
        this.entries = createEntries();
    }

    public static LatinConfigScreen createScreen() {
        // Uses whatever screen is showing right now as the parent; if none is open this is null,
        // and onClose() then sets no screen.
        return createScreen(Minecraft.getInstance().screen);
    }

    public static LatinConfigScreen createScreen(Screen previousScreen) {
        return new LatinConfigScreen(previousScreen);
    }

    private List<ConfigEntry> createEntries() {
        // Getter lambdas call ConfigAccess.get() on each read, while the setter method references
        // bind the object returned at this moment. Button row is limited to 0..5 (default 3); the
        // X offset accepts any int, so only text outside the int range or non-numeric text is
        // rejected. Only the enabled flag is marked as needing a reload.
        return List.of(
                new BooleanConfigEntry("config.ukrainian_latin.enabled",
                        () -> ConfigAccess.get().isEnabled().get(),
                        ConfigAccess.get()::setEnabled,
                        true,
                        true),
                new IntegerConfigEntry("config.ukrainian_latin.button_row",
                        () -> ConfigAccess.get().getConfigButtonRow().get(),
                        ConfigAccess.get()::setConfigButtonRow,
                        3,
                        0,
                        5,
                        false),
                new IntegerConfigEntry("config.ukrainian_latin.button_offset_x",
                        () -> ConfigAccess.get().getConfigButtonOffsetX().get(),
                        ConfigAccess.get()::setConfigButtonOffsetX,
                        -4,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE,
                        false)
        );
    }

    @Override
    protected void init() {
        LinearLayout header = LinearLayout.vertical().spacing(8);
        header.addChild(new StringWidget(TITLE, this.font), LayoutSettings::alignHorizontallyCenter);
        this.layout.addToHeader(header);

        // Fixed pixel sizes: a row is 140 label + 12 spacing + 80 control = 232 wide, and content
        // starts 60 pixels from the top, below the 48-pixel separator.
        int labelWidth = 140;
        int controlWidth = 80;
        int contentTop = 60;

        LinearLayout leftPanel = LinearLayout.vertical().spacing(10);

        for (ConfigEntry entry : this.entries) {
            LinearLayout row = LinearLayout.horizontal().spacing(12);

            String labelKey = entry.getLabelKey();
            // Fixed 140x20 box so all labels line up and the controls start at the same x.
            StringWidget label = new StringWidget(labelWidth, 20, Component.translatable(labelKey), this.font);

            // Create a composite Tooltip
            Component tooltip = Component.empty()
                    .append(Component.translatable(labelKey).withStyle(ChatFormatting.BOLD))
                    .append("\n\n")
                    .append(Component.translatable(labelKey + ".description"));
            // The tooltip body comes from the label key with ".description" appended, so every
            // entry needs both translation keys.
            label.setTooltip(Tooltip.create(tooltip));

            row.addChild(label, LayoutSettings::alignVerticallyMiddle);

            AbstractWidget control = entry.createControl(this.font);
            // Forces every control to 80 wide, overriding the 60 the boolean button is built with.
            control.setWidth(controlWidth);
            row.addChild(control);

            leftPanel.addChild(row);
        }

        // Arranged before positioning so getWidth() below returns the real panel width.
        leftPanel.arrangeElements();
        leftPanel.setPosition(16, contentTop);
        // Registers each label and control; the linear layouts themselves are not widgets.
        leftPanel.visitWidgets(this::addRenderableWidget);

        // Right panel: explanation title and text
        int rightPanelWidth = this.width - (leftPanel.getWidth() + 60);
        // Example with width 854 and a 232-wide left panel: rightPanelWidth = 854 - 292 = 562 and
        // rightX = 854 - 562 - 16 = 276, leaving a 28-pixel gap after the left panel, which ends
        // at 16 + 232 = 248.
        int rightX = this.width - rightPanelWidth - 16;

        final int titleHeight = 20;
        Component titleLabel = Component.translatable("gui.ukrainian_latin.config.explanation.title");
        StringWidget titleWidget = new StringWidget(rightPanelWidth, titleHeight, titleLabel, this.font);
        titleWidget.setPosition(rightX, contentTop); // Positioned to the right of the left panel
        // Create and position the explanation panel
        int scrollY = contentTop + titleHeight + 4;
        // Example with height 480: scrollY = 60 + 20 + 4 = 84 and scrollHeight = 360 - 24 = 336,
        // so the text ends at 420, above the footer separator at 430.
        int scrollHeight = (this.height - 120) - titleHeight - 4;
        // The language is checked on every init(), so the text follows a language change the next
        // time the screen is initialised.
        FittingMultiLineTextWidget explanationPanel = new FittingMultiLineTextWidget(
                rightX,
                scrollY,
                rightPanelWidth,
                scrollHeight,
                Component.literal(Minecraft.getInstance().getLanguageManager().getSelected().equals("uk_ua") ? EXPLANATION_TEXT_UKRAINIAN : EXPLANATION_TEXT_ENGLISH),
                this.font
        );

        // Add the widgets to the screen
        addRenderableWidget(titleWidget);
        addRenderableWidget(explanationPanel);

        LinearLayout footer = LinearLayout.horizontal().spacing(8);
        // Resets and saves immediately, without closing the screen.
        footer.addChild(Button.builder(Component.translatable("gui.ukrainian_latin.config.reset"), button -> resetConfigs()).build());
        // Done goes through onClose(), which is where edited values are applied and saved.
        footer.addChild(Button.builder(CommonComponents.GUI_DONE, button -> this.onClose()).build());
        this.layout.addToFooter(footer);

        // Adds the header title and the footer buttons, which were placed in the layout above.
        this.layout.visitWidgets(this::addRenderableWidget);
        // Lays out the header and footer; the left and right panels keep the absolute positions
        // set above.
        this.repositionElements();
    }

    @Override
    public void renderBackground(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The default background comes first, then the list texture and separators are drawn over
        // it.
        super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        this.renderListBackground(guiGraphics);
        this.renderListSeparators(guiGraphics);
    }

    protected void renderListSeparators(GuiGraphics guiGraphics) {
        // The separator style depends on whether a world is loaded, matching the background
        // choice.
        Identifier topSeparatorIdentifier = this.minecraft.level == null ? Screen.HEADER_SEPARATOR : Screen.INWORLD_HEADER_SEPARATOR;
        Identifier bottomSeparatorIdentifier = this.minecraft.level == null ? Screen.FOOTER_SEPARATOR : Screen.INWORLD_FOOTER_SEPARATOR;
        // Tiles a 32x2 texture across the full width; the top line sits at y 48 and the bottom at
        // height - 50.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, topSeparatorIdentifier, 0, 48, 0.0F, 0.0F, this.width, 2, 32, 2);
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, bottomSeparatorIdentifier, 0, this.height - 50, 0.0F, 0.0F, this.width, 2, 32, 2);
    }

    protected void renderListBackground(GuiGraphics guiGraphics) {
        Identifier backgroundIdentifier = this.minecraft.level == null ? MENU_LIST_BACKGROUND : INWORLD_MENU_LIST_BACKGROUND;
        // Covers the band from y 50 to height - 50, between the two separators, tiled from a 32x32
        // texture.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, backgroundIdentifier, 0, 50, 0.0F, 0.0F, this.width, this.height - 100, 32, 32);
    }

    private void resetConfigs() {
        // Each entry's reset() already calls apply(), so the setters have run before the save.
        this.entries.forEach(ConfigEntry::reset);
        ConfigAccess.get().save();
    }

    private void saveConfigs() {
        // Only entries whose current value differs from their starting value or from their last
        // applied value are written.
        List<ConfigEntry> dirtyEntries = this.entries.stream().filter(ConfigEntry::isDirty).toList();

        if (!dirtyEntries.isEmpty()) {
            boolean needsReload = false;

            for (ConfigEntry entry : dirtyEntries) {
                entry.apply();
                // The reload flag is ignored unless the selected language is "uk_ua". For example,
                // with English selected, toggling the enabled option saves but triggers no reload.
                if (entry.needsReload() && this.minecraft.getLanguageManager().getSelected().equals("uk_ua")) {
                    needsReload = true;
                }
            }

            // A single save covers all applied entries; the reload, if any, runs after the save.
            ConfigAccess.get().save();
            if (needsReload) {
                this.minecraft.reloadResourcePacks();
            }
        }
    }

    @Override
    public void onClose() {
        // Saving happens before switching screens, so values are stored whether the screen is left
        // with Done or by any other path that calls onClose().
        this.saveConfigs();
        this.minecraft.setScreen(this.lastScreen);
    }

    @Override
    protected void repositionElements() {
        // Only the header/footer layout is rearranged; the panels placed by init() are not moved
        // here.
        this.layout.arrangeElements();
    }
    /**
     * Contract for a config row: apply() pushes the edited value through the setter, reset()
     * switches to the default and applies it, and isDirty() compares with the value read when the
     * entry was built and with the value last applied.
     */
    public interface ConfigEntry {
        /**
         * Called on every init(), so an implementation must build a new widget each time and keep
         * its value outside the widget.
         */
        AbstractWidget createControl(Font font);
        String getLabelKey();
        void apply();
        void reset();
        boolean isDirty();
        boolean needsReload();
    }

    public static class BooleanConfigEntry implements ConfigEntry {
        private final String labelKey;
        private final Consumer<Boolean> setter;
        /**
         * Edited value shown on the button; it changes only through toggle() or reset().
         */
        private boolean currentValue;
        private final boolean originalValue;
        /**
         * Updated on each apply(), so isDirty() can tell whether the current value has already
         * been pushed through the setter.
         */
        private boolean appliedValue;
        private final boolean defaultValue;
        private final boolean needsReload;
        /**
         * Null until createControl() runs and replaced on every init().
         */
        private Button button;

        public BooleanConfigEntry(String labelKey, Supplier<Boolean> getter, Consumer<Boolean> setter,
                                  boolean defaultValue, boolean needsReload) {
            this.labelKey = labelKey;
            this.setter = setter;
            // The value read here is a baseline for isDirty() for the whole life of this screen,
            // because entries are built once in the constructor and survive later init() calls.
            this.originalValue = getter.get();
            this.currentValue = originalValue;
            this.appliedValue = originalValue;
            this.defaultValue = defaultValue;
            this.needsReload = needsReload;
        }

        @Override
        public AbstractWidget createControl(Font font) {
            this.button = Button.builder(getToggleText(),
                            btn -> toggle())
                    .width(60)
                    .build();
            return this.button;
        }

        private void toggle() {
            this.currentValue = !this.currentValue;
            // button is set here because toggle() is only reachable from the button's own click
            // handler.
            button.setMessage(getToggleText());
        }

        private Component getToggleText() {
            return Component.translatable("gui.ukrainian_latin.config." + (currentValue ? "on" : "off"));
        }

        @Override
        public String getLabelKey() {
            return labelKey;
        }

        @Override
        public void apply() {
            setter.accept(this.currentValue);
            this.appliedValue = this.currentValue;
        }

        @Override
        public void reset() {
            this.currentValue = this.defaultValue;
            // reset() can run before any widget exists, so the label update is guarded.
            if (this.button != null) {
                this.button.setMessage(getToggleText());
            }
            apply();
        }

        @Override
        public boolean isDirty() {
            // Example: original false, Reset applies the default true, so current equals applied
            // but not original; isDirty() stays true and closing applies it again, which can
            // trigger a reload.
            return this.currentValue != this.originalValue || this.currentValue != this.appliedValue;
        }

        @Override
        public boolean needsReload() {
            return needsReload;
        }
    }

    public static class IntegerConfigEntry implements ConfigEntry {
        private final String labelKey;
        private final Consumer<Integer> setter;
        /**
         * Raw edit text, kept even when it does not parse so the box shows it again after re-init.
         */
        private String currentText;
        private final int originalValue;
        private int appliedValue;
        private final int defaultValue;
        private final int min;
        private final int max;
        private final boolean needsReload;
        /**
         * Replaced on every createControl(); onTextChanged() relies on it being set before the
         * responder fires.
         */
        private EditBox editBox;

        public IntegerConfigEntry(String labelKey, Supplier<Integer> getter, Consumer<Integer> setter,
                                  int defaultValue, int min, int max, boolean needsReload) {
            this.labelKey = labelKey;
            this.setter = setter;
            // Captured once per screen instance; isDirty() compares the edited text against this
            // value and against whatever was last applied.
            this.originalValue = getter.get();
            this.currentText = String.valueOf(originalValue);
            this.appliedValue = originalValue;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.needsReload = needsReload;
        }

        @Override
        public AbstractWidget createControl(Font font) {
            // Size 80x20 matches the width init() applies; the position is set later by the row
            // layout.
            this.editBox = new EditBox(font, 0, 0, 80, 20, Component.empty());
            this.editBox.setValue(currentText);
            this.editBox.setResponder(this::onTextChanged);
            return this.editBox;
        }

        private void onTextChanged(String text) {
            this.currentText = text;

            boolean valid = true;
            try {
                int val = Integer.parseInt(text.trim());
                // The blank and lone-minus checks cannot be reached here, since parseInt rejects
                // both. Example with range 0..5: "7" parses but is out of range and turns red,
                // while "3" keeps the default colour.
                valid = (val >= min && val <= max) || text.isBlank() || text.trim().equals("-");
            } catch (NumberFormatException ignored) {
                // Empty input or a lone minus sign is still being typed
                valid = text.isBlank() || text.trim().equals("-");
            }

            if (valid) {
                // Colour only signals validity; it does not block the value from being kept in
                // currentText.
                this.editBox.setTextColor(0xFFE0E0E0); // Default
            } else {
                this.editBox.setTextColor(Color.RED.getRGB());
            }
        }

        @Override
        public String getLabelKey() {
            return labelKey;
        }

        /**
         * Stricter than the colour check: a blank field or a lone "-" is not valid and will not be
         * applied.
         */
        public boolean isValid() {
            try {
                int val = Integer.parseInt(currentText.trim());
                return val >= min && val <= max;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        @Override
        public void apply() {
            // Invalid or out-of-range text is skipped silently, leaving the setter's value and
            // appliedValue unchanged.
            if (isValid()) {
                setter.accept(Integer.parseInt(currentText.trim()));
                this.appliedValue = Integer.parseInt(currentText.trim());
            }
        }

        @Override
        public void reset() {
            // The default is written as text, so apply() parses it back; a default outside
            // min..max would not be applied.
            this.currentText = String.valueOf(defaultValue);
            if (this.editBox != null) {
                this.editBox.setValue(currentText);
            }
            apply();
        }

        @Override
        public boolean isDirty() {
            try {
                int value = Integer.parseInt(currentText.trim());
                // Text that cannot be parsed counts as dirty in the catch below, but apply() then
                // skips it, so nothing is stored.
                return value != originalValue || value != appliedValue;
            } catch (NumberFormatException ignored) {
                return true; // If unparseable, then obviously the value was changed
            }
        }

        @Override
        public boolean needsReload() {
            return needsReload;
        }
    }
}
