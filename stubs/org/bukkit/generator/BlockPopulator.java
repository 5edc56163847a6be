// Stand-in for Bukkit's BlockPopulator: the plug-in only hands it on.
package org.bukkit.generator;

public abstract class BlockPopulator {
}
