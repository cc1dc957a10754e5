// Stand-in for Bukkit's Chunk: a column of 16x16 blocks.
package org.bukkit;

import org.bukkit.entity.Entity;

public record Chunk(World world, int getX, int getZ) {
    public Entity[] getEntities() {
        return world.entities.stream().filter(e -> e.getLocation().getChunk().equals(this)).toArray(Entity[]::new);
    }
}
