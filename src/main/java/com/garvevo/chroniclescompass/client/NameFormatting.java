package com.garvevo.chroniclescompass.client;

import com.garvevo.chroniclescompass.locate.SearchMode;

import java.util.Optional;

import net.minecraft.Util;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;

import org.apache.commons.lang3.text.WordUtils;

/** Display-name helpers for the client GUI. */
public final class NameFormatting {
    private NameFormatting() {}

    /**
     * A human-friendly name for a target. Uses the translation when the entry
     * has one; otherwise it is built from the id's path.
     */
    public static String prettyName(SearchMode mode, ResourceLocation id) {
        String type = mode == SearchMode.STRUCTURE ? "structure" : "biome";
        String key = Util.m_137492_(type, id);
        String translated = I18n.m_118938_(key);
        // Getting the key back unchanged means there is no translation for it.
        if (!translated.equals(key)) {
            return translated;
        }
        // The fallback uses the path only: "deep_dark" becomes "Deep Dark".
        return WordUtils.capitalize(id.m_135815_().replace('_', ' '));
    }

    /** Display name of the mod that owns an id, falling back to the namespace. */
    public static String modName(ResourceLocation id) {
        String ns = id.m_135827_();
        // The vanilla namespace gets a fixed name. Other namespaces are looked up in ModList, and
        // an unknown one is shown as the raw namespace.
        if (ns.equals("minecraft")) {
            return "Minecraft";
        }
        Optional<? extends ModContainer> container = ModList.get().getModContainerById(ns);
        return container.map(c -> c.getModInfo().getDisplayName()).orElse(ns);
    }
}
