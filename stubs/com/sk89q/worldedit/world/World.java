// Stand-in for WorldEdit's World: the Bukkit world it wraps.
package com.sk89q.worldedit.world;

public record World(org.bukkit.World world) {
}
