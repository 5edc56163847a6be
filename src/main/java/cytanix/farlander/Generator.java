/*
 * Wraps another chunk generator and makes it build terrain from far away. Each coordinate passed
 * to canSpawn or a generate method is shifted by finalX or finalZ chunks, scaled to blocks where
 * needed, and the call is then delegated. Both offsets are fixed once, in the constructor, from
 * the mode.
 */
package cytanix.farlander;

import java.util.List;
import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;
import org.bukkit.generator.ChunkGenerator;

public class Generator extends ChunkGenerator {
	public static int chunkStart = 784427;
	final ChunkGenerator generator;
	
	final int mode, offsetX, offsetZ;

	/**
	 * Shift in chunks per axis. Mode 2 leaves X unshifted and mode 3 leaves Z unshifted; unknown
	 * modes fall back to mode 0.
	 */
	final int finalX, finalZ;
	
	public Generator(ChunkGenerator generator, int mode, int offsetX, int offsetZ) {
		this.generator = generator;
		
		this.mode = mode;
		
		this.offsetX = offsetX;
		this.offsetZ = offsetZ;
		
		switch (mode) {
		case 0: default:
			finalX = chunkStart - 1;
			finalZ = chunkStart - 1;
			break;
		case 1:
			finalX = chunkStart;
			finalZ = chunkStart;
			break;
		case 2:
			finalX = 0;
			finalZ = chunkStart;
			break;
		case 3:
			finalX = chunkStart;
			finalZ = 0;
			break;
		case 4:
			finalX = chunkStart - offsetX;
			finalZ = chunkStart - offsetZ;
		}
	}
	
	/**
	 * The shift follows the sign of pos, so both halves move away from zero. With finalX 784426,
	 * chunk 2 becomes 784428 and chunk -3 becomes -784429, while block 5 becomes 5 + 784426*16.
	 */
	public int movePosX(int pos, boolean chunk) {
		int coef = (chunk ? 1 : 16) * (pos >= 0 ? 1 : -1);
		return pos + finalX * coef;
	}
	public int movePosZ(int pos, boolean chunk) {
		int coef = (chunk ? 1 : 16) * (pos >= 0 ? 1 : -1);
		return pos + finalZ * coef;
	}
	
	@Override
	public boolean canSpawn(World world, int x, int z) {
		// canSpawn receives block coordinates, hence chunk is false.
		x = movePosX(x, false);
		z = movePosZ(z, false);
		return generator.canSpawn(world, x, z);
	}

	@Override
	public byte[] generate(World world, Random rand, int chunkx, int chunkz) {
		chunkx = movePosX(chunkx, true);
		chunkz = movePosZ(chunkz, true);
		return generator.generate(world, rand, chunkx, chunkz);
	}
	
	@Override
	public byte[][] generateBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		x = movePosX(x, true);
		z = movePosZ(z, true);
		return generator.generateBlockSections(world, random, x, z, biomes);
	}
	@Override
	public short[][] generateExtBlockSections(World world, Random random, int x, int z, BiomeGrid biomes) {
		x = movePosX(x, true);
		z = movePosZ(z, true);
		return generator.generateExtBlockSections(world, random, x, z, biomes);
	}	
	
	@Override
	public List<BlockPopulator> getDefaultPopulators(World world) {
		return generator.getDefaultPopulators(world);
	}
}
