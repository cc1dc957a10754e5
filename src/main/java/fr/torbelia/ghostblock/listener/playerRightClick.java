/*
 * Handles main-hand right clicks on ghost block entities, after a WorldGuard build check at the
 * entity. Sneaking breaks the ghost: its entry is removed from checkGhostBlocks.ghostlines and
 * from the data file, sounds and particles for the stored block play, the entity is removed and,
 * outside creative, one ghost item drops. Holding a ghost item without sneaking places a new ghost
 * against the clicked face through playerPlaceBlock.placeGhostBlock, with the face found by
 * ray-tracing against a temporary dirt block. Both paths rebuild the block from the args field of
 * the entry whose prefix is the entity's chunk and UUID.
 */
package fr.torbelia.ghostblock.listener;

import fr.torbelia.ghostblock.GhostBlock;
import fr.torbelia.ghostblock.commands.giveGhost;
import fr.torbelia.ghostblock.mics.checkGhostBlocks;
import fr.torbelia.ghostblock.mics.readandwrite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class playerRightClick implements Listener {




    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event){
        // Interaction events fire once per hand; keeping only HAND stops the off-hand call from
        // acting a second time.
        if(event.getHand().equals(EquipmentSlot.HAND)) {

            Player player = event.getPlayer();
          String item="null";

          // An empty hand gives null item meta, so the name falls back to "no", which never equals
          // the ghost item name.
          try{
          item = event.getPlayer().getInventory().getItemInMainHand().getItemMeta().getDisplayName();
      }catch(NullPointerException e){
         item="no";
          }
            // Only entities whose toString is exactly "CraftFallingBlock" are treated as ghost
            // blocks.
            if (event.getRightClicked().toString().equals("CraftFallingBlock")) {
                if(!GhostBlock.testWorldguard(event.getPlayer(), event.getRightClicked().getLocation())){
                    return;
                }
                if (event.getPlayer().isSneaking()) {

                    // Same prefix that placeGhostBlock writes, built from the entity's current
                    // chunk and UUID.
                    String id="c:" + event.getRightClicked().getLocation().getChunk().getX() + "|" + event.getRightClicked().getLocation().getChunk().getZ() + "&id:" + event.getRightClicked().getUniqueId();



                    String args="";
                    // Walking backwards lets remove(i) drop matches without shifting entries that
                    // have not been visited yet.
                    for(int i = checkGhostBlocks.ghostlines.size() -1 ; i >= 0; i--){
                        String line=checkGhostBlocks.ghostlines.get(i);
                        if(line.startsWith(id)){

                            // Keeps the text between "args:" and the next "&": from
                            // ...&args:minecraft:oak_stairs[facing=east,half=bottom]&loc:... it
                            // yields minecraft:oak_stairs[facing=east,half=bottom].
                            args=line.replaceAll(".*args:(.*?)&.*", "$1");
                            checkGhostBlocks.ghostlines.remove(i);
                        }
                    }

                    // Removes the matching lines from the data file; any result other than "sotru"
                    // is reported to the player as an error, but the break continues.
                    String stringfilecleaned=readandwrite.dellinestartby(GhostBlock.datafile,id);

                  if(!stringfilecleaned.equals("sotru")){
                      event.getPlayer().sendMessage(ChatColor.RED+"error occurred!");
                  }





                    Location loc = event.getRightClicked().getLocation().getBlock().getLocation();
                    World world = event.getPlayer().getWorld();

                    //stone[block&facing]
                String[] argsparts = args.split("\\[");
                Material material;
                String dataString;
                material=Material.matchMaterial(argsparts[0]);
                // An unknown or empty material ends handling here, and the entity stays in the
                // world.
                if(material==null){return;}
                if (argsparts.length > 1) {
                     dataString = "[" + argsparts[1];
                } else {
                     dataString = null;
                }
                    BlockData blockdata = Bukkit.createBlockData(material,dataString);
                  Sound sounddata=blockdata.getSoundGroup().getBreakSound();

                    // loc.add changes loc itself, so this sound and every later effect and the
                    // dropped item are at the block centre.
                    world.playSound(loc.add(0.5,0.5,0.5), Sound.BLOCK_STONE_BREAK, 1, 0.8F);
                    world.playSound(loc,sounddata , 0.5F, 0.6F);

                  world.spawnParticle(Particle.BLOCK_DUST,loc,25,0.15,0.15,0.15,0.1, Bukkit.createBlockData(Material.STONE));
                       world.spawnParticle(Particle.BLOCK_DUST,loc,25,0.15,0.15,0.15,0.1,  blockdata);
                    event.getRightClicked().remove();
                    // Creative players get no item back, just as placing in creative leaves the
                    // held stack unchanged.
                    if(event.getPlayer().getGameMode() != GameMode.CREATIVE) {
                        world.dropItem(loc,giveGhost.ghoststack(1));
                    }


                } else {


                    // Placing needs the ghost item in the main hand; the lookup below only reads
                    // args and leaves the entry in the list.
                    if(item.equals("§dGhost Block")) {

                        String id="c:" + event.getRightClicked().getLocation().getChunk().getX() + "|" + event.getRightClicked().getLocation().getChunk().getZ() + "&id:" + event.getRightClicked().getUniqueId();



                        String args="";
                        for(int i = checkGhostBlocks.ghostlines.size() -1 ; i >= 0; i--){
                            String line=checkGhostBlocks.ghostlines.get(i);
                            if(line.startsWith(id)){

                                args=line.replaceAll(".*args:(.*?)&.*", "$1");
                            }
                        }



                        String[] parts = args.split("\\[");

                        Material material = Material.matchMaterial(parts[0]);
                        if(material==null){return;}
                        String dataString;
                        if (parts.length > 1) {
                            dataString = "[" + parts[1];
                        } else {
                            dataString = null;
                        }
                        BlockData blockdata = Bukkit.createBlockData(material,dataString);












                        Location loc = event.getRightClicked().getLocation().getBlock().getLocation();
                        World world = event.getPlayer().getWorld();
                      // Temporary solid block so the ray trace can hit the clicked face
                      world.getBlockAt(loc).setType(Material.DIRT);

                        ItemStack inmainhand = player.getInventory().getItemInMainHand();
                        String direction = "";
                    Chunk ca=null;
                        try {
                            // A null trace result throws here; the catch clears the dirt and
                            // direction stays empty, so no case matches, ca stays null and nothing
                            // is placed.
                            BlockFace blockFace = player.rayTraceBlocks(5).getHitBlockFace();
                            direction = String.valueOf(blockFace);
                        } catch (NullPointerException ignored) {
                          world.getBlockAt(event.getRightClicked().getLocation()).setType(Material.AIR);
                        }

                        // Each case moves loc by the face offset and centres it on X and Z; for a
                        // ghost at (10,64,5) clicked on EAST, loc becomes (11.5,64,5.5) and ca is
                        // the chunk at that point.
                        switch (direction) {
                            case "NORTH":
                                ca=world.getChunkAt(loc.add(0.5,0,-0.5));
                                break;
                            case "SOUTH":
                                ca=world.getChunkAt(loc.add(0.5,0,1.5));
                                break;
                            case "EAST":
                                ca=world.getChunkAt(loc.add(1.5,0,0.5));
                                break;
                            case "WEST":
                                ca=world.getChunkAt(loc.add(-0.5,0,0.5));
                                break;
                            case "UP":
                                ca=world.getChunkAt(loc.add(0.5,1,0.5));
                                break;
                            case "DOWN":
                                ca=world.getChunkAt(loc.add(0.5,-1,0.5));
                                break;
                        }

                        // Clears the dirt on the normal path; the WorldGuard check that follows
                        // uses the new loc, not the clicked ghost.
                        world.getBlockAt(event.getRightClicked().getLocation()).setType(Material.AIR);
                        if(!GhostBlock.testWorldguard(event.getPlayer(), loc)){
                            return;
                        }
                         // placeGhostBlock runs its occupancy checks here, and the held stack is
                         // reduced only when it returns true.
                         if(ca!=null&&playerPlaceBlock.placeGhostBlock(world,loc,blockdata,ca,false)){
                                if (player.getGameMode() != GameMode.CREATIVE) {
                                    inmainhand.setAmount(inmainhand.getAmount() - 1);
                                }
                                Sound sounddata=blockdata.getSoundGroup().getPlaceSound();
                                world.playSound(loc, Sound.BLOCK_STONE_PLACE, 1, 0.8F);
                                world.playSound(loc,sounddata , 0.5F, 0.6F);


                            }



                    }
                }


            }






        }

    }
}
