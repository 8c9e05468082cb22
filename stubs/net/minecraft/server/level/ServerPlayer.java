// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    /**
     * Unlike Minecraft's constructor, this takes the level, position and held stacks directly.
     */
    public ServerPlayer(ServerLevel level, BlockPos pos, ItemStack[] hands) {
        super(level, pos, hands);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }
}
