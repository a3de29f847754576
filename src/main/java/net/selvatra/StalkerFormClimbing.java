/*
 * Marks this empty class as the Forge mod with id dotfclimbersdlc.
 */
package net.selvatra;

import net.minecraftforge.fml.common.Mod;

@Mod("dotfclimbersdlc")
public class StalkerFormClimbing {
}
