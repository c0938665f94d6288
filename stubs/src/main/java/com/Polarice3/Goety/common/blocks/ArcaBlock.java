/** Stand-in for Goety's ArcaBlock. */
package com.Polarice3.Goety.common.blocks;

import net.minecraft.world.level.block.Block;

public class ArcaBlock extends Block {
	public ArcaBlock(Properties properties) {
		super(properties);
	}
}
