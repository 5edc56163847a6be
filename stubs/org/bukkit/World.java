// Stand-in for Bukkit's World: the plug-in only hands it on.
package org.bukkit;

public interface World {
}
