// Stand-in for a Minecraft server: loads the plug-in, then plays players' actions.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, Player> players = new HashMap<>();
	public final World world = new World();

	public Server(File plugins) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		plugin.server = this;
		plugin.dataFolder = new File(plugins, (String) yml.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.act(in.nextLine());
		}
	}

	/**
	 * Returns the server itself, whereas Bukkit's getPluginManager returns a separate
	 * PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored; Bukkit's registerEvents ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void act(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player p = players.computeIfAbsent(words[0], name -> new Player(name, new Location(world, 0, 64, 0)));
		if (words[1].equals("op")) {
			p.op = true;
		} else if (words[1].startsWith("/")) {
			Command command = commands.get(words[1].substring(1));
			if (command == null) {
				p.sendMessage("Unknown command " + words[1]);
			} else {
				// The boolean from onCommand is dropped; in Bukkit a false result sends the
				// command's usage text.
				command.executor.onCommand(p, command, command.getName(), Arrays.copyOfRange(words, 2, words.length));
			}
		} else {
			Block block = world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			if (words[1].equals("tp")) {
				p.location = block.getLocation();
			} else if (words[1].equals("break")) {
				BlockBreakEvent event = new BlockBreakEvent(block, p);
				call(event);
				if (!event.cancelled) {
					block.setType(Material.AIR);
				}
			} else if (words[1].equals("click")) {
				call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block, EquipmentSlot.HAND));
			}
		}
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
