// Stand-in for Bukkit's World: blocks kept by position (air elsewhere) and the entities in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    public final Map<Block, BlockData> blocks = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(Location location) {
        return location.getBlock();
    }

    public Chunk getChunkAt(Location location) {
        return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    public Chunk getChunkAt(int x, int z) {
        return new Chunk(this, x, z);
    }

    public <T extends Entity> Collection<T> getEntitiesByClass(Class<T> type) {
        return entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        return entities.stream().filter(e -> Math.abs(e.getLocation().getX() - location.getX()) <= x
                && Math.abs(e.getLocation().getY() - location.getY()) <= y
                && Math.abs(e.getLocation().getZ() - location.getZ()) <= z).toList();
    }

    public FallingBlock spawnFallingBlock(Location location, BlockData data) {
        return new FallingBlock(location, data);
    }

    public Item dropItem(Location location, ItemStack item) {
        return new Item(location, item);
    }

    /**
     * Drops at the exact spot, while Bukkit's adds a random offset.
     */
    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    /**
     * Prints a line instead of playing the sound; volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + location);
    }

    /**
     * Prints one line; count, offsets and extra are ignored.
     */
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        System.out.println("particle " + particle + " " + data + " at " + location);
    }
}
