// The stand-in host: starts the server with the plug-in (and WorldGuard, given the argument worldguard) and runs the lines typed.
package standin;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Console implements CommandSender {
    public final Server server;
    private final World world;

    public Console(boolean worldguard) throws ReflectiveOperationException {
        server = worldguard ? new Server(new WorldGuardPlugin()) : new Server();
        world = server.world;
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(List.of(args).contains("worldguard"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && console.run(line); line = in.readLine()) {
        }
        console.server.stop();
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    /** Runs one line; false once it is stop. */
    public boolean run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "stop" -> {
                    return false;
                }
                case "tab" -> {
                    String[] typed = line.substring(line.indexOf('/') + 1).split(" ", -1);
                    PluginCommand command = server.getPluginCommand(typed[0]);
                    System.out.println(command.completer.onTabComplete(this, command, typed[0], Arrays.copyOfRange(typed, 1, typed.length)));
                }
                case "set" -> {
                    String[] data = w[4].split("\\[", 2);
                    block(w, 1).setBlockData(Bukkit.createBlockData(Material.matchMaterial(data[0]), data.length > 1 ? "[" + data[1] : null));
                }
                case "kill" -> entitiesIn(block(w, 1)).stream().filter(e -> !(e instanceof Player)).forEach(Entity::remove);
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        server.tick();
                    }
                }
                case "craft" -> {
                    ItemStack result = server.craft(Arrays.stream(w, 1, 10).map(Material::matchMaterial).toArray(Material[]::new));
                    System.out.println(result == null ? "nothing" : result);
                }
                case "list" -> list();
                case "region" -> WorldGuard.getInstance().getPlatform().getRegionContainer().addRegion(BukkitAdapter.adapt(world), ints(w, 1), ints(w, 4));
                case "op" -> server.players.get(w[1]).setOp(true);
                default -> {
                    if (w[0].startsWith("/")) {
                        command(this, w);
                    } else {
                        player(w, server.players.get(w[0]));
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("cannot run '" + line + "': " + e);
        }
        return true;
    }

    private void player(String[] w, Player player) {
        switch (w[1]) {
            case "at" -> {
                Location at = new Location(world, Integer.parseInt(w[2]) + 0.5, Integer.parseInt(w[3]), Integer.parseInt(w[4]) + 0.5,
                        w.length > 6 ? Float.parseFloat(w[5]) : 0, w.length > 6 ? Float.parseFloat(w[6]) : 0);
                if (player == null) {
                    server.players.put(w[0], new Player(w[0], at));
                } else {
                    player.teleport(at);
                }
            }
            case "gamemode" -> player.setGameMode(GameMode.valueOf(w[2].toUpperCase()));
            case "place" -> {
                ItemStack hand = player.getInventory().getItemInMainHand();
                Block placed = block(w, 2);
                // Sets whatever the hand holds, even air or a non-block item, and the block stays
                // whatever listeners do; a real server places only blocks and undoes a cancelled
                // placing.
                placed.setType(hand.getType());
                server.getPluginManager().callEvent(new BlockPlaceEvent(placed, block(w, 5), hand, player));
                if (player.getGameMode() != GameMode.CREATIVE) {
                    hand.setAmount(hand.getAmount() - 1);
                }
            }
            case "click" -> {
                player.setSneaking(w.length > 5 && w[5].equals("sneak"));
                Entity clicked = entitiesIn(block(w, 2)).stream().filter(e -> e != player).findFirst().orElseThrow();
                for (EquipmentSlot hand : EquipmentSlot.values()) {
                    server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, clicked, hand));
                }
            }
            default -> command(player, Arrays.copyOfRange(w, 1, w.length));
        }
    }

    private void command(CommandSender sender, String[] typed) {
        String label = typed[0].substring(1);
        PluginCommand command = server.getPluginCommand(label);
        Server.safely(() -> {
            if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(typed, 1, typed.length))) {
                sender.sendMessage("/" + label);
            }
        });
    }

    private void list() {
        world.blocks.forEach((block, data) -> System.out.println("block " + block.x() + " " + block.y() + " " + block.z() + " " + data));
        for (Entity e : world.entities) {
            System.out.println(e instanceof Player player
                    ? "player " + player.getName() + " at " + e.getLocation() + " " + player.getGameMode() + " holding " + player.getInventory().getItemInMainHand()
                    : e.getType() + " " + e.getUniqueId() + " at " + e.getLocation() + " "
                            + (e instanceof FallingBlock ghost ? ghost.getBlockData() : ((Item) e).getItemStack()) + " " + e.flags);
        }
    }

    private List<Entity> entitiesIn(Block block) {
        return world.entities.stream().filter(e -> e.getLocation().getBlock().equals(block)).toList();
    }

    private Block block(String[] w, int from) {
        int[] at = ints(w, from);
        return new Block(world, at[0], at[1], at[2]);
    }

    private static int[] ints(String[] w, int from) {
        return Arrays.stream(w, from, from + 3).mapToInt(Integer::parseInt).toArray();
    }
}
