// Stand-in for Bukkit's Block: a position in a world.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public record Block(World world, int x, int y, int z) {
    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public BlockData getBlockData() {
        return world.blocks.getOrDefault(this, Bukkit.createBlockData(Material.AIR));
    }

    /**
     * No physics runs here, unlike Bukkit's setBlockData, which applies physics by default.
     */
    public void setBlockData(BlockData data) {
        if (data.getMaterial() == Material.AIR) {
            world.blocks.remove(this);
        } else {
            world.blocks.put(this, data);
        }
    }

    public void setType(Material type) {
        setBlockData(Bukkit.createBlockData(type));
    }
}
