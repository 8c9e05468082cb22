// Example host: does Forge's and Minecraft's part for the mods on the classpath in a small single-player
// world, and plays the player's actions, one a line, from standard input.
package examplehost;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.*;

import xaero.common.XaeroMinimapSession;

public final class ExampleHost {
    private static final ClassLoader LOADER = ExampleHost.class.getClassLoader();
    private static final List<IGlobalLootModifier> LOOT_MODIFIERS = new ArrayList<>();
    private static boolean loaded;

    private final Minecraft minecraft = Minecraft.m_91087_();
    private final ClientLevel level = new ClientLevel();
    private LocalPlayer player;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)), Path.of("config"));
    }

    /** Plays the lines in a new world, the mods' configs read from the folder; the mods load once. */
    public static synchronized void run(BufferedReader input, Path configDir) throws Exception {
        if (!loaded) {
            loadMods();
            loaded = true;
        }
        ModLoadingContext.get().configs.forEach((name, spec) -> spec.load(Files.exists(configDir.resolve(name))
                ? new TomlParser().parse(configDir.resolve(name), FileNotFoundAction.THROW_ERROR) : null));
        ExampleHost host = new ExampleHost();
        host.makeWorld();
        for (String line; (line = input.readLine()) != null; ) {
            System.out.println("> " + line);
            host.act(line.trim().split(" +", 2));
            // One tick follows each action line, where the game ticks twenty times a second
            // whatever the player does.
            host.level.tick();
            if (host.minecraft.screen != null) {
                // The open screen renders once per line with the mouse at 0,0, not every frame as
                // in the game.
                host.minecraft.screen.m_88315_(new GuiGraphics(), 0, 0, 0F);
            }
        }
    }

    /** Constructs the @Mod class of each mod that a META-INF/mods.toml names, then posts the loading events. */
    private static void loadMods() throws Exception {
        // Xaero's Minimap is listed as a loaded mod though only its session class is present, so
        // mods that check ModList for it see it; Forge lists only mods it actually loads.
        ModList.get().add(new ModContainer("xaerominimap", "Xaero's Minimap"));
        for (URL url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Reader reader = new InputStreamReader(url.openStream()); Stream<Path> files = Files.walk(root)) {
                List<String> classes = files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                        .map(f -> f.replace('/', '.').replace(".class", "")).toList();
                for (UnmodifiableConfig mod : new TomlParser().parse(reader).<List<UnmodifiableConfig>>get("mods")) {
                    String modId = mod.get("modId");
                    ModList.get().add(new ModContainer(modId, mod.get("displayName")));
                    ModLoadingContext.get().activeModId = modId;
                    for (String name : classes) {
                        Mod annotation = Class.forName(name, false, LOADER).getAnnotation(Mod.class);
                        if (annotation != null && annotation.value().equals(modId)) {
                            Class.forName(name, true, LOADER).getConstructor().newInstance();
                        }
                    }
                }
            }
        }
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Each event is posted once, in this order; Forge posts a RegisterEvent for every registry
        // and fires client setup only on a physical client.
        bus.post(new RegisterEvent());
        bus.post(new FMLCommonSetupEvent());
        bus.post(new FMLClientSetupEvent());
        I18n.load();
        Registry<Codec<? extends IGlobalLootModifier>> codecs =
                RegistryAccess.BUILT_IN.m_175515_(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        for (URL list : Collections.list(LOADER.getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
            // Every listed entry from every such file on the classpath is kept and later applied
            // in the order found, ignoring the replace flag that Forge honours in these lists.
            for (JsonElement entry : json(list).getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                JsonObject modifier = json(LOADER.getResource("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json"));
                LOOT_MODIFIERS.add(codecs.get(new ResourceLocation(modifier.get("type").getAsString())).parse(modifier));
            }
        }
    }

    private static JsonObject json(URL url) throws Exception {
        try (Reader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Biomes around the player, structures (one village already generated), a biome and a structure placed nowhere. */
    private void makeWorld() {
        RegistryAccess registries = new RegistryAccess();
        Registry<Biome> biomes = registries.m_175515_(Registries.f_256952_);
        Registry<Structure> structures = registries.m_175515_(Registries.f_256944_);
        Map<BlockPos, Holder<Biome>> centres = new LinkedHashMap<>();
        String[] biomeIds = {"plains", "forest", "desert", "snowy_taiga", "northmarch:frost_mire", "mushroom_fields"};
        int[][] at = {{0, 0}, {600, -300}, {-800, 500}, {1200, 1400}, {-1500, -1800}};
        for (int i = 0; i < biomeIds.length; i++) {
            Holder<Biome> biome = biomes.register(new ResourceLocation(biomeIds[i]), new Biome());
            if (i < at.length) {
                centres.put(new BlockPos(at[i][0], 64, at[i][1]), biome);
            }
        }
        Holder<Structure> village = structures.register(new ResourceLocation("village_plains"), new Structure());
        ChunkGenerator generator = new ChunkGenerator().place(village, new BlockPos(150, 64, 90), true)
                .place(village, new BlockPos(700, 64, -450), false)
                .place(structures.register(new ResourceLocation("desert_pyramid"), new Structure()), new BlockPos(-850, 64, 520), false)
                .place(structures.register(new ResourceLocation("northmarch:frost_fort"), new Structure()), new BlockPos(-1000, 90, -1200), false);
        structures.register(new ResourceLocation("stronghold"), new Structure());
        Item compass = ForgeRegistries.ITEMS.get(new ResourceLocation("chroniclescompass:chronicles_compass"));
        ItemStack[] hands = {new ItemStack(compass, 3), new ItemStack(compass, 1)};
        BlockPos spawn = new BlockPos(20, 70, -10);
        player = new LocalPlayer(level, spawn, hands);
        ServerLevel serverLevel = new ServerLevel(registries, centres, new ServerChunkCache(generator));
        SimpleChannel.connectedPlayer = new ServerPlayer(serverLevel, spawn, hands);
        minecraft.f_91074_ = player;
        minecraft.m_91152_(null);
        XaeroMinimapSession.start();
    }

    private void act(String[] words) {
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "use" -> {
                InteractionHand hand = arg.equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                player.m_21120_(hand).m_41720_().m_7203_(level, player, hand);
            }
            case "click" -> widgets(Button.class).filter(b -> b.getMessage().getString().equals(arg))
                    .findFirst().ifPresent(Button::onPress);
            case "type" -> widgets(EditBox.class).filter(box -> box == minecraft.screen.focused)
                    .forEach(box -> box.m_94144_(arg));
            case "row" -> widgets(ObjectSelectionList.class).forEach(list -> {
                List<?> rows = list.m_6702_();
                int row = Integer.parseInt(arg);
                if (row >= 1 && row <= rows.size()) {
                    ((ObjectSelectionList.Entry<?>) rows.get(row - 1)).m_6375_(list.m_5747_(), 0, 0);
                }
            });
            case "chest" -> chests(arg.split(" "));
            case "inv" -> inventory();
            case "creative" -> {
                Registry<CreativeModeTab> tabs = RegistryAccess.BUILT_IN.m_175515_(Registries.f_279569_);
                for (ResourceLocation id : tabs.m_6566_()) {
                    CreativeModeTab tab = tabs.get(id);
                    System.out.println("Tab " + id + ": " + tab.getTitle() + ", icon " + name(tab.getIcon().m_41720_()));
                    tab.getDisplayItems().forEach(item -> System.out.println("  " + name(item)));
                }
            }
            case "waypoints" -> XaeroMinimapSession.getCurrentSession().getWaypointsManager().getCurrentWorld()
                    .getCurrentSet().getList().forEach(System.out::println);
            default -> System.out.println("Unknown action: " + words[0]);
        }
    }

    private <W> Stream<W> widgets(Class<W> type) {
        return minecraft.screen == null ? Stream.empty()
                : minecraft.screen.widgets.stream().filter(type::isInstance).map(type::cast);
    }

    private static String name(Item item) {
        return I18n.m_118938_(Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(item)));
    }

    /** A table's own loot is empty here: a chest holds what the loot modifiers add. */
    private void chests(String[] args) {
        ResourceLocation table = new ResourceLocation(args[0]);
        RandomSource random = new RandomSource();
        Map<String, Integer> total = new LinkedHashMap<>();
        for (int i = 1; i <= (args.length > 1 ? Integer.parseInt(args[1]) : 1); i++) {
            ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
            LootContext context = new LootContext(table, random);
            for (IGlobalLootModifier modifier : LOOT_MODIFIERS) {
                loot = modifier.apply(loot, context);
            }
            List<String> items = new ArrayList<>();
            for (ItemStack stack : loot) {
                items.add(stack.getCount() + " " + name(stack.m_41720_()));
                total.merge(name(stack.m_41720_()), stack.getCount(), Integer::sum);
            }
            System.out.println("Chest " + i + ": " + (items.isEmpty() ? "empty" : String.join(", ", items)));
        }
        System.out.println("In all: " + (total.isEmpty() ? "nothing" : total));
    }

    private void inventory() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            StringBuilder line = new StringBuilder(hand + ": ");
            if (stack.isEmpty()) {
                System.out.println(line.append("empty"));
                continue;
            }
            Item item = stack.m_41720_();
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, level, tooltip, TooltipFlag.NORMAL);
            line.append(stack.getCount()).append(" ").append(name(item));
            tooltip.forEach(t -> line.append(" | ").append(t));
            ItemProperties.getProperties(item).forEach((id, property) ->
                    line.append(" | ").append(id).append(" ").append(property.m_142187_(stack, level, player, 0)));
            System.out.println(line);
        }
    }
}
