/*
 * Plugin entry point that wires the ghost block feature together. On enable it creates the data
 * folder, registers the place and right-click listeners and itself as a listener, binds the two
 * commands, calls customCraft, refreshes the ghost block list and starts a repeating check task.
 * WorldGuard support turns on only when a PluginEnableEvent for WorldGuard reaches onPluginEnable,
 * which sets the static worldGuardActive flag that testWorldguard reads. The listeners call
 * testWorldguard before they create or remove a ghost block, and the commands use trygetelement
 * for their optional first argument.
 */
package fr.torbelia.ghostblock;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.Flags;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;

import fr.torbelia.ghostblock.commands.clearall;
import fr.torbelia.ghostblock.commands.giveGhost;
import fr.torbelia.ghostblock.listener.playerPlaceBlock;
import fr.torbelia.ghostblock.listener.playerRightClick;
import fr.torbelia.ghostblock.mics.checkGhostBlocks;
import fr.torbelia.ghostblock.mics.customCraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class GhostBlock extends JavaPlugin implements Listener {

    private WorldGuardPlugin worldGuardPlugin = null;
    /**
     * Stays false until onPluginEnable sees WorldGuard; while it is false, testWorldguard allows
     * every location without touching any WorldGuard class.
     */
    public static boolean worldGuardActive=false;

    /**
     * Relative path, so it resolves against the server's working directory; the commands and both
     * listeners read and write through this same file.
     */
    public static String datafile="plugins/ghostblock/ghost.data";
    @Override

    public void onEnable() {
       try{
           // Creates the folder that holds datafile before anything writes to it; an IOException
           // is ignored and enabling continues.
           Files.createDirectories(Paths.get("plugins/ghostblock/"));

       }catch (IOException e){
       }

       //Register
        getServer().getPluginManager().registerEvents(new playerPlaceBlock(), this);
        getServer().getPluginManager().registerEvents(new playerRightClick(), this);
        Bukkit.getPluginManager().registerEvents(this, this);
       getCommand("giveghostblocks").setExecutor(new giveGhost());
       getCommand("clearallghostblocks").setExecutor(new clearall());


        customCraft.customCraft(this);

// The list is refreshed once here, before the repeating check is scheduled, so the first check
// runs after it.
checkGhostBlocks.updateGhostBlockslist();
        BukkitRunnable tache = new BukkitRunnable() {
            @Override
            public void run() {
checkGhostBlocks.checkGhostblocks();
            }
        };

        // Zero delay and zero period: the check starts at once and keeps repeating on the server
        // thread while the plugin is enabled.
        tache.runTaskTimer(this, 0, 0);

    // Offers "drop" as the only completion for the first argument, which is the option clearall
    // checks for.
    getCommand("clearallghostblocks").setTabCompleter(new TabCompleter() {
        @Override
        public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
            if (args.length == 1) {
                return new ArrayList<>(List.of("drop"));
            }
            return new ArrayList<>();
        }
});

    }

    @EventHandler
    public void onPluginEnable(PluginEnableEvent event) {
        boolean isWorldGuard = false;
        try {
            // When WorldGuard is not installed, this instanceof test throws NoClassDefFoundError.
            // The catch leaves isWorldGuard false.
            isWorldGuard = event.getPlugin() instanceof WorldGuardPlugin;
        } catch (NoClassDefFoundError e) {
            // This class is not present. Just ignore it
        }
        // only do what is needed if the plugin is WorldGuard
        if (isWorldGuard) {
            // Keeps the instance and sets worldGuardActive, after which testWorldguard runs real
            // region queries.
            worldGuardPlugin = (WorldGuardPlugin) event.getPlugin();
            worldGuardActive=true;
            System.out.println("lets use worldguard!");
        }
    }


    @Override
    public void onDisable() {
    }

    /**
     * Returns the first element of list, or "error" when the array is empty, so command code can
     * call equals on the result without checking the length first.
     */
    public static String trygetelement(String[] list,int number){
        try {
            return list[0];
        }catch (ArrayIndexOutOfBoundsException exception){
            return "error";
        }
    }

    /**
     * Returns true when WorldGuard is inactive or the player has bypass in that world; otherwise
     * returns the BUILD flag state for the player at location.
     */
    public static boolean testWorldguard(Player player, Location location){

        if(worldGuardActive) {
            LocalPlayer localPlayer= WorldGuardPlugin.inst().wrapPlayer(player);
        if (WorldGuard.getInstance().getPlatform().getSessionManager().hasBypass(localPlayer, BukkitAdapter.adapt(player.getWorld()))) {
                return true;
            }
            // WorldGuard queries take WorldEdit locations, so the Bukkit location is adapted
            // first.
            com.sk89q.worldedit.util.Location adaptedLocation= BukkitAdapter.adapt(location);

            RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
            RegionQuery query = container.createQuery();
            return query.testState(adaptedLocation, localPlayer, Flags.BUILD);

        }
        return true;
    }
}
