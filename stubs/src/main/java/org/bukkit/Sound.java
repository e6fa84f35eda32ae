// Stand-in for the Bukkit API: the sounds a player can hear.
package org.bukkit;

public enum Sound {
	ENTITY_EVOCATION_ILLAGER_PREPARE_WOLOLO
}
