// Stand-in for the Bukkit API: the particle kinds a world can show.
package org.bukkit;

public enum Particle {
	CLOUD, FIREWORKS_SPARK
}
