/** Stand-in for Summoning Rituals' AltarBlock. */
package com.almostreliable.summoningrituals.altar;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AltarBlock extends Block {
	public AltarBlock(BlockBehaviour.Properties properties) { super(properties); }
}
