// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
    BLOCK_STONE_BREAK, BLOCK_STONE_PLACE, BLOCK_GRAVEL_BREAK, BLOCK_GRAVEL_PLACE, BLOCK_WOOD_BREAK, BLOCK_WOOD_PLACE
}
