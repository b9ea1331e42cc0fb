/*
 * Plugin entry point that holds the state shared by the command executor and the wand listener:
 * per-player corner maps and the name-to-material table. On enable it registers the listeners,
 * binds each command to a new executor, then fills the table.
 */
package me.bryan.edit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class edit extends JavaPlugin implements Listener {
	
	List<Block> blocks = new ArrayList<Block>();
	
	/**
	 * Keys are solid material names with spaces in place of underscores, filled by BlockList.
	 */
	public Map<String, Material> Blockname = new HashMap<>();
	public Map<UUID, Location> pos1 = new HashMap<>();
	public Map<UUID, Location> pos2 = new HashMap<>();
	BlockList blocklist = new BlockList(this);
	Comm Comm;
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		getServer().getPluginManager().registerEvents(new wand(this), this);
		registerCommands();
		blocklist.registerBlockNames();
	}
	public void registerCommands() {
		getCommand("/pos1").setExecutor(new Comm(this));
		getCommand("/pos2").setExecutor(new Comm(this));
		getCommand("/set").setExecutor(new Comm(this));
		getCommand("/replace").setExecutor(new Comm(this));
		getCommand("/wand").setExecutor(new Comm(this));
	}
}
