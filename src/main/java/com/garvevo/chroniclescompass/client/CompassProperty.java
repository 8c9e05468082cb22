/*
 * Registers an "angle" property on the compass item whose value is a needle rotation in the range
 * 0 to 1 that wanders at random instead of pointing at anything. The anonymous function owns a
 * single Wobbler, so every stack of the item shares one needle. It advances at most once per
 * distinct game time, pulling towards a fresh Math.random() target with damped momentum.
 */
package com.garvevo.chroniclescompass.client;

import com.garvevo.chroniclescompass.registry.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * An "angle" item property whose needle drifts towards a new random target
 * once per game tick.
 */
public final class CompassProperty {
    private CompassProperty() {}

    public static void register() {
        ItemProperties.register(ModItems.CHRONICLES_COMPASS.get(),
                new ResourceLocation("chroniclescompass", "angle"),
                new ClampedItemPropertyFunction() {
                    private final Wobbler wobbler = new Wobbler();

                    @Override
                    public float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
                        // With neither a living entity nor a fallback entity from the stack, the
                        // angle is fixed at 0.
                        Entity holder = entity != null ? entity : stack.m_41609_();
                        if (holder == null) {
                            return 0.0F;
                        }
                        ClientLevel lvl = level;
                        // When no level is passed, the holder's level is used if it is a client
                        // level.
                        if (lvl == null && holder.m_9236_() instanceof ClientLevel cl) {
                            lvl = cl;
                        }
                        // With no level the time is 0, which equals the initial lastUpdateTick, so
                        // the needle stays put.
                        long gameTime = lvl != null ? lvl.m_46467_() : 0L;
                        // Guards against several renders in the same tick each moving the needle.
                        if (wobbler.shouldUpdate(gameTime)) {
                            wobbler.update(gameTime, Math.random());
                        }
                        return (float) wobbler.rotation;
                    }
                });
    }

    /** Damped random needle. */
    private static class Wobbler {
        double rotation;
        private double deltaRotation;
        private long lastUpdateTick;

        boolean shouldUpdate(long gameTime) {
            return lastUpdateTick != gameTime;
        }

        void update(long gameTime, double target) {
            lastUpdateTick = gameTime;
            double delta = target - rotation;
            // Wraps the gap into -0.5..0.5 so the needle turns the short way: rotation 0.1 and
            // target 0.9 give -0.2, not 0.8.
            delta = Mth.m_14109_(delta + 0.5, 1.0) - 0.5;
            // Adds a tenth of the gap to the velocity, then keeps 80% of it, so overshoot dies out
            // over a few ticks.
            deltaRotation += delta * 0.1;
            deltaRotation *= 0.8;
            rotation = Mth.m_14109_(rotation + deltaRotation, 1.0);
        }
    }
}
