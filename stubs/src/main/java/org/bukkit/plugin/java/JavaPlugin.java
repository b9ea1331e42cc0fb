// Stand-in for Bukkit's JavaPlugin, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public Server server;
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	/**
	 * Only config.yml on disk is read; Bukkit also takes defaults from the jar's bundled
	 * config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			try (FileReader reader = new FileReader(new File(dataFolder, "config.yml"))) {
				config.putAll(new Yaml().load(reader));
			} catch (IOException e) {
				// no config.yml yet
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try (FileWriter writer = new FileWriter(new File(dataFolder, "config.yml"))) {
			writer.write(new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
