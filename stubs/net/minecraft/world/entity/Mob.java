// Minecraft stand-in for Entity, LivingEntity and Mob at once.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public abstract class Mob {
    protected double f_20907_, f_20908_;
    protected int f_20934_;
    public Vec3 position = new Vec3(0, 0, 0);
    public Vec3 lookTarget;
    private final Level level;
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) { this.level = level; this.navigation = m_6037_(level); }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    public PathNavigation m_21573_() { return navigation; }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
    /**
     * Returns the attribute's default in this stub, unlike Minecraft, which reads the entity's
     * current value.
     */
    public double m_21133_(Attribute attribute) { return attribute.defaultValue(); }
    public float m_21439_(BlockPathTypes type) { return type == BlockPathTypes.WATER ? 8 : 0; }
    public void m_8119_() { m_8107_(); }
    public void m_8107_() {}
    public void m_7023_(Vec3 travelVector) { m_6478_(MoverType.SELF, travelVector); }
    public void m_6478_(MoverType type, Vec3 movement) { position = position.m_82549_(movement); }
    /**
     * Adds 0.42 to the position at once here, unlike Minecraft, which sets the vertical speed and
     * lets movement apply it.
     */
    protected void m_6135_() { position = position.m_82549_(new Vec3(0, 0.42, 0)); }
    public BlockPos m_20097_() { return new BlockPos((int) Math.floor(position.f_82479_()), (int) Math.floor(position.f_82480_() - 0.2), (int) Math.floor(position.f_82481_())); }
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) { lookTarget = target; }
    protected void m_7380_(CompoundTag compound) {}
    protected void m_7378_(CompoundTag compound) {}
}
