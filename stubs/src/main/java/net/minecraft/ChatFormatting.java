// Stand-in for the game's ChatFormatting (Minecraft can't be had here): the formats the mod names.
package net.minecraft;

public enum ChatFormatting {
    BOLD
}
