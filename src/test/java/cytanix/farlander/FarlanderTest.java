/*
 * Tests the Farlander plug-in through StandInServer, which loads it from plugin.yml and asks it
 * for generators by settings such as "Farlander:2,rec,a,b". With no name after the comma, the
 * wrapped generator is the server's blank "173generator", which puts the coordinates it is handed
 * into server.asked for the tests to compare. Recorder, registered as "rec", logs each chunk call
 * and its options, and returns null so makeChunk reaches all three chunk methods.
 */
package cytanix.farlander;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Test;

public class FarlanderTest {
	// Keeps its options and calls, answering null so the server falls through.
	static class Recorder extends ChunkGenerator implements Plugin {
		String options;
		final List<String> calls = new ArrayList<>();
		final List<BlockPopulator> populators = new ArrayList<>();

		public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
			options = id;
			return this;
		}
		public short[][] generateExtBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
			calls.add("ext " + x + "," + z);
			return null;
		}
		public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
			calls.add("block " + x + "," + z);
			return null;
		}
		public byte[] generate(World world, Random random, int x, int z) {
			calls.add("bytes " + x + "," + z);
			return null;
		}
		public List<BlockPopulator> getDefaultPopulators(World world) {
			return populators;
		}
	}

	final StandInServer server = new StandInServer();
	final Recorder recorder = new Recorder();

	public FarlanderTest() throws Exception {
		// Added after the server's constructor has loaded Farlander, but before any test asks for
		// a generator naming "rec".
		server.plugins.put("rec", recorder);
	}

	/**
	 * Only the blank generator's generate sets server.asked, so if a chunk never reaches it this
	 * returns the coordinates left by an earlier call.
	 */
	String chunk(String setting, int x, int z) {
		server.makeChunk(server.getGenerator(setting), x, z);
		return server.asked;
	}

	@Test
	public void load() {
		assertTrue(server.getPlugin("Farlander") instanceof Farlander);
	}

	@Test
	public void defaultIsMode0Over173generator() {
		// 0 counts as positive
		assertEquals("784426,784426", chunk("Farlander", 0, 0));
		assertEquals("784426,784426", chunk("Farlander:", 0, 0));
	}

	@Test
	public void modes() {
		// At chunk (1,-1), modes 0 and 4 move both axes 784426 away from zero, mode 1 moves both
		// by 784427, mode 2 moves only z and mode 3 only x, and -7 matches mode 0.
		String[] shifts = {"784427,-784427", "784428,-784428", "1,-784428", "784428,-1", "784427,-784427"};
		for (int mode = 0; mode < 5; mode++) {
			assertEquals(shifts[mode], chunk("Farlander:" + mode, 1, -1));
		}
		assertEquals("784427,-784427", chunk("Farlander:-7", 1, -1));
	}

	@Test
	public void offsetRoundsEachPartWithEverySeparator() {
		// round((29 + 19) / 32.0) = 2; round((12 + 19) / 32.0) = 1
		for (String id : asList("29x12", "29\u00D712", "29-12", "29.12")) {
			assertEquals("784425,784426", chunk("Farlander:" + id, 0, 0));
		}
	}

	@Test
	public void generatorChoiceAndOptions() {
		server.getGenerator("Farlander:,rec");
		assertEquals("", recorder.options);
		server.getGenerator("Farlander:2,rec,a,b");
		assertEquals("a,b", recorder.options);
	}

	@Test
	public void noGeneratorForBadIdOrMissingPlugin() {
		List<String> log = new ArrayList<>();
		((Farlander) server.getPlugin("Farlander")).getLogger().setFilter(r -> log.add(r.getMessage()));
		assertNull(server.getGenerator("Farlander:abc"));
		assertNull(server.getGenerator("Farlander:1,nosuch"));
		assertEquals(asList("abc is not a valid parameter.", "Cannot find generator named nosuch"), log);
		assertNull(server.getGenerator("Farlander:,Farlander,abc"));
	}

	@Test
	public void chunksAreShiftedAtEachFallThrough() {
		// ",name" keeps mode 0
		server.makeChunk(server.getGenerator("Farlander:,rec"), -3, 3);
		// Recorder returns null at each step, so all three methods run, each with -3 and 3 moved
		// 784426 away from zero.
		assertEquals(asList("ext -784429,784429", "block -784429,784429", "bytes -784429,784429"), recorder.calls);
	}

	@Test
	public void spawnIsShiftedBy16TimesTheShift() {
		// Block coordinates move by 16 × 784426 = 12550816, so -1 becomes -12550817 and 2 becomes
		// 12550818.
		server.getGenerator("Farlander").canSpawn(null, -1, 2);
		assertEquals("-12550817,12550818", server.asked);
	}

	@Test
	public void populatorsHandedOn() {
		assertSame(recorder.populators, server.getGenerator("Farlander:,rec").getDefaultPopulators(null));
	}
}
