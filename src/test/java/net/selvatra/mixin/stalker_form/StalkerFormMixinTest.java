/*
 * Checks StalkerFormMixin's behaviour through StalkerFormExample on a level where the block at
 * height y has friction y/10. JUnit 4 builds a new test instance for each test method, so every
 * test starts from a fresh stalker and a changed ground side never carries over to another test.
 * The last test reads the mixin config and refmap from the classpath.
 */
package net.selvatra.mixin.stalker_form;

import static org.junit.Assert.*;

import example.StalkerFormExample;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.Test;
import static net.minecraft.world.level.pathfinder.BlockPathTypes.WATER;

public class StalkerFormMixinTest {
    /**
     * At y = 5 this gives friction 0.5.
     */
    private final Level level = pos -> new BlockState(new Block(pos.m_123342_() / 10F));
    private final StalkerFormExample stalker = new StalkerFormExample(level);

    @Test
    public void spawnsOnTheFloorWithAFloatingClimberNavigatorAndNoLadder() {
        assertEquals(Direction.DOWN, stalker.getGroundSide());
        assertEquals("ClimberPathNavigator", stalker.m_21573_().getClass().getSimpleName());
        assertTrue(stalker.m_21573_().m_26576_());
        assertFalse(stalker.m_6147_());
    }

    @Test
    public void speedAndSlipperinessComeFromTheGame() {
        // 0.7 is the default of Attributes.f_22279_, which Mob's m_21133_ returns here.
        assertEquals(0.7F, stalker.getMovementSpeed(), 0);
        // The block at y 5 has friction 0.5, and the expected slipperiness is that times 0.91.
        assertEquals(0.5F * 0.91F, stalker.getBlockSlipperiness(new BlockPos(0, 5, 0)), 0);
    }

    @Test
    public void verticalMovesNeedAnAllowedSide() {
        BlockPos pos = new BlockPos(0, 1, 0);
        Vec3i up = new Vec3i(0, 1, 0);
        // A vertical step (0, 1, 0) gives -1 when the side predicate allows no side and the mob's
        // WATER malus of 8 once EAST is allowed; a horizontal step gives 8 even with no side
        // allowed.
        assertEquals(-1F, stalker.getPathingMalus(level, stalker, WATER, pos, up, side -> false), 0F);
        assertEquals(8F, stalker.getPathingMalus(level, stalker, WATER, pos, up, Direction.EAST::equals), 0F);
        assertEquals(8F, stalker.getPathingMalus(level, stalker, WATER, pos, new Vec3i(1, 0, 0), side -> false), 0F);
    }

    @Test
    public void travelAndJumpMoveOnTheFloorOnly() {
        // On DOWN the ClimberHelper travel and jump calls return false, so the base movement runs:
        // +1 on x, then +0.42 on y.
        stalker.m_7023_(new Vec3(1, 0, 0));
        stalker.m_6135_();
        assertEquals(new Vec3(1, 0.42, 0), stalker.m_20182_());
        // With ground side NORTH those calls return true and the position must stay put, so the
        // base movement is skipped.
        stalker.getClimberComponent().groundSide = Direction.NORTH;
        stalker.m_7023_(new Vec3(1, 0, 0));
        stalker.m_6135_();
        assertEquals(new Vec3(1, 0.42, 0), stalker.m_20182_());
    }

    @Test
    public void looksAtTargetsTurnedIntoTheClimbersFrame() {
        stalker.position = new Vec3(1, 1, 1);
        stalker.getClimberComponent().groundSide = Direction.NORTH;
        // Expected is position plus the local form of (target - position): (3,4,5) - (1,1,1) =
        // (2,3,4), turned to (-2,-3,4) off the floor, plus (1,1,1) gives (-1,-2,5).
        stalker.m_7618_(null, new Vec3(3, 4, 5));
        assertEquals(new Vec3(-1, -2, 5), stalker.lookTarget);
    }

    @Test
    public void aSavedGroundSideLoadsIntoANewStalker() {
        stalker.getClimberComponent().groundSide = Direction.WEST;
        var compound = new CompoundTag();
        // The saved side must survive the round trip through the compound into a separately built
        // stalker, which starts at DOWN.
        stalker.m_7380_(compound);
        var loaded = new StalkerFormExample(level);
        loaded.m_7378_(compound);
        assertEquals(Direction.WEST, loaded.getGroundSide());
    }

    @Test
    public void mixinConfigAndRefmapNameTheMixinAndItsTargets() throws Exception {
        String config = read("mixins"), refmap = read("refmap");
        assertTrue(config.contains("net.selvatra.mixin") && config.contains("stalker_form.StalkerFormMixin"));
        // The refmap must map createNavigation to m_6037_ with any descriptor and tick to
        // m_8119_()V.
        assertTrue(refmap.contains("\"createNavigation\": \"m_6037_(") && refmap.contains("\"tick\": \"m_8119_()V\""));
    }

    private String read(String kind) throws Exception {
        // Reads dotfclimbersdlc.<kind>.json from the classpath root, its prefix matching the @Mod
        // id; a missing file makes getResourceAsStream return null and the test fail.
        return new String(getClass().getResourceAsStream("/dotfclimbersdlc." + kind + ".json").readAllBytes());
    }
}
