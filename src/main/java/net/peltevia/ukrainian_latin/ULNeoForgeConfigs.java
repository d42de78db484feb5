/*
 * Defines the mod's client config spec and exposes its three values through the ULConfigs
 * interface. The static block builds the spec once, when the class loads, and fills the value
 * fields before CONFIG is built. The instance methods only read or set those shared static values,
 * and save writes the whole spec.
 */
package net.peltevia.ukrainian_latin;

import java.util.function.Supplier;

import net.peltevia.ukrainian_latin.config.ULConfigs;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ULNeoForgeConfigs implements ULConfigs {
    public static final ModConfigSpec CONFIG;
    public static ModConfigSpec.BooleanValue ENABLED;
    public static ModConfigSpec.IntValue CONFIG_BUTTON_ROW;
    public static ModConfigSpec.IntValue CONFIG_BUTTON_OFFSET_X;

    static {
        var builder = new ModConfigSpec.Builder();

        // The transliteration switch, which Transliterator reads through isEnabled; it defaults to
        // true.
        ENABLED = builder.comment("Should Ukrainian be transliterated into Latin?")
                .define("enabled", true);
        // Allowed range is 0 to 5 with a default of 3; the stored comment documents 0 as turning
        // the button off.
        CONFIG_BUTTON_ROW = builder
                .comment("The row of the options menu on which the mod's config button appears.")
                .comment("The index starts from 1; set it to 0 to disable completely.")
                .defineInRange("configButtonRow", 3, 0, 5);
        // Accepts any int and defaults to -4; the sign picks which side of the main buttons the
        // button sits on.
        CONFIG_BUTTON_OFFSET_X = builder
                .comment("The offset of the mod's configuration button in the options menu relative to the main buttons.")
                .comment("If the value is negative, the button will appear on the left; a positive value would therefore make it appear on the right.")
                .defineInRange("configButtonOffsetX", -4, Integer.MIN_VALUE, Integer.MAX_VALUE);

        CONFIG = builder.build();
    }

    @Override
    public Supplier<Boolean> isEnabled() {
        return ENABLED;
    }

    @Override
    public void setEnabled(boolean value) {
        ENABLED.set(value);
    }

    @Override
    public ModConfigSpec.IntValue getConfigButtonRow() {
        return CONFIG_BUTTON_ROW;
    }

    @Override
    public void setConfigButtonRow(int row) {
        CONFIG_BUTTON_ROW.set(row);
    }

    @Override
    public ModConfigSpec.IntValue getConfigButtonOffsetX() {
        return CONFIG_BUTTON_OFFSET_X;
    }

    @Override
    public void setConfigButtonOffsetX(int offset) {
        CONFIG_BUTTON_OFFSET_X.set(offset);
    }

    @Override
    public void save() {
        // The setters above do not call this, so callers must invoke save to write the values they
        // changed.
        CONFIG.save();
    }
}
