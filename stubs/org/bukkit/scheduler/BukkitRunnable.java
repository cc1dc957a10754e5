// Stand-in for Bukkit's BukkitRunnable: a timer task runs once on every tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().tasks.add(this);
    }
}
