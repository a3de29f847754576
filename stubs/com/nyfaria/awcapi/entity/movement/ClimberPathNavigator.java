// Wall-climber library stand-in.
package com.nyfaria.awcapi.entity.movement;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class ClimberPathNavigator<T extends Mob> extends PathNavigation {
    public ClimberPathNavigator(T climber, Level level, boolean flag) { super(climber, level); }
}
