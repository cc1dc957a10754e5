// Stand-in for Bukkit's static access to the running server.
package org.bukkit;

import java.util.List;
import java.util.Objects;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static List<World> getWorlds() {
        return List.of(server.world);
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static Player getPlayerExact(String name) {
        return server.players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Takes the first prefix match in join order, while Bukkit picks the name closest in length.
     */
    public static Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        return exact != null ? exact : server.players.values().stream()
                .filter(p -> p.getName().toLowerCase().startsWith(name.toLowerCase())).findFirst().orElse(null);
    }

    public static BlockData createBlockData(Material material) {
        return createBlockData(material, null);
    }

    public static BlockData createBlockData(Material material, String data) {
        return new BlockData(Objects.requireNonNull(material), data == null ? "" : data);
    }

    public static boolean addRecipe(Recipe recipe) {
        return server.recipes.add(recipe);
    }
}
