// Stand-in for the Bukkit server: loads the plug-ins from plugin.yml and holds the world, players, tasks and recipes.
package org.bukkit;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<>();
    /**
     * tick runs every task here; Bukkit's scheduler runs each task by its delay and period.
     */
    public final List<Runnable> tasks = new ArrayList<>();
    final List<Recipe> recipes = new ArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();

    /** Creates the main class of plugin.yml and enables it with the other plug-ins, in loadbefore order. */
    @SuppressWarnings("unchecked")
    public Server(JavaPlugin... others) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin main = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        main.name = (String) yml.get("name");
        main.loadBefore = (List<String>) yml.getOrDefault("loadbefore", List.of());
        ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet()
                .forEach(command -> main.commands.put(command, new PluginCommand()));
        plugins.addAll(List.of(others));
        plugins.add(main);
        plugins.sort((a, b) -> a.loadBefore.contains(b.getName()) ? -1 : b.loadBefore.contains(a.getName()) ? 1 : 0);
        for (JavaPlugin plugin : plugins) {
            safely(plugin::onEnable);
            pluginManager.callEvent(new PluginEnableEvent(plugin));
        }
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs a handler, command or task; what it throws is printed and the server goes on. */
    public static void safely(Action action) {
        try {
            action.run();
        } catch (Throwable t) {
            (t instanceof InvocationTargetException ? t.getCause() : t).printStackTrace();
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return plugins.stream().map(p -> p.getCommand(name)).filter(c -> c != null).findFirst().orElse(null);
    }

    public void tick() {
        List.copyOf(tasks).forEach(task -> safely(task::run));
    }

    /** What the 3x3 grid, row by row, crafts; null when no recipe matches. */
    public ItemStack craft(Material... grid) {
        for (Recipe recipe : recipes) {
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            String shape = String.join("", shaped.getShape());
            boolean matches = shape.length() == 9;
            for (int i = 0; matches && i < 9; i++) {
                matches = grid[i] == shaped.ingredients.getOrDefault(shape.charAt(i), Material.AIR);
            }
            if (matches) {
                return shaped.getResult();
            }
        }
        return null;
    }

    public void stop() {
        plugins.forEach(plugin -> safely(plugin::onDisable));
    }
}
