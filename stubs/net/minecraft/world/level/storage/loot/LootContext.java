// Stand-in for Minecraft's LootContext.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class LootContext {
    private final ResourceLocation tableId;
    private final RandomSource random;

    /**
     * Unlike Minecraft's builder, this takes only a table id and a random.
     */
    public LootContext(ResourceLocation tableId, RandomSource random) {
        this.tableId = tableId;
        this.random = random;
    }

    public ResourceLocation getQueriedLootTableId() {
        return tableId;
    }

    public RandomSource m_230907_() {
        return random;
    }
}
