/*
 * Selection screen for compass targets. The constructor turns both id lists into sorted Target
 * lists once. Init builds the tabs, the filter box, the TargetList and the locate and cancel
 * buttons. Typing or switching tabs re-filters the active list into the TargetList. Locating sends
 * a request carrying the mode, id and hand the screen was opened with, then closes the screen.
 * Because mode and query are fields, a re-init restores them.
 */
package com.garvevo.chroniclescompass.client.gui;

import com.garvevo.chroniclescompass.client.NameFormatting;
import com.garvevo.chroniclescompass.locate.SearchMode;
import com.garvevo.chroniclescompass.net.LocateRequestPacket;
import com.garvevo.chroniclescompass.net.NetworkHandler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

/**
 * The Chronicles Compass selection window: two tabs (biomes / structures),
 * a filter box shared across them, and the filtered list of targets.
 */
public class CompassScreen extends Screen {
    /**
     * Sent back with each request so the server knows which hand holds the compass.
     */
    private final InteractionHand hand;
    private final List<Target> allBiomes;
    private final List<Target> allStructures;
    private SearchMode mode = SearchMode.BIOME;
    private String query = "";

    private EditBox searchBox;
    private Button biomeTab;
    private Button structureTab;
    private TargetList list;
    private int centerX;

    public CompassScreen(InteractionHand hand, List<ResourceLocation> biomeIds, List<ResourceLocation> structureIds) {
        super(Component.m_237115_("chroniclescompass.gui.title"));
        this.hand = hand;
        this.allBiomes = build(SearchMode.BIOME, biomeIds);
        this.allStructures = build(SearchMode.STRUCTURE, structureIds);
    }

    private static List<Target> build(SearchMode mode, List<ResourceLocation> ids) {
        List<Target> targets = new ArrayList<>(ids.size());
        for (ResourceLocation id : ids) {
            targets.add(Target.of(mode, id, NameFormatting.prettyName(mode, id), NameFormatting.modName(id)));
        }
        // Sorted case-insensitively by display name, with the full id as a tie-break so equal
        // names keep a fixed order.
        targets.sort(Comparator.comparing((Target t) -> t.name().toLowerCase(Locale.ROOT))
                .thenComparing(t -> t.id().toString()));
        return targets;
    }

    @Override
    protected void m_7856_() {
        centerX = this.f_96543_ / 2;
        int listTop = 74;
        int listBottom = this.f_96544_ - 34;

        biomeTab = this.m_142416_(Button.m_253074_(
                Component.m_237115_("chroniclescompass.gui.tab.biomes"),
                b -> setMode(SearchMode.BIOME))
                .m_252987_(centerX - 105, 24, 100, 20)
                .m_253136_());
        structureTab = this.m_142416_(Button.m_253074_(
                Component.m_237115_("chroniclescompass.gui.tab.structures"),
                b -> setMode(SearchMode.STRUCTURE))
                .m_252987_(centerX + 5, 24, 100, 20)
                .m_253136_());

        searchBox = new EditBox(this.f_96547_, centerX - 105, 50, 210, 18,
                Component.m_237115_("chroniclescompass.gui.search"));
        searchBox.m_257771_(Component.m_237115_("chroniclescompass.gui.search"));
        searchBox.m_94144_(query);
        // Each edit stores the text and re-filters at once.
        searchBox.m_94151_(s -> {
            query = s;
            rebuild();
        });
        this.m_142416_(searchBox);
        this.m_264313_(searchBox);

        list = new TargetList(this, this.f_96541_, this.f_96543_, listTop, listBottom);
        this.m_142416_(list);

        this.m_142416_(Button.m_253074_(Component.m_237115_("chroniclescompass.gui.locate"),
                b -> locateSelected())
                .m_252987_(centerX - 105, this.f_96544_ - 28, 100, 20)
                .m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("chroniclescompass.gui.cancel"),
                b -> this.m_7379_())
                .m_252987_(centerX + 5, this.f_96544_ - 28, 100, 20)
                .m_253136_());

        // These run last because updateTabState needs both tabs and rebuild needs the list to
        // exist.
        updateTabState();
        rebuild();
    }

    private void setMode(SearchMode newMode) {
        // Clicking the current tab is ignored, so the list is not rebuilt needlessly.
        if (mode != newMode) {
            mode = newMode;
            updateTabState();
            rebuild();
        }
    }

    /** Disable the tab you are already on. */
    private void updateTabState() {
        biomeTab.f_93623_ = mode != SearchMode.BIOME;
        structureTab.f_93623_ = mode != SearchMode.STRUCTURE;
    }

    private List<Target> currentAll() {
        return mode == SearchMode.STRUCTURE ? allStructures : allBiomes;
    }

    private void rebuild() {
        // Matches the trimmed, lowercased query as a substring of Target.search, which also holds
        // the full id and mod name, so "minecraft" matches every vanilla entry. An empty query
        // hands over the full list itself.
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Target> filtered;
        if (q.isEmpty()) {
            filtered = currentAll();
        } else {
            filtered = new ArrayList<>();
            for (Target t : currentAll()) {
                if (t.search().contains(q)) {
                    filtered.add(t);
                }
            }
        }
        list.setTargets(filtered);
    }

    private void locateSelected() {
        // With nothing selected the button does nothing and the screen stays open.
        TargetList.Entry selected = list.m_93511_();
        if (selected != null) {
            locate(selected.target().mode(), selected.target().id());
        }
    }

    /** Sends the locate request and closes the screen. */
    public void locate(SearchMode targetMode, ResourceLocation id) {
        NetworkHandler.CHANNEL.sendToServer(new LocateRequestPacket(targetMode, id, hand));
        this.m_7379_();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280653_(this.f_96547_, this.f_96539_, centerX, 10, 0xFFFFFF);
        // Shows zero before the list has been created.
        int count = list == null ? 0 : list.m_6702_().size();
        g.m_280653_(this.f_96547_,
                Component.m_237110_("chroniclescompass.gui.results", count),
                centerX, this.f_96544_ - 42, 0xA0A0A0);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
