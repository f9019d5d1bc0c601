// Stand-in of Bukkit's PluginDescriptionFile: the name, main class and version of a plain plugin.yml.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PluginDescriptionFile {
	private final Properties yml = new Properties();

	/**
	 * Read as Java properties, not as YAML the way Bukkit reads it.
	 */
	public PluginDescriptionFile(InputStream stream) throws IOException {
		yml.load(stream);
	}

	public String getName() {
		return yml.getProperty("name");
	}

	public String getMain() {
		return yml.getProperty("main");
	}

	public String getVersion() {
		return yml.getProperty("version");
	}
}
