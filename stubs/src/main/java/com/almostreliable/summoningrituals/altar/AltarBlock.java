/** Stand-in for Summoning Rituals' AltarBlock (not served by any registry): the altar block class. */
package com.almostreliable.summoningrituals.altar;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AltarBlock extends Block {
    public AltarBlock(BlockBehaviour.Properties properties) { super(properties); }
}
