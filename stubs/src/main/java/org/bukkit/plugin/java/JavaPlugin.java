// Stand-in of Bukkit's JavaPlugin: what the server hands a plug-in, and its config in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;

	public final void initialize(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Writes an empty config.yml whatever the config holds, where Bukkit saves the config's values
	 * as YAML.
	 */
	public void saveConfig() {
		try {
			Files.createDirectories(dataFolder.toPath());
			Files.write(new File(dataFolder, "config.yml").toPath(), new byte[0]);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		return null;
	}
}
