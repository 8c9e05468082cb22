// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final ItemStack[] hands;

    /**
     * Held stacks come as an array indexed by hand ordinal, unlike Minecraft's equipment slots.
     */
    public LivingEntity(Level level, BlockPos pos, ItemStack[] hands) {
        super(level, pos);
        this.hands = hands;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }
}
