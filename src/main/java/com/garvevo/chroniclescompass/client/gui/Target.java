package com.garvevo.chroniclescompass.client.gui;

import com.garvevo.chroniclescompass.locate.SearchMode;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/**
 * A searchable compass target plus the pre-computed lowercase string the
 * filter matches against.
 */
public record Target(SearchMode mode, ResourceLocation id, String name, String modName, String search) {
    public static Target of(SearchMode mode, ResourceLocation id, String name, String modName) {
        String search = (name + " " + id + " " + modName).toLowerCase(Locale.ROOT);
        return new Target(mode, id, name, modName, search);
    }
}
