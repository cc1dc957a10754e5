// Stand-in for Bukkit's NamespacedKey.
package org.bukkit;

import java.util.Locale;
import org.bukkit.plugin.Plugin;

public class NamespacedKey {
    private final String key;

    /**
     * The key is not checked here, while Bukkit throws on invalid characters.
     */
    public NamespacedKey(Plugin plugin, String key) {
        this.key = plugin.getName().toLowerCase(Locale.ROOT) + ":" + key;
    }

    @Override
    public String toString() {
        return key;
    }
}
