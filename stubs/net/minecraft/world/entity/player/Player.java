// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public Player(Level level, BlockPos pos, ItemStack[] hands) {
        super(level, pos, hands);
    }

    /**
     * Prints to standard output; Minecraft's Player shows nothing here.
     */
    public void m_5661_(Component message, boolean actionBar) {
        String style = message.getStyle() == null ? "" : " " + message.getStyle().name().toLowerCase();
        System.out.println("[" + (actionBar ? "action bar" : "chat") + style + "] " + message.getString());
    }
}
