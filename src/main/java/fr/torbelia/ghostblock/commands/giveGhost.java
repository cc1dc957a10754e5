/*
 * Gives 64 ghost block items to the named player, or to the sender when no online player has that
 * exact name. It also builds the ghost block item, which the listeners recognise by its display
 * name.
 */
package fr.torbelia.ghostblock.commands;

import fr.torbelia.ghostblock.GhostBlock;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class giveGhost implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        Player targetplayer=null;
        String targetplayerstr= GhostBlock.trygetelement(args,0);
        // With no argument, trygetelement yields "error", which matches an online player only if
        // one has that exact name, so in practice the sender receives the stack.
        if(Bukkit.getPlayerExact(targetplayerstr)!=null){
            targetplayer=Bukkit.getPlayer(targetplayerstr);
            sender.sendMessage("64 blocks have been given to "+targetplayerstr);
        }else{
            targetplayer=Bukkit.getPlayer(sender.getName());
            // When no online player matches the sender's name, returning false makes Bukkit show
            // the command usage.
            if(targetplayer==null){return false;}
            sender.sendMessage("64 blocks have been given to you!");
        }
        targetplayer.getInventory().addItem(ghoststack(64));
        return true;
    }

    /**
     * Plain stone with the light purple "Ghost Block" name. The place and right-click handlers
     * compare against that exact coloured name, so changing it here breaks their detection.
     */
    public static ItemStack ghoststack(int count) {
        ItemStack ghoststack = new ItemStack(Material.STONE, count);
        ItemMeta ghoststack_meta = ghoststack.getItemMeta();
        ghoststack_meta.setDisplayName(ChatColor.LIGHT_PURPLE + "Ghost Block");
        ArrayList<String> ghoststack_lore = new ArrayList<>();
        ghoststack_lore.add(ChatColor.GREEN + "buggy but working blocks :flushed:");
        ghoststack_meta.setLore(ghoststack_lore);
        ghoststack.setItemMeta(ghoststack_meta);
        return ghoststack;
    }
}
