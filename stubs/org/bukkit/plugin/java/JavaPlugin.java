// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin extends Plugin {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    public List<String> loadBefore = List.of();

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * Exact, case-sensitive name only; Bukkit lowercases it and also finds aliases.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
