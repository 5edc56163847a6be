package cytanix.farlander;

import org.bukkit.generator.ChunkGenerator;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Farlander extends JavaPlugin {
	@Override
	public void onEnable() {
	}
	
	@Override
	public void onDisable() {
	}
	
	
	@Override
	public ChunkGenerator getDefaultWorldGenerator(String worldName, String id) {
		if (id == null) {
			id = "";
		}
		
		// The limit of 3 keeps any further commas inside the generator options, which are passed
		// on whole.
		String [] split = id.split(",", 3);
		
		int mode = 0;
		int offsetX = 0;
		int offsetZ = 0;
		
		String genName = "173generator";
		String generatorOptions = "";
		
		if (split.length >= 1) {
			
			// An empty first part keeps mode 0, so ",name" only picks the generator.
			if (!split[0].isEmpty()) {
				try {
					mode = Integer.parseInt(split[0]);
					// Only an offset selects mode 4.
					if (mode == 4) {
						mode = 0;
					}
				} catch (NumberFormatException e) {
					// Not a plain mode number: try a two-part offset such as "12x34", which selects mode 4
					try {
						String [] offsets = split[0].split("x|\u00D7|-|\\.");
						
						if (offsets.length != 2) {
							throw new NumberFormatException();
						}
						
						offsetX = Integer.parseInt(offsets[0]);
						offsetZ = Integer.parseInt(offsets[1]);
						
						// Each offset becomes round((n + 19) / 32); for example 12 gives 1 and 45
						// gives 2.
						offsetX = (int)Math.round((offsetX + 19.0) / 32.0);
						offsetZ = (int)Math.round((offsetZ + 19.0) / 32.0);
						
						mode = 4;
					} catch (NumberFormatException e2) {
						this.getLogger().warning(split[0] + " is not a valid parameter.");
						return null;
					}
				}
			}

				if (split.length >= 2) {
					if (!split[1].isEmpty()) {
						genName = split[1];
					}
						
					if (split.length >= 3) {
						generatorOptions = split[2];
					}
				}

		}

		// The generator is looked up as a plugin by name; without one or its world generator, no generator is returned.
		Plugin generator = this.getServer().getPluginManager().getPlugin(genName);
		ChunkGenerator wrapped = generator == null ? null : generator.getDefaultWorldGenerator(worldName, generatorOptions);
		if (wrapped == null) {
			this.getLogger().warning("Cannot find generator named " + genName);
			return null;
		}
		
		return new Generator(wrapped, mode, offsetX, offsetZ);
	}
}
