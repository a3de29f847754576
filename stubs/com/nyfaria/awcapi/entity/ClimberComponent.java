// Wall-climber library stand-in.
package com.nyfaria.awcapi.entity;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;

public class ClimberComponent {
    public Direction groundSide;

    public ClimberComponent(IAdvancedClimber climber) {}
    public Direction getGroundSide() { return groundSide; }
    public void writeToNbt(CompoundTag compound) { compound.m_128359_("GroundSide", groundSide.name()); }
    public void readFromNbt(CompoundTag compound) { groundSide = Direction.valueOf(compound.m_128461_("GroundSide")); }
}
