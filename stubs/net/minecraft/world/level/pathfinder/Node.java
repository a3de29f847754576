// Minecraft stand-in.
package net.minecraft.world.level.pathfinder;

public class Node {
}
