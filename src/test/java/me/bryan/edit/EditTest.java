/*
 * Drives the plug-in through the stub Server by feeding it text lines of the form "player action
 * arguments" and comparing what the players were sent. Each test gets a fresh temporary plugins
 * folder and a new Server, whose constructor enables the plug-in and so writes config.yml there.
 * The act helper clears the captured output before running its lines, so each assertion sees only
 * the messages of that call. SELECT makes player a an operator and marks the corners (0,64,0),
 * where new players start, and (2,65,1), a 3 by 2 by 2 box of 12 blocks.
 */
package me.bryan.edit;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EditTest {
	private static final String[] SELECT = {"a op", "a //pos1", "a tp 2 65 1", "a //pos2"};
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Player.sendMessage prints to System.out, so redirecting it here is what lets act read
		// the messages back.
		System.setOut(new PrintStream(out));
		server = new Server(folder.getRoot());
	}

	private String act(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.act(line);
		}
		return out.toString();
	}

	private Block block(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z);
	}

	@Test
	public void enableWritesConfigOnce() throws Exception {
		Path config = folder.getRoot().toPath().resolve("edit/config.yml");
		// The first enable wrote the defaults; after the file is cut down to Version alone, a
		// second enable must leave the existing file untouched.
		assertEquals("STONE: STONE\nDIRT: DIRT\nGLASS: GLASS\nGRASS BLOCK: GRASS_BLOCK\nVersion: '1.2'\n", Files.readString(config));
		Files.writeString(config, "Version: '1.2'\n");
		new Server(folder.getRoot());
		assertEquals("Version: '1.2'\n", Files.readString(config));
	}

	@Test
	public void positionsAndSet() throws Exception {
		assertEquals("[a] First postion set to (0.0, 64.0, 0.0)\n[a] Second postion set to (2.0, 65.0, 1.0)\n", act(SELECT));
		assertEquals("[a] 12 block(s) have been changed\n", act("a //set stone"));
		assertEquals(Material.STONE, block(2, 65, 1).getType());
		// A two-word block name is accepted and maps to GRASS_BLOCK.
		act("a //set grass block");
		assertEquals(Material.GRASS_BLOCK, block(0, 64, 0).getType());
	}

	@Test
	public void replaceChangesOnlyTheFirstKind() throws Exception {
		act(SELECT);
		// Only this block of the 12 is dirt, so replacing dirt with glass changes exactly 1 and
		// leaves the 11 air blocks alone.
		block(1, 64, 0).setType(Material.DIRT);
		assertEquals("[a] 1 block(s) have been changed\n", act("a //replace dirt glass"));
		assertEquals(Material.GLASS, block(1, 64, 0).getType());
	}

	@Test
	public void wandSetsCornersForAnOperator() throws Exception {
		block(5, 5, 5).setType(Material.STONE);
		assertEquals("[a] First postion set to (5.0, 5.0, 5.0)\n[a] Second postion set to (6.0, 7.0, 8.0)\n",
				act("a op", "a //wand", "a break 5 5 5", "a click 6 7 8"));
		assertEquals(Material.STONE, block(5, 5, 5).getType());
	}

	@Test
	public void withoutPermissionCommandsOnlySaySo() throws Exception {
		// A non-operator gets exactly one refusal for each of the five commands.
		assertEquals("[b] You do not have permission\n".repeat(5), act("b //pos1", "b //pos2", "b //set stone", "b //replace air stone", "b //wand"));
		// Once op, a set with no corners and a click without the wand both stay silent.
		assertEquals("", act("b op", "b //set stone", "b click 0 0 0"));
	}

	@Test
	public void setAndReplaceNeedBothCornersAndNames() throws Exception {
		assertEquals("", act("a op", "a //set stone", "a //replace air stone"));
		act("a //pos1");
		assertEquals("", act("a //set stone", "a //replace air stone"));
		act("a //pos2");
		// Missing block names are ignored silently, just like missing corners above.
		assertEquals("", act("a //set", "a //replace air"));
	}

	@Test
	public void wrongBlockNameIsReported() throws Exception {
		act(SELECT);
		assertEquals("[a] Error: Wrong block name\n".repeat(2), act("a //set nothing", "a //replace air nothing"));
	}

	@Test
	public void wandNeedsTheAxeAndAnOperator() throws Exception {
		act("b op", "b //wand");
		// b keeps the wand but loses operator status, so neither its break nor its click may set a
		// corner.
		server.players.get("b").op = false;
		block(1, 1, 1).setType(Material.STONE);
		// a is an operator without the wand, so its actions set nothing either.
		assertEquals("", act("b break 1 1 1", "b click 1 1 1", "a op", "a break 2 2 2", "a click 2 2 2"));
		// The break by b was not cancelled, so the block became air.
		assertEquals(Material.AIR, block(1, 1, 1).getType());
	}
}
