/*
 * Handles the clear-all command. It reports how many entries ghostlines held, empties that list
 * and the data file, removes every FallingBlock entity in every loaded world and then refreshes
 * the list.
 */
package fr.torbelia.ghostblock.commands;

import fr.torbelia.ghostblock.GhostBlock;
import fr.torbelia.ghostblock.mics.checkGhostBlocks;
import fr.torbelia.ghostblock.mics.readandwrite;

import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.FallingBlock;

public class clearall implements CommandExecutor {





    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        sender.sendMessage("There was "+ checkGhostBlocks.ghostlines.size()+" ghostblocks");
        checkGhostBlocks.ghostlines.clear();
         // clearFile returns the text that is sent back to the sender.
         sender.sendMessage(readandwrite.ClearFile.clearFile(GhostBlock.datafile));
        List<World> worlds = Bukkit.getWorlds();
        for(World world : worlds) {
            Collection<FallingBlock> ghostblocks = world.getEntitiesByClass(FallingBlock.class);
            for (FallingBlock entity : ghostblocks) {
                // With "drop" as the first argument, each removed entity leaves one ghost block
                // item where it stood.
                if(GhostBlock.trygetelement(args,0).equals("drop")) {
                    entity.getWorld().dropItem(entity.getLocation(), giveGhost.ghoststack(1));
                }
                entity.remove();
            }
        }
        checkGhostBlocks.updateGhostBlockslist();
        return true;
    }
}
