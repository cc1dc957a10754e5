// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

public class Plugin {
    public String name = getClass().getSimpleName();

    public String getName() {
        return name;
    }
}
