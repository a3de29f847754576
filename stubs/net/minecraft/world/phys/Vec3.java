// Minecraft stand-in.
package net.minecraft.world.phys;

public record Vec3(double f_82479_, double f_82480_, double f_82481_) {
    public Vec3 m_82546_(Vec3 v) { return m_82549_(new Vec3(-v.f_82479_, -v.f_82480_, -v.f_82481_)); }
    public Vec3 m_82549_(Vec3 v) { return new Vec3(f_82479_ + v.f_82479_, f_82480_ + v.f_82480_, f_82481_ + v.f_82481_); }
}
