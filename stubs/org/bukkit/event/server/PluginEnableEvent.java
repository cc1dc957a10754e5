// Stand-in for Bukkit's PluginEnableEvent.
package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;

public record PluginEnableEvent(Plugin getPlugin) {
}
