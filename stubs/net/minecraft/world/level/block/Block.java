// Minecraft stand-in.
package net.minecraft.world.level.block;

public record Block(float friction) {
    public float m_49958_() { return friction; }
}
