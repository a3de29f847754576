// Host mod stand-in.
package net.teamabyssalofficial.entity.custom.pure;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.teamabyssalofficial.entity.categories.PureForm;

public class StalkerFormEntity extends PureForm {
    public StalkerFormEntity(EntityType<? extends StalkerFormEntity> type, Level level) { super(type, level); }
}
