// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.RayTraceResult;

public class Player extends Entity implements CommandSender {
    private static final BlockFace[][] ENTERED = {{BlockFace.EAST, BlockFace.WEST}, {BlockFace.UP, BlockFace.DOWN}, {BlockFace.SOUTH, BlockFace.NORTH}};
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean sneaking, op;
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output instead of sending the text to the player's client.
        System.out.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** Walks the blocks along the look from the eyes; the first non-air one and the face entered, or null. */
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        // Eye height stays 1.62 even when sneaking, and any non-air block stops the ray, water
        // too, which Bukkit's trace passes through.
        Location eye = getLocation().add(0, 1.62, 0);
        double yaw = Math.toRadians(eye.getYaw()), pitch = Math.toRadians(eye.getPitch());
        double[] from = {eye.getX(), eye.getY(), eye.getZ()};
        double[] look = {-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)};
        int[] block = {eye.getBlockX(), eye.getBlockY(), eye.getBlockZ()};
        while (true) {
            int axis = -1;
            double next = Double.MAX_VALUE;
            for (int i = 0; i < 3; i++) {
                double t = look[i] == 0 ? Double.MAX_VALUE : (block[i] + (look[i] > 0 ? 1 : 0) - from[i]) / look[i];
                if (t < next) {
                    next = t;
                    axis = i;
                }
            }
            if (next > maxDistance) {
                return null;
            }
            block[axis] += look[axis] > 0 ? 1 : -1;
            if (new Block(getWorld(), block[0], block[1], block[2]).getBlockData().getMaterial() != Material.AIR) {
                // Holds only the face; Bukkit's result also has the hit block and position.
                return new RayTraceResult(ENTERED[axis][look[axis] > 0 ? 1 : 0]);
            }
        }
    }
}
