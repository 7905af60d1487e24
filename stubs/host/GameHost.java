// Stand-in host: plays FML and the game around the mod. It builds the mod bus, constructs the mod, registers its
// @EventBusSubscriber classes, posts the setup events, loads the configs, starts worlds and ticks and renders them.
package host;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class GameHost {
    private static GameHost instance;

    public final Path gameDir;
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    public final Minecraft minecraft = Minecraft.getInstance();
    /** Each creative tab's contents by tab id: the mod's tabs, then what the vanilla tabs received. */
    public final Map<ResourceLocation, List<ItemStack>> tabContents = new LinkedHashMap<>();
    public final List<KeyMapping> keyMappings;
    public final List<RegisterGuiLayersEvent.NamedLayer> guiLayers;
    public final List<Path> configFiles = new ArrayList<>();
    public ServerLevel level;
    public ServerPlayer player;

    /** Loads the mod once per JVM, as the game does; later calls return the loaded host. */
    public static synchronized GameHost load(Path gameDir, Class<?> modClass, List<Class<?>> subscribers) {
        if (instance == null) {
            instance = new GameHost(gameDir, modClass, subscribers);
        }
        return instance;
    }

    private GameHost(Path gameDir, Class<?> modClass, List<Class<?>> subscribers) {
        this.gameDir = gameDir;
        this.container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        try {
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modClass.getName(), e);
        }
        for (Class<?> subscriber : subscribers) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
            tabContents.put(id, List.copyOf(tab.getDisplayItems()));
        }
        BuildCreativeModeTabContentsEvent tools = modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES));
        tabContents.put(CreativeModeTabs.TOOLS_AND_UTILITIES.location(), List.copyOf(tools.getParentEntries()));
        keyMappings = modBus.post(new RegisterKeyMappingsEvent()).keyMappings;
        guiLayers = modBus.post(new RegisterGuiLayersEvent()).layers;
        modBus.post(new RegisterPayloadHandlersEvent());
        loadConfigs(ModConfig.Type.CLIENT, gameDir.resolve("config"));
    }

    private void loadConfigs(ModConfig.Type type, Path folder) {
        for (ModConfig config : container.configs) {
            if (config.getType() == type) {
                Path file = config.load(folder);
                configFiles.remove(file);
                configFiles.add(file);
            }
        }
    }

    /** Path of a world's server config file; write it before newWorld to start with edited values. */
    public Path serverConfigFolder(String worldName) {
        return gameDir.resolve("saves").resolve(worldName).resolve("serverconfig");
    }

    /** Starts a world: its server config, a level at morning and a new player on the ground, seen by the client. */
    public void newWorld(String worldName) {
        loadConfigs(ModConfig.Type.SERVER, serverConfigFolder(worldName));
        level = new ServerLevel();
        level.setDayTime(1000);
        player = new ServerPlayer(level);
        player.setOnGround(true);
        LocalPlayer localPlayer = new LocalPlayer(new ClientLevel());
        localPlayer.setUUID(player.getUUID());
        minecraft.player = localPlayer;
        minecraft.setScreen(null);
    }

    /** One game tick: time, the player's tick between PlayerTickEvent.Pre and Post, night skipping, client tick. */
    public void tick() {
        level.tickTime();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
        player.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        if (player.isSleepingLongEnough()) {
            level.setDayTime((level.getDayTime() / 24000L + 1) * 24000L);
            player.stopSleepInBed(false, true);
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /** The player respawns with full health and no effects. */
    public void respawn() {
        player.setHealth(20.0F);
        player.removeAllEffects();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
    }

    /** Renders the GUI layers in order, then the open screen, with the mouse at the given position. */
    public Frame render(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics guiGraphics = new GuiGraphics(image);
        for (RegisterGuiLayersEvent.NamedLayer layer : guiLayers) {
            layer.layer().render(guiGraphics, runsNormally -> 1.0F);
        }
        if (minecraft.screen != null) {
            minecraft.screen.render(guiGraphics, mouseX, mouseY, 1.0F);
        }
        return new Frame(image, List.copyOf(guiGraphics.texts));
    }

    /** Left click at a position on the open screen. */
    public boolean click(double mouseX, double mouseY) {
        return minecraft.screen != null && minecraft.screen.mouseClicked(mouseX, mouseY, 0);
    }

    public record Frame(BufferedImage image, List<String> texts) {
        public Path writePng(Path file) {
            try {
                Files.createDirectories(file.toAbsolutePath().getParent());
                ImageIO.write(image, "png", file.toFile());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return file;
        }
    }
}
