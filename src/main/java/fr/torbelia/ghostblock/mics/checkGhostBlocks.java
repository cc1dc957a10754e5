/*
 * Keeps an in-memory copy of the saved ghost-block records and, on each check, finds the first
 * record whose chunk holds entities but none with the stored id, then drops that record and places
 * the block again. updateGhostBlockslist must run before checkGhostblocks, since ghostlines starts
 * null.
 */
package fr.torbelia.ghostblock.mics;

import fr.torbelia.ghostblock.GhostBlock;
import fr.torbelia.ghostblock.listener.playerPlaceBlock;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;

public class checkGhostBlocks
{
	/**
	 * Loaded whole from the data file on update, and shrunk by checkGhostblocks when a record is
	 * re-placed.
	 */
	public static List<String> ghostlines = null;
	
	public static void updateGhostBlockslist()
	{
		ghostlines = readandwrite.read(GhostBlock.datafile);
	}
	
	public static void checkGhostblocks()
	{
		for (String line : ghostlines)
		{
			// Each line stores the chunk, entity id, block data, location and world of a ghost block
			String[] s = line.split("&id:|&args:|&loc:|&world:");
			// substring(2) skips a two-character prefix before the chunk coordinates.
			String chunkstr = s[0].substring(2);
			String idstr = s[1];
			String blockDatastr = s[2];
			String locationstr = s[3];
			String worldstr = s[4];
			
			World world = Bukkit.getWorld(worldstr);
			String[] chunkcoords = chunkstr.split("\\|");
			String[] locationxy = locationstr.split("\\|");
			int xc = Integer.parseInt(chunkcoords[0]);
			int zc = Integer.parseInt(chunkcoords[1]);
			float xb = Float.parseFloat(locationxy[0]);
			float yb = Float.parseFloat(locationxy[1]);
			float zb = Float.parseFloat(locationxy[2]);
			
			if (world == null) continue;
			Chunk c = world.getChunkAt(xc, zc);
			// Stays null when the chunk has no entities, so an empty chunk never triggers a
			// re-placement.
			Boolean found = null;
			for (Entity e : c.getEntities())
			{
				if (Objects.equals(String.valueOf(e.getUniqueId()), idstr))
				{
					found = true;
					break;
				}
				else
				{
					found = false;
				}
			}
			// The chunk has entities but not this ghost block's one: place it again
			if (Boolean.FALSE.equals(found))
			{
				Location blockspawn = new Location(world, xb, yb, zb);
				String[] argsparts = blockDatastr.split("\\[");
				Material material = Material.matchMaterial(argsparts[0]);
				// For example, "minecraft:oak_stairs[facing=north]" gives the material
				// minecraft:oak_stairs and the data "[facing=north]"; with no '[' the data is
				// null.
				String dataString = argsparts.length > 1 ? "[" + argsparts[1] : null;
				BlockData blockdata = Bukkit.createBlockData(material, dataString);
			
				ghostlines.remove(line);
				readandwrite.delLine(GhostBlock.datafile, line);
				playerPlaceBlock.placeGhostBlock(world, blockspawn, blockdata, c, true);
			    // Returning right after removing from the list being iterated stops the for-each
			    // over the changed list, and limits each call to one re-placement.
			    return;
			}
		}
	}
}
