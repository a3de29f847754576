/*
 * Adds wall-climbing to the stalker form entity through the awcapi climber library. Once the
 * entity's constructor returns, a ClimberComponent is created and ClimberHelper.initClimber runs;
 * from then on the component is the shared state that getGroundSide, getOrientation and the save
 * and load overrides reach. Navigation creation is replaced with a ClimberPathNavigator, which
 * asks the pathing-malus methods here whether a step is allowed. The tick, movement, travel, jump
 * and look overrides wrap the parent behaviour with ClimberHelper calls before, after or instead
 * of it.
 */
package net.selvatra.mixin.stalker_form;

import com.nyfaria.awcapi.ClimberHelper;
import com.nyfaria.awcapi.entity.ClimberComponent;
import com.nyfaria.awcapi.entity.IAdvancedClimber;
import com.nyfaria.awcapi.entity.movement.ClimberPathNavigator;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.selvatra.utils.SoundUtils;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.phys.Vec3;
import net.teamabyssalofficial.entity.categories.PureForm;
import net.teamabyssalofficial.entity.custom.pure.StalkerFormEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.animatable.GeoEntity;

@Mixin(StalkerFormEntity.class)
public abstract class StalkerFormMixin extends PureForm implements IAdvancedClimber, GeoEntity, SoundUtils {
    protected StalkerFormMixin(EntityType<? extends PureForm> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Assigned only by the constructor injection, so the save and load overrides check it for null
     * before use.
     */
    @Unique
    private ClimberComponent dotfClimbersDLC$climberComponent;

    /**
     * Runs at RETURN, so the stalker form's own constructor has finished before the component is
     * built around this entity.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void dotfClimbersDLC$onConstructed(EntityType<? extends StalkerFormEntity> entityType, Level level, CallbackInfo ci) {
        this.dotfClimbersDLC$climberComponent = new ClimberComponent(this);
        ClimberHelper.initClimber(this);
    }

    /**
     * Calling setReturnValue on this cancellable HEAD injection stops the original method, so the
     * original createNavigation body never runs.
     */
    @Inject(method = "createNavigation", at = @At("HEAD"), cancellable = true)
    private void dotfClimbersDLC$onCreateNavigation(Level level, CallbackInfoReturnable<PathNavigation> ci) {
        ClimberPathNavigator<StalkerFormMixin> navigator = new ClimberPathNavigator<>(this, level, false);
        navigator.m_7008_(true);
        ci.setReturnValue(navigator);
    }

    // ================ METHODS FROM IAdvancedClimber ================

    public ClimberComponent getClimberComponent() {
        return this.dotfClimbersDLC$climberComponent;
    }


    public Mob asMob() {
        return this;
    }

    public float getMovementSpeed() {
        // Takes the live attribute value, so modifiers applied to the attribute change the speed.
        return (float)this.m_21133_(Attributes.f_22279_);
    }


    public float getBlockSlipperiness(BlockPos pos) {
        BlockState state = this.m_9236_().m_8055_(pos);
        // Scales the block's own value by 0.91; a block value of 0.6 gives 0.546.
        return state.m_60734_().m_49958_() * 0.91F;
    }

    public boolean canClimbOnBlock(BlockState state, BlockPos pos) {
        // Every block state counts as climbable, so the neighbour scan in getPathingMalus only
        // fails when the sides predicate rejects all six directions.
        return true;
    }

    public void setLerpYRot(Float yRot) {
        // A null rotation becomes 0.0 instead of throwing on unboxing.
        this.f_20907_ = yRot != null ? yRot.doubleValue() : 0.0D;
    }

    public void setLerpXRot(Float xRot) {
        this.f_20908_ = xRot != null ? xRot.doubleValue() : 0.0D;
    }

    /**
     * Head rotation targets are ignored.
     */
    public void setLerpYHeadRot(Float yHeadRot) {
    }

    public void setLerpHeadSteps(int steps) {
        this.f_20934_ = steps;
    }

    public Direction getGroundSide() {
        return this.getClimberComponent().getGroundSide();
    }

    public void onPathingObstructed(Direction facing) {
    }

    public int getMaxStuckCheckTicks() {
        return 40;
    }

    public float getBridgePathingMalus(Mob entity, BlockPos pos, @Nullable Node fallPathPoint) {
        // Returns -1 for every position, the same value getPathingMalus gives a vertical step with
        // no climbable neighbour.
        return -1.0F;
    }

    // Vertical moves are only allowed next to a climbable block on one of the allowed sides
    public float getPathingMalus(BlockGetter cache, Mob entity, BlockPathTypes nodeType, BlockPos pos, Vec3i direction, Predicate<Direction> sides) {
        // Only steps with a nonzero y component need a neighbour; horizontal steps go straight to
        // the mob's own malus. For direction (0,1,0) with only NORTH allowed, the block at pos
        // plus (0,0,-1) is checked.
        if (direction.m_123342_() != 0) {
            boolean hasClimbableNeighbor = false;
            // One mutable position is reused for every side instead of allocating a new one per
            // direction.
            BlockPos.MutableBlockPos offsetPos = new BlockPos.MutableBlockPos();

            for (Direction offset : Direction.values()) {
                if (sides.test(offset)) {
                    offsetPos.m_122178_(pos.m_123341_() + offset.m_122429_(), pos.m_123342_() + offset.m_122430_(), pos.m_123343_() + offset.m_122431_());
                    BlockState state = cache.m_8055_(offsetPos);
                    if (this.canClimbOnBlock(state, offsetPos)) {
                        hasClimbableNeighbor = true;
                        break;
                    }
                }
            }

            if (!hasClimbableNeighbor) {
                return -1.0F;
            }
        }

        // Uses the mob's own malus for the node type.
        return entity.m_21439_(nodeType);
    }

    public void pathFinderCleanup() {
    }

    public boolean m_6147_() {
        return false;
    }

    // ================ MIXIN EXTENSIONS FOR LIVINGENTITY ================

    @Inject(method = "tick", at = @At("RETURN"))
    private void dotfClimbersDLC$onTick(CallbackInfo ci) {
        // Injected at RETURN, so the climber update sees the state the tick has already produced.
        ClimberHelper.tickClimber(this);
    }

    @Override
    public void m_8107_() {
        ClimberHelper.livingTickClimber(this);
        super.m_8107_();
    }

    @Override
    public void m_6478_(MoverType type, Vec3 movement) {
        // handleMove is called with true before and false after the parent move, bracketing it.
        ClimberHelper.handleMove(this, type, movement, true);
        super.m_6478_(type, movement);
        ClimberHelper.handleMove(this, type, movement, false);
    }

    @Override
    public BlockPos m_20097_() {
        return ClimberHelper.getAdjustedOnPosition(this, super.m_20097_());
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // When handleTravel returns true, the parent travel is skipped; postTravel runs in both
        // cases.
        if (!ClimberHelper.handleTravel(this, travelVector)) {
            super.m_7023_(travelVector);
        }

        ClimberHelper.postTravel(this, travelVector);
    }

    @Override
    public void m_6135_() {
        // The parent jump runs only when the climber helper does not take the jump.
        if (!ClimberHelper.handleJump(this)) {
            super.m_6135_();
        }

    }

    @Override
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        // The target becomes an offset from the entity, is turned into the orientation's local
        // frame, then is added back to the position. At (0,64,0) looking at (3,64,0), the offset
        // (3,0,0) is transformed before re-anchoring.
        Vec3 dir = target.m_82546_(this.m_20182_());
        dir = this.getOrientation().getLocal(dir);
        super.m_7618_(anchor, this.m_20182_().m_82549_(dir));
    }

    // ================ NBT PERSISTENCE ================

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The component's data is written into the same tag after the parent's data.
        if (this.dotfClimbersDLC$climberComponent != null) {
            this.dotfClimbersDLC$climberComponent.writeToNbt(compound);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Reads the component's data from the same tag once the parent has read its own.
        if (this.dotfClimbersDLC$climberComponent != null) {
            this.dotfClimbersDLC$climberComponent.readFromNbt(compound);
        }
    }
}
