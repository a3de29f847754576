// Minecraft stand-in.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Concrete in this stub; Minecraft's PathNavigation is abstract.
 */
public class PathNavigation {
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) {}
    public void m_7008_(boolean canFloat) { this.canFloat = canFloat; }
    public boolean m_26576_() { return canFloat; }
}
