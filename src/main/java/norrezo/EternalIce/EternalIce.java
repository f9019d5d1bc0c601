/*
 * Plugin entry point that supplies the snowy chunk generator as the default world generator. It
 * keeps those worlds snow-covered by rerunning SnowPopulator.snowChunk on each chunk as it loads.
 * It also reruns it on every loaded chunk when a player leaves bed at world time 0. Both listeners
 * act only when the world's generator is a SnowyChunkGenerator, so other worlds are left
 * untouched.
 */
package norrezo.EternalIce;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.WorldListener;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EternalIce extends JavaPlugin {
	
	protected static final Logger logger = Logger.getLogger("Minecraft");
	protected String chatPrefix;
	protected World snowWorld;
	
	/**
	 * type 0 logs at info, 1 at warning and any other value at severe. Each message is prefixed
	 * with the plugin name in brackets.
	 */
	protected void print(String text, int type) {
		PluginDescriptionFile pdf = this.getDescription();
		if(type == 0) {
			logger.info("[" + pdf.getName() + "] " + text);
		} else if(type == 1) {
			logger.warning("[" + pdf.getName() + "] " + text);
		} else {
			logger.severe("[" + pdf.getName() + "] " + text);
		}
	}
	
	
	@Override
	public void onDisable() {
		saveConfig();
		
		print("Disabled.", 0);
	}
	
	@Override
	public void onEnable() {
		PluginDescriptionFile pdf = this.getDescription();
		
		chatPrefix = ChatColor.BLUE + "[" + pdf.getName() + "] " + ChatColor.WHITE;
		
		// Lets the saveConfig in onDisable write default values alongside any values already set.
		getConfig().options().copyDefaults(true);
		
		PluginManager pm = getServer().getPluginManager();
		
		// Registered at Monitor priority, so it runs after other handlers for the event; it only
		// reads the event and re-snows chunks.
		pm.registerEvent(Event.Type.PLAYER_BED_LEAVE, new PlayerListener() {
			
			@Override
			public void onPlayerBedLeave(PlayerBedLeaveEvent event) {
				if(event.getPlayer().getWorld().getTime() == 0) {
					if(event.getPlayer().getWorld().getGenerator() instanceof SnowyChunkGenerator) {
						EternalIce.this.snowAllChunks(event.getPlayer().getWorld());
					}
				}
			}
		}, Event.Priority.Monitor, this);
		
		pm.registerEvent(Event.Type.CHUNK_LOAD, new WorldListener() {
			
			@Override
			public void onChunkLoad(ChunkLoadEvent event) {
				if(event.getWorld().getGenerator() instanceof SnowyChunkGenerator) {
					SnowPopulator.snowChunk(event.getChunk());
				}
			}
		}, Event.Priority.Monitor, this);
		
		print("Version " + pdf.getVersion() + " loaded.", 0);
	}
	
	private void snowAllChunks(World w) {
		Chunk[] loadedChunks = w.getLoadedChunks();
		for(int i = 0; i < loadedChunks.length; i++) {
			SnowPopulator.snowChunk(loadedChunks[i]);
		}
	}
	
	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return new SnowyChunkGenerator();
	}
}
