// Wall-climber library stand-in: no physics, so off the floor nothing moves.
package com.nyfaria.awcapi;

import com.nyfaria.awcapi.entity.IAdvancedClimber;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

public class ClimberHelper {
    public static void initClimber(IAdvancedClimber climber) { climber.getClimberComponent().groundSide = Direction.DOWN; }
    public static void tickClimber(IAdvancedClimber climber) {}
    public static void livingTickClimber(IAdvancedClimber climber) {}
    public static void handleMove(IAdvancedClimber climber, MoverType type, Vec3 movement, boolean pre) {}
    public static boolean handleTravel(IAdvancedClimber climber, Vec3 travelVector) { return climber.getGroundSide() != Direction.DOWN; }
    public static void postTravel(IAdvancedClimber climber, Vec3 travelVector) {}
    public static boolean handleJump(IAdvancedClimber climber) { return climber.getGroundSide() != Direction.DOWN; }
    public static BlockPos getAdjustedOnPosition(IAdvancedClimber climber, BlockPos pos) { return pos; }
}
