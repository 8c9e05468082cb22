/*
 * Defines the compass item. Using it sends a RequestOpenPacket naming the hand to the server when
 * level.m_5776_() is true, and always reports SUCCESS with the held stack. Its tooltip gains a
 * grey line from the chroniclescompass.gui.title key before the inherited lines.
 */
package com.garvevo.chroniclescompass.item;

import com.garvevo.chroniclescompass.net.NetworkHandler;
import com.garvevo.chroniclescompass.net.RequestOpenPacket;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ChroniclesCompassItem extends Item {
    public ChroniclesCompassItem() {
        super(new Properties().m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The packet is sent only under this check. On the other side the call just returns, and
        // the server re-reads the hand from the packet and re-checks the held item itself.
        if (level.m_5776_()) {
            NetworkHandler.CHANNEL.sendToServer(new RequestOpenPacket(hand));
        }
        // The stack is returned unchanged; any consumption happens later in LocateRequestPacket.
        return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("chroniclescompass.gui.title").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
