// Host mod stand-in.
package net.teamabyssalofficial.entity.categories;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PureForm extends Mob {
    protected PureForm(EntityType<? extends PureForm> type, Level level) { super(type, level); }
}
