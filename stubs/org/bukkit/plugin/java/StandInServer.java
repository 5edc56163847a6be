// Stand-in for a Bukkit server: loads the plug-in, makes chunks with a world's generator setting.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInServer implements Server, PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<>();
	public String asked;

	public StandInServer() throws Exception {
		// Stand-in for the "173generator" plug-in: blank, keeps what it is asked
		plugins.put("173generator", (worldName, id) -> new ChunkGenerator() {
			@Override
			public byte[] generate(World world, Random random, int x, int z) {
				asked = x + "," + z;
				return new byte[32768];
			}

			@Override
			public boolean canSpawn(World world, int x, int z) {
				asked = x + "," + z;
				return true;
			}
		});
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.server = this;
		plugin.onEnable();
		plugins.put(yml.getProperty("name"), plugin);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public ChunkGenerator getGenerator(String setting) {
		String[] split = setting.split(":", 2);
		// The world name is fixed as "world" here, where a server passes the name of the world
		// being made.
		return getPlugin(split[0]).getDefaultWorldGenerator("world", split.length > 1 ? split[1] : null);
	}

	public void makeChunk(ChunkGenerator generator, int x, int z) {
		Random random = new Random();
		// World and biome grid are null here; a Bukkit server hands in both.
		if (generator.generateExtBlockSections(null, random, x, z, null) == null
				&& generator.generateBlockSections(null, random, x, z, null) == null) {
			generator.generate(null, random, x, z);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		ChunkGenerator generator = server.getGenerator(args[0]);
		if (generator == null) {
			System.out.println("no generator");
			return;
		}
		for (int i = 1; i < args.length; i++) {
			String[] chunk = args[i].split(",");
			server.makeChunk(generator, Integer.parseInt(chunk[0]), Integer.parseInt(chunk[1]));
			System.out.println("chunk " + args[i] + " -> " + server.asked);
		}
		generator.canSpawn(null, 0, 0);
		System.out.println("spawn 0,0 -> " + server.asked);
	}
}
