// Stand-in for WorldGuard's LocalPlayer: the Bukkit player it wraps.
package com.sk89q.worldguard;

import org.bukkit.entity.Player;

public record LocalPlayer(Player player) {
}
