// Stand-in for Bukkit's ChatColor.
package org.bukkit;

/**
 * Holds only three of Bukkit's colours.
 */
public enum ChatColor {
    GREEN('a'), RED('c'), LIGHT_PURPLE('d');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
