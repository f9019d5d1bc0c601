// Stand-in of the game server and of Bukkit's Server: loads a plug-in's jar, makes its world in memory, loads chunks
// and fires the events that EternalIce listens to. Run: java -cp <stand-in jar> org.bukkit.Server <plug-in jar> [world] [radius]
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader());
		PluginDescriptionFile description;
		try(InputStream stream = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.initialize(this, description, new File("plugins", description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public World createWorld(JavaPlugin plugin, String name) {
		return new World(name, name.hashCode(), plugin.getDefaultWorldGenerator(name, ""));
	}

	public List<Chunk> loadChunks(World world, int radius) {
		List<Chunk> chunks = new ArrayList<Chunk>();
		for(int x = -radius; x <= radius; x++) {
			for(int z = -radius; z <= radius; z++) {
				chunks.add(world.getChunkAt(x, z));
				pluginManager.callEvent(new ChunkLoadEvent(chunks.get(chunks.size() - 1)));
			}
		}
		List<BlockPopulator> populators = world.getGenerator().getDefaultPopulators(world);
		for(Chunk chunk : chunks) {
			Random random = new Random(world.getSeed() ^ (chunk.getX() * 341873128712L + chunk.getZ() * 132897987541L));
			for(BlockPopulator populator : populators) {
				populator.populate(world, random, chunk);
			}
		}
		return chunks;
	}

	private static Map<Material, Integer> count(List<Chunk> chunks) {
		Map<Material, Integer> counts = new EnumMap<Material, Integer>(Material.class);
		for(Chunk chunk : chunks) {
			for(byte id : chunk.blocks) {
				counts.merge(Material.getMaterial(id), 1, Integer::sum);
			}
		}
		return counts;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.loadPlugin(new File(args[0]));
		World world = server.createWorld(plugin, args.length > 1 ? args[1] : "world");
		List<Chunk> chunks = server.loadChunks(world, args.length > 2 ? Integer.parseInt(args[2]) : 2);
		System.out.println("Blocks in the " + chunks.size() + " chunks of " + world.getName() + ": " + count(chunks));
		world.setTime(0);
		int before = count(chunks).getOrDefault(Material.SNOW, 0);
		server.getPluginManager().callEvent(new PlayerBedLeaveEvent(new Player(world)));
		System.out.println("SNOW before leaving bed: " + before + ", after: " + count(chunks).getOrDefault(Material.SNOW, 0));
		plugin.onDisable();
	}
}
