// Stand-in for Bukkit's FallingBlock.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

public class FallingBlock extends Entity {
    private final BlockData data;

    public FallingBlock(Location location, BlockData data) {
        super(EntityType.FALLING_BLOCK, location);
        this.data = data;
    }

    public BlockData getBlockData() {
        return data;
    }

    public void setDropItem(boolean drop) {
        flags.put("dropItem", drop);
    }

    /** As on a real server, where the entity is the server's own class. */
    @Override
    public String toString() {
        return "CraftFallingBlock";
    }
}
