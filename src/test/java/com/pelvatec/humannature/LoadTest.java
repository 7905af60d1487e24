/*
 * Checks what loading registers and how each world's server config and module toggles take effect.
 */
package com.pelvatec.humannature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.init.ModCreativeTabs;
import com.pelvatec.humannature.init.ModItems;
import com.pelvatec.humannature.modules.core.IHumanModule;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

class LoadTest extends HostTest {
    private static final List<String> SPLINTS = List.of("humannature:wooden_splint", "humannature:reinforced_splint",
            "humannature:golden_splint", "humannature:diamond_splint", "humannature:netherite_splint");

    private static List<String> tab(String id) {
        // Splits "namespace:path" into the key of the host's tab contents.
        List<ItemStack> items = host.tabContents.get(ResourceLocation.fromNamespaceAndPath(id.split(":")[0], id.split(":")[1]));
        return items.stream().map(stack -> stack.getItem().toString()).collect(Collectors.toList());
    }

    @Test
    void loadingRegistersTheSplintsInBothTabs() {
        // Both tabs list the splints in the order ModItems registers them.
        assertEquals(SPLINTS, tab("humannature:human_nature_tab"));
        assertEquals(SPLINTS, tab("minecraft:tools_and_utilities"));
        assertEquals(ModItems.REINFORCED_SPLINT.get(), ModCreativeTabs.HUMAN_NATURE_TAB.get().getIconItem().getItem());
    }

    @Test
    void serverConfigKeepsEditedValuesAndCorrectsOutOfRange() throws Exception {
        // 40 is in range and kept, while 7.5 is out of range and replaced by its default in both
        // the supplier and the saved file.
        world("[physiology]\ntoxinDecayDelayTicks = 40\nexertionAttackSpeedPenalty = 7.5\n");
        assertEquals(40, ServerConfig.TOXIN_DECAY_DELAY_TICKS.get());
        assertEquals(0.5, ServerConfig.EXERTION_ATTACK_SPEED_PENALTY.get());
        String saved = Files.readString(serverConfig);
        assertTrue(saved.contains("exertionAttackSpeedPenalty = 0.5"), saved);
        assertTrue(saved.contains("toxinDecayDelayTicks = 40"), saved);
        // The saved file also gains the value's comment.
        assertTrue(saved.contains("#Attack speed penalty fraction during muscle failure"), saved);
    }

    @Test
    void modulesFollowTheirToggles() throws Exception {
        world("");
        assertTrue(HumanNatureCommon.MODULES.stream().allMatch(IHumanModule::isEnabled));
        world("[modules]\nenableInjury = false\nenableTemperature = false\nenableWeight = false\nenablePhysiology = false\n");
        // Checking the size makes sure all four modules were switched off, instead of anyMatch
        // passing on an empty list.
        assertEquals(4, HumanNatureCommon.MODULES.size());
        assertFalse(HumanNatureCommon.MODULES.stream().anyMatch(IHumanModule::isEnabled));
    }
}
