/*
 * Declares the enabled flag and the button row and X offset, each read through a Supplier and
 * changed by a setter, plus save.
 */
package net.peltevia.ukrainian_latin.config;

import java.util.function.Supplier;

public interface ULConfigs {
    Supplier<Boolean> isEnabled();
    void setEnabled(boolean enabled);

    Supplier<Integer> getConfigButtonRow();
    void setConfigButtonRow(int row);

    Supplier<Integer> getConfigButtonOffsetX();
    void setConfigButtonOffsetX(int offsetX);

    void save();
}
