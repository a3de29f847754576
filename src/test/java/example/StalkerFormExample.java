/*
 * Runs StalkerFormMixin's @Inject handlers by reflection at three points of a Mob: after
 * construction, when the navigator is built, and after each tick. Mob's constructor calls m_6037_
 * before this constructor's body runs, so the "createNavigation" handlers fire before the "<init>"
 * ones. Each handler gets the hooked method's arguments followed by a callback info.
 */
package example;

import java.lang.reflect.Method;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.selvatra.mixin.stalker_form.StalkerFormMixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Does Mixin's part: the merged class, calling each @Inject handler at its target.
public class StalkerFormExample extends StalkerFormMixin {
    /**
     * Static, so it already exists when Mob's constructor calls back into m_6037_ during
     * super(...).
     */
    private static final EntityType<StalkerFormExample> TYPE = new EntityType<>();

    public StalkerFormExample(Level level) {
        super(TYPE, level);
        // The "<init>" handlers get the constructor arguments, then a CallbackInfo whose second
        // argument, false, makes it non-cancellable.
        inject("<init>", TYPE, level, new CallbackInfo("<init>", false));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Cancellable, so a handler can cancel and supply its own navigator; if none does, Mob's
        // default PathNavigation is used.
        var ci = new CallbackInfoReturnable<PathNavigation>("createNavigation", true);
        inject("createNavigation", level, ci);
        return ci.isCancelled() ? ci.getReturnValue() : super.m_6037_(level);
    }

    @Override
    public void m_8119_() {
        // The base tick runs first, so the handlers see the state it leaves.
        super.m_8119_();
        inject("tick", new CallbackInfo("tick", false));
    }

    private void inject(String method, Object... args) {
        for (Method handler : StalkerFormMixin.class.getDeclaredMethods()) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (inject != null && inject.method()[0].equals(method)) try {
                // Lets private handler methods be invoked.
                handler.setAccessible(true);
                handler.invoke(this, args);
            } catch (Exception e) {
                // Any reflection failure, including an exception thrown inside a handler, aborts
                // the constructor or tick unchecked.
                throw new RuntimeException(e);
            }
        }
    }

    public static void main(String[] args) {
        // Every position gives a block with friction 0.98.
        StalkerFormExample stalker = new StalkerFormExample(pos -> new BlockState(new Block(0.98F)));
        stalker.m_8119_();
        // At position (0, 0, 0), m_20097_ floors 0 - 0.2 to -1, so the slipperiness printed is for
        // block (0, -1, 0).
        System.out.println("navigator: " + stalker.m_21573_().getClass().getSimpleName() + ", ground side: "
                + stalker.getGroundSide() + ", slipperiness under it: " + stalker.getBlockSlipperiness(stalker.m_20097_()));
    }
}
