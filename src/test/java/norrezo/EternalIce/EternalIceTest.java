/*
 * Drives the EternalIce plug-in through the in-memory Server: it loads the compiled plug-in, makes
 * its world, loads or populates chunks and fires chunk-load and bed-leave events. It then counts
 * blocks, spawner types and chest slots to check what the generator, populators and listeners
 * made. Each test starts with a new server and a deleted config file, and logged messages are
 * collected so that enabling can be checked by its message.
 */
package norrezo.EternalIce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class EternalIceTest {
	
	/**
	 * Filled by the handler that enable adds to the Minecraft logger.
	 */
	private final List<String> log = new ArrayList<String>();
	private Server server;
	private JavaPlugin plugin;
	
	@Before
	public void enable() throws Exception {
		Logger.getLogger("Minecraft").addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			
			@Override
			public void flush() {
			}
			
			@Override
			public void close() {
			}
		});
		// Deleted first, so the file check after onDisable passes only if that call writes the
		// file.
		new File("plugins/EternalIce/config.yml").delete();
		server = new Server();
		// Needs the compiled classes and plugin.yml in target/classes, and loading also enables
		// the plug-in.
		plugin = server.loadPlugin(new File("target/classes"));
	}
	
	/**
	 * Tallies blocks by Material and adds string keys: typed spawner for each spawner that has a
	 * creature type, and item or empty slot for each of a chest's 27 slots.
	 */
	private Map<Object, Integer> count(List<Chunk> chunks) {
		Map<Object, Integer> counts = new HashMap<Object, Integer>();
		for(Chunk chunk : chunks) {
			for(int x = 0; x < 16; x++) {
				for(int z = 0; z < 16; z++) {
					for(int y = 0; y < 128; y++) {
						Block b = chunk.getBlock(x, y, z);
						counts.merge(b.getType(), 1, Integer::sum);
						if(b.getType() == Material.MOB_SPAWNER && ((CreatureSpawner) b.getState()).getCreatureType() != null) {
							counts.merge("typed spawner", 1, Integer::sum);
						}
						// The chest test sits in the loop condition, so other blocks add nothing.
						for(int i = 0; b.getType() == Material.CHEST && i < 27; i++) {
							counts.merge(((Chest) b.getState()).getInventory().getItem(i) == null ? "empty slot" : "item", 1, Integer::sum);
						}
					}
				}
			}
		}
		return counts;
	}
	
	// land is snowed, ice and water are not
	private void assertSnowed(Chunk chunk) {
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				// The height is one above the topmost block that is not air, snow, a plant or a
				// torch, so y - 1 is the ground and y is where snow should lie.
				int y = chunk.getChunkSnapshot().getHighestBlockYAt(x, z);
				boolean land = chunk.getBlock(x, y - 1, z).getType() != Material.ICE && !chunk.getBlock(x, y - 1, z).isLiquid();
				assertEquals(land ? Material.SNOW : Material.AIR, chunk.getBlock(x, y, z).getType());
			}
		}
	}
	
	@Test
	public void enablesFromPluginYmlAndSavesConfigOnDisable() {
		assertTrue(plugin instanceof EternalIce);
		assertTrue(log.contains("[EternalIce] Version 1.0 loaded."));
		plugin.onDisable();
		assertTrue(new File("plugins/EternalIce/config.yml").isFile());
	}
	
	@Test
	public void generatorMakesSnowyWorldAndRunsEachPopulator() {
		World world = server.createWorld(plugin, "world");
		Map<Object, Integer> counts = count(server.loadChunks(world, 4));
		
		// Radius 4 loads a 9 by 9 square, which is 81 chunks, and each of their 256 columns has
		// one bedrock block at y = 0.
		assertEquals(81 * 16 * 16, (int) counts.get(Material.BEDROCK));
		for(Material m : new Material[] {Material.SNOW, Material.ICE, Material.SAND, Material.SUGAR_CANE_BLOCK, Material.LOG, Material.GRAVEL, Material.MOB_SPAWNER, Material.LONG_GRASS}) {
			assertTrue(m.name(), counts.containsKey(m));
		}
		assertEquals(counts.get(Material.MOB_SPAWNER), counts.get("typed spawner"));
		assertTrue(counts.containsKey("item"));
		
		// a dungeon's spawner stands at 4, 4 of its chunk; its west and north walls lie one block past the chunk
		for(Chunk chunk : world.getLoadedChunks()) {
			for(int y = 0; y < 128; y++) {
				if(chunk.getBlock(4, y, 4).getType() == Material.MOB_SPAWNER) {
					// Reading these blocks through the world reaches into neighbouring chunks and
					// generates them if needed; MOSSY_COBBLESTONE also passes the name test.
					for(Block wall : new Block[] {world.getBlockAt(chunk.getX() * 16 - 1, y, chunk.getZ() * 16 + 4), world.getBlockAt(chunk.getX() * 16 + 4, y, chunk.getZ() * 16 - 1)}) {
						assertTrue(wall.getType().name().endsWith("COBBLESTONE"));
					}
				}
			}
		}
	}
	
	@Test
	public void loadedChunkIsSnowedOnlyInSnowyWorld() {
		Chunk chunk = server.createWorld(plugin, "world").getChunkAt(1, 2);
		// Generation alone places no snow, so any snow after the event comes from the plug-in's
		// listener.
		assertNull(count(Arrays.asList(chunk)).get(Material.SNOW));
		server.getPluginManager().callEvent(new ChunkLoadEvent(chunk));
		assertSnowed(chunk);
		
		// A world with no generator has all-air chunks, and the event must leave this one air at
		// 0, 0, 0.
		Chunk plain = new World("plain", 0, null).getChunkAt(0, 0);
		server.getPluginManager().callEvent(new ChunkLoadEvent(plain));
		assertEquals(Material.AIR, plain.getBlock(0, 0, 0).getType());
	}
	
	@Test
	public void leavingBedInTheMorningSnowsEveryLoadedChunk() {
		World world = server.createWorld(plugin, "world");
		for(int i = 0; i < 4; i++) {
			world.getChunkAt(i, -i);
		}
		// At time 1000 no chunk may gain snow; after time 0, every loaded chunk must be snowed.
		world.setTime(1000);
		server.getPluginManager().callEvent(new PlayerBedLeaveEvent(new Player(world)));
		assertNull(count(Arrays.asList(world.getLoadedChunks())).get(Material.SNOW));
		
		world.setTime(0);
		server.getPluginManager().callEvent(new PlayerBedLeaveEvent(new Player(world)));
		for(Chunk chunk : world.getLoadedChunks()) {
			assertSnowed(chunk);
		}
	}
	
	@Test
	public void lakeLandsInItsOwnChunk() {
		World world = server.createWorld(plugin, "world");
		Map<Object, Integer> origin = count(Arrays.asList(world.getChunkAt(0, 0)));
		Chunk chunk = world.getChunkAt(2, 2);
		assertFalse(count(Arrays.asList(chunk)).containsKey(Material.STATIONARY_WATER));
		
		// the first draw of Random(0) is the lake's chance
		new LakePopulator().populate(world, new Random(0), chunk);
		assertTrue(count(Arrays.asList(chunk)).containsKey(Material.STATIONARY_WATER));
		// Chunk 0, 0 was counted before chunk 2, 2 existed and must count the same now, so the
		// lake writes nothing there.
		assertEquals(origin, count(Arrays.asList(world.getChunkAt(0, 0))));
	}
}
