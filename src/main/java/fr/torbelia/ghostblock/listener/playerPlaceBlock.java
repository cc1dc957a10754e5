/*
 * Turns a placed ghost item into a floating falling block entity that copies the block it was
 * placed against. The entity is recorded both in checkGhostBlocks.ghostlines and in the data file.
 * onPlace handles the player's placement and then always replaces the real placed block with air.
 * placeGhostBlock does the occupancy check, the spawning and the recording, and playerRightClick
 * calls it too.
 */
package fr.torbelia.ghostblock.listener;

import fr.torbelia.ghostblock.GhostBlock;
import fr.torbelia.ghostblock.commands.giveGhost;
import fr.torbelia.ghostblock.mics.checkGhostBlocks;
import fr.torbelia.ghostblock.mics.readandwrite;

import java.util.Collection;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.util.Vector;

public class playerPlaceBlock implements Listener {


    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if(!GhostBlock.testWorldguard(event.getPlayer(),event.getBlockPlaced().getLocation())){return;}

        // Ghost items are identified only by their display name, which must equal the one
        // giveGhost.ghoststack sets.
        if (event.getItemInHand().getItemMeta().getDisplayName().equals("§dGhost Block")) {

            final World world = event.getBlock().getWorld();

            // Spawn a falling block at the centre of the placed block
            final Location blockPlacedloc = event.getBlockPlaced().getLocation();

            final Block blockAgainst = event.getBlockAgainst();
            // Centred on X and Z but kept at the block's bottom Y; for a block at (10,64,-3) the
            // spawn point is (10.5,64,-2.5).
            Location blockspawn = new Location(world,blockPlacedloc.getBlockX()+0.5,blockPlacedloc.getBlockY(),blockPlacedloc.getBlockZ()+0.5);

            final Chunk c = blockspawn.getChunk();


            // The ghost takes the data of the clicked-against block, so placing against oak stairs
            // gives a floating copy of those stairs.
            boolean spawned=placeGhostBlock(world,blockspawn,blockAgainst.getBlockData(),c,false);

            if(!spawned){
                // A refused spawn drops one ghost item back at the spot, because the placement
                // event itself still goes through.
                world.dropItemNaturally(blockPlacedloc,giveGhost.ghoststack(1));
            }else {
                world.playSound(new Location(world, blockPlacedloc.getX() + 0.5, blockPlacedloc.getY() + 0.5, blockPlacedloc.getZ() + 0.5), blockAgainst.getBlockData().getSoundGroup().getPlaceSound(), 0.5F, 0.6F);
            }

            // Delete the place to be sure
            world.getBlockAt(blockPlacedloc).setType(Material.AIR);

        }
    }


    /**
     * Unless bypasschecks is set, refuses when any nearby entity is in the target block, or a
     * player is in the block just below it. Otherwise it spawns the ghost and returns true. Chunk
     * c is stored as given, and playerRightClick finds the entry by a prefix built from the
     * entity's current chunk, so c must be the chunk of blockspawn.
     */
    public static boolean placeGhostBlock(World world, Location blockspawn, BlockData blockAgainst, Chunk c,boolean bypasschecks){
        boolean spawned=true;

        if(!bypasschecks) {
            Collection<Entity> entities = world.getNearbyEntities(blockspawn, 1, 1, 1);
            for (Entity entity : entities) {
                if (entity.getLocation().getBlock().equals(blockspawn.getBlock())) {
                    spawned = false;
                    break;
                }
                if (entity.getType() == EntityType.PLAYER) {
                    // blockspawn Y is a whole number, so Y-0.8 lands in the block below: spawning
                    // at Y 64 tests block 63, where a standing player's body reaches up into block
                    // 64.
                    if (entity.getLocation().getBlock().equals(new Location(world, blockspawn.getX(), blockspawn.getY() - 0.8, blockspawn.getZ()).getBlock())) {
                        spawned = false;
                        break;
                    }

                }

            }
        }

        if(spawned){
        FallingBlock ghostb = world.spawnFallingBlock(blockspawn, blockAgainst);
        // No gravity, zero velocity and no drop keep the entity floating in place and stop it from
        // turning into an item; persistence keeps it when its chunk unloads.
        ghostb.setGravity(false);
        ghostb.setFallDistance(0);
        ghostb.setDropItem(false);
        ghostb.setPersistent(true);
        ghostb.setVelocity(new Vector(0,0,0));


        // Line format, e.g. c:0|-1&id:<uuid>&args:minecraft:stone&loc:10.5|64.0|-2.5&world:world;
        // lookups match on the c:..&id:.. prefix and read args with a regex.
        checkGhostBlocks.ghostlines.add("c:"+c.getX()+"|"+c.getZ()+"&id:"+ ghostb.getUniqueId()+"&args:"+blockAgainst.getAsString()+"&loc:"+(ghostb.getLocation().getX()+"|"+ ghostb.getLocation().getY()+"|"+ ghostb.getLocation().getZ())+"&world:"+ghostb.getWorld().getName());
        readandwrite.writef(GhostBlock.datafile,c.getX()+"|"+c.getZ(),ghostb.getUniqueId()+"",blockAgainst.getAsString(),ghostb.getLocation().getX()+"|"+ ghostb.getLocation().getY()+"|"+ ghostb.getLocation().getZ(),ghostb.getWorld().getName());

        }
        return spawned;
    }



}
