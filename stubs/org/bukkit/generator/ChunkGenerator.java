// Stand-in for Bukkit's ChunkGenerator.
package org.bukkit.generator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.World;

public abstract class ChunkGenerator {
	public interface BiomeGrid {
	}

	public abstract byte[] generate(World world, Random random, int x, int z);

	public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		return null;
	}

	public short[][] generateExtBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		return null;
	}

	/**
	 * Always true here, unlike Bukkit, which checks the highest block.
	 */
	public boolean canSpawn(World world, int x, int z) {
		return true;
	}

	public List<BlockPopulator> getDefaultPopulators(World world) {
		return new ArrayList<>();
	}
}
