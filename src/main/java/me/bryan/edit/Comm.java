/*
 * Handles the selection and region-edit commands for players. Two corners are stored per player
 * UUID in the plugin's shared maps. /set and /replace walk each block of the box between those
 * corners, change block types and report how many changed. Console senders are rejected.
 */
package me.bryan.edit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Comm implements CommandExecutor {
	
	private edit main;
	public Comm(edit main) {
		this.main = main;
	}

	/**
	 * Running count of changed blocks for the current command, reset to zero after the success
	 * message; it belongs to this executor instance.
	 */
	int i;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias,
			String[] args) {
		// Returning false makes Bukkit print the command's usage text, so non-player senders and
		// failed checks get that text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		// The registered names begin with a slash, so players type them as //pos1, //set and so
		// on.
		if (command.getName().equalsIgnoreCase("/pos1")) {
			if(!p.hasPermission("tempedit.selection.pos")) {
				p.sendMessage(ChatColor.DARK_RED + "You do not have permission");
				return false;
			}
			// Stores the player's exact location, though only its block coordinates are echoed
			// back.
			main.pos1.put(p.getUniqueId(), p.getLocation());
			double x = p.getLocation().getBlockX();
			double y = p.getLocation().getBlockY();
			double z = p.getLocation().getBlockZ();
			p.sendMessage(ChatColor.LIGHT_PURPLE + "First postion set to ("+x+", "+y+", "+z+")");
		} else if(command.getName().equalsIgnoreCase("/pos2")) {
			if(!p.hasPermission("tempedit.selection.pos")) {
				p.sendMessage(ChatColor.DARK_RED + "You do not have permission");
				return false;
			}
			main.pos2.put(p.getUniqueId(), p.getLocation());
			double x = p.getLocation().getBlockX();
			double y = p.getLocation().getBlockY();
			double z = p.getLocation().getBlockZ();
			p.sendMessage(ChatColor.LIGHT_PURPLE + "Second postion set to ("+x+", "+y+", "+z+")");

		} else if(command.getName().equalsIgnoreCase("/set")) {
			if(!p.hasPermission("tempedit.region.set")) {
				p.sendMessage(ChatColor.DARK_RED + "You do not have permission");
				return false;
			}
			// Both corners must exist before blocksFromTwoPoints runs, because it reads them
			// without null checks.
			if(!main.pos1.containsKey(p.getUniqueId())) {
				return false;
			}
			if(!main.pos2.containsKey(p.getUniqueId())) {
				return false;
			}
			if(args.length < 1) {
				return false;
			}

			for (Block block : blocksFromTwoPoints(p)) {	
				try {
					// Rebuilds all arguments as one spaced string to match Blockname keys:
					// {"stone","bricks"} becomes "[stone, bricks]", then "stone bricks", and
					// upper-casing gives "STONE BRICKS".
					String message = Arrays.toString(args).replace("[", "").replaceAll("[],,]","");
					if(main.Blockname.containsKey(message.toUpperCase())) {
						Material material = main.Blockname.get(message.toUpperCase());
						block.setType(material);
						i++;
					} else if (!Material.matchMaterial(args[0]).equals(block.getType())){
						block.setType(Material.matchMaterial(args[0]));
						i++;
					}
				} catch (Exception e) {
					p.sendMessage(ChatColor.RED + "Error:" + ChatColor.DARK_RED	+ " Wrong block name");
					return false;
				}
			}
			p.sendMessage(ChatColor.LIGHT_PURPLE + String.valueOf(i) +" block(s) have been changed");
			i = 0;
		} else if(command.getName().equalsIgnoreCase("/wand")) {
			if(!p.hasPermission("tempedit.wand")) {
				p.sendMessage(ChatColor.DARK_RED + "You do not have permission");
				return false;
			}
			p.getInventory().addItem(new ItemStack(Material.WOODEN_AXE, 1));
		} else if(command.getName().equalsIgnoreCase("/replace")) {
			if(!p.hasPermission("tempedit.region.replace")) {
				p.sendMessage(ChatColor.DARK_RED + "You do not have permission");
				return false;
			}
			if(!main.pos1.containsKey(p.getUniqueId())) {
				return false;
			}
			if(!main.pos2.containsKey(p.getUniqueId())) {
				return false;
			}
			if(args.length < 1) {
				return false;
			}
			if(args.length < 2) {
				return false;
			}
			for (Block block : blocksFromTwoPoints(p)) {
				try {
					// Only blocks whose type equals the first argument's material change, and they
					// become the second argument's material.
					if(block.getType().equals(Material.matchMaterial(args[0]))) {
						block.setType(Material.matchMaterial(args[1]));
						i++;
					}
					
				} catch (Exception e) {
					p.sendMessage(ChatColor.RED + "Error:" + ChatColor.DARK_RED + " Wrong block name");
					return false;
				}
			}
			p.sendMessage(ChatColor.LIGHT_PURPLE + String.valueOf(i) +" block(s) have been changed");
			i = 0;
		}
		return true;
	}

	/**
	 * Lists each block in the inclusive box spanned by the player's two corners, in the first
	 * corner's world; for example, x values 5 and 2 give columns 2, 3, 4 and 5.
	 */
	public List<Block> blocksFromTwoPoints(Player p) {
		List<Block> blocks = new ArrayList<Block>();
		Location pos1 = main.pos1.get(p.getUniqueId());
		Location pos2 = main.pos2.get(p.getUniqueId());
		int topBlockX = (pos1.getBlockX() < pos2.getBlockX() ? pos2.getBlockX() : pos1.getBlockX());
		int bottomBlockX = (pos1.getBlockX() > pos2.getBlockX() ? pos2.getBlockX() : pos1.getBlockX());
		int topBlockY = (pos1.getBlockY() < pos2.getBlockY() ? pos2.getBlockY() : pos1.getBlockY());
		int bottomBlockY = (pos1.getBlockY() > pos2.getBlockY() ? pos2.getBlockY() : pos1.getBlockY());
		int topBlockZ = (pos1.getBlockZ() < pos2.getBlockZ() ? pos2.getBlockZ() : pos1.getBlockZ());
		int bottomBlockZ = (pos1.getBlockZ() > pos2.getBlockZ() ? pos2.getBlockZ() : pos1.getBlockZ());

			// The loops run x, then z, then y, so each column is listed from bottom to top.
			for (int x = bottomBlockX; x <= topBlockX; x++) {
				for (int z = bottomBlockZ; z <= topBlockZ; z++) {
					for (int y = bottomBlockY; y <= topBlockY; y++) {
						Block block = pos1.getWorld().getBlockAt(x, y, z);
						blocks.add(block);
					}
				}
			}
		
		return blocks;
	}
}
