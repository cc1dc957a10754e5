// Stand-in for Bukkit's Entity: one in a world, at a location, with the flags set on it.
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    public final Map<String, Object> flags = new LinkedHashMap<>();
    private final UUID id = UUID.randomUUID();
    private final EntityType type;
    private Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
        getWorld().entities.add(this);
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Always returns true here, while Bukkit's can return false.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public void remove() {
        getWorld().entities.remove(this);
    }

    /**
     * Only records the value; nothing moves or falls.
     */
    public void setGravity(boolean gravity) {
        flags.put("gravity", gravity);
    }

    public void setFallDistance(float distance) {
        flags.put("fallDistance", distance);
    }

    public void setPersistent(boolean persistent) {
        flags.put("persistent", persistent);
    }

    public void setVelocity(Vector velocity) {
        flags.put("velocity", velocity);
    }
}
