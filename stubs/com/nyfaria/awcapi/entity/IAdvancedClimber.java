// Wall-climber library stand-in.
package com.nyfaria.awcapi.entity;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec3;

public interface IAdvancedClimber {
    ClimberComponent getClimberComponent();

    Direction getGroundSide();

    default Orientation getOrientation() { return v -> getGroundSide() == Direction.DOWN ? v : new Vec3(-v.f_82479_(), -v.f_82480_(), v.f_82481_()); }

    interface Orientation {
        Vec3 getLocal(Vec3 v);
    }
}
