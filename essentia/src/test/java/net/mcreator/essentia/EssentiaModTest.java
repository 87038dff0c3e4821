/*
 * Loads the mod once through Launcher, scanning both the main and test class folders so the
 * Tag-annotated classes declared here are found beside the mod's own. The elements write to the
 * shared log during that load. The tests then check element order by sortid, registry contents,
 * the enchantment's properties, lifecycle order and network message ids.
 */
package net.mcreator.essentia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.mcreator.essentia.enchantment.JeinfinititeOreCrimEnchantment;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EssentiaModTest {

	static final List<String> log = new ArrayList<>();

	static EssentiaMod mod;

	@BeforeAll
	static void load() throws Exception {
		// target/classes comes first because Launcher reads META-INF/mods.toml from the first
		// folder; the test folder is scanned as well, so the Tag classes here become elements.
		mod = (EssentiaMod) Launcher.load("target/classes", "target/test-classes");
	}

	@EssentiaModElements.ModElement.Tag
	public static class Late extends EssentiaModElements.ModElement {
		public Late(EssentiaModElements instance) {
			// Sortid 1000 against Early's 1 places this after Early and, by the order expected
			// below, after the enchantment element too.
			super(instance, 1000);
		}

		@Override
		public void initElements() {
			log.add("Late initElements");
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			log.add("Late init");
		}

		@Override
		public void clientLoad(FMLClientSetupEvent event) {
			log.add("Late clientLoad");
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			log.add("Late serverLoad");
		}
	}

	@EssentiaModElements.ModElement.Tag
	public static class Early extends EssentiaModElements.ModElement {
		public Early(EssentiaModElements instance) {
			super(instance, 1);
		}

		@Override
		public void initElements() {
			log.add("Early initElements");
			// Called in this order, String takes message id 0 and Integer id 1, as
			// networkMessagesTakeIdsInCallOrder expects.
			elements.addNetworkMessage(String.class, (message, buffer) -> {}, buffer -> "", (message, context) -> {});
			elements.addNetworkMessage(Integer.class, (message, buffer) -> {}, buffer -> 0, (message, context) -> {});
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			log.add("Early init");
		}

		@Override
		public void clientLoad(FMLClientSetupEvent event) {
			log.add("Early clientLoad");
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			log.add("Early serverLoad");
		}
	}

	/**
	 * Tagged, but it extends Late rather than ModElement directly; the tests expect it to become
	 * no element, so Late's log lines appear only once.
	 */
	@EssentiaModElements.ModElement.Tag
	public static class Indirect extends Late {
		public Indirect(EssentiaModElements instance) {
			super(instance);
		}
	}

	@Test
	void loadBuildsSoundsAndDirectElementsSortedBySortid() {
		assertEquals(49, EssentiaModElements.sounds.size());
		assertEquals(Arrays.asList(Early.class, JeinfinititeOreCrimEnchantment.class, Late.class),
				mod.elements.getElements().stream().map(Object::getClass).collect(Collectors.toList()));
		assertEquals(1, mod.elements.getEnchantments().size());
	}

	@Test
	void registerPutsEachEntryInItsOwnRegistryUnderItsName() {
		// The mod supplies no blocks, items or entities, so those registries stay empty and the
		// enchantment is the only one registered.
		assertTrue(ForgeRegistries.BLOCKS.getKeys().isEmpty() && ForgeRegistries.ITEMS.getKeys().isEmpty()
				&& ForgeRegistries.ENTITIES.getKeys().isEmpty());
		assertEquals(Arrays.asList(new ResourceLocation("essentia", "jeinfinitite_ore_crim")),
				new ArrayList<>(ForgeRegistries.ENCHANTMENTS.getKeys()));
		assertEquals(EssentiaModElements.sounds.keySet(), ForgeRegistries.SOUND_EVENTS.getKeys());
		// assertSame checks that each registered sound is the very object held in the sounds map,
		// not just an equal one.
		EssentiaModElements.sounds.forEach((key, sound) -> assertSame(sound, ForgeRegistries.SOUND_EVENTS.getValue(key)));
	}

	@Test
	void enchantmentIsAVeryRareTreasureForBreakableItems() throws Exception {
		// The @ObjectHolder value on the enchantment field must name the same id the enchantment
		// was registered under.
		String id = JeinfinititeOreCrimEnchantment.class.getField("enchantment").getAnnotation(ObjectHolder.class).value();
		Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("essentia", "jeinfinitite_ore_crim"));
		assertEquals(id, enchantment.getRegistryName().toString());
		assertEquals(Enchantment.Rarity.VERY_RARE, enchantment.rarity);
		assertEquals(EnchantmentType.BREAKABLE, enchantment.type);
		assertEquals(Arrays.asList(EquipmentSlotType.MAINHAND), Arrays.asList(enchantment.slots));
		// The base Enchantment methods return 1, 1, false, false, true, so the expected 2 and the
		// first true mean the enchantment class overrides func_77325_b and func_185261_e.
		assertEquals(Arrays.asList(1, 2, true, false, true), Arrays.asList(enchantment.func_77319_d(), enchantment.func_77325_b(),
				enchantment.func_185261_e(), enchantment.func_190936_d(), enchantment.isAllowedOnBooks()));
	}

	@Test
	void lifecycleEventsReachEachElementOnceInSortOrder() {
		// The expected order puts both initElements calls before any setup event, then each phase
		// runs Early before Late; Indirect contributes no lines.
		assertEquals(Arrays.asList("Early initElements", "Late initElements", "Early init", "Late init", "Early clientLoad",
				"Late clientLoad", "Early serverLoad", "Late serverLoad"), log);
	}

	@Test
	void networkMessagesTakeIdsInCallOrder() {
		Map<Integer, Class<?>> expected = new HashMap<>();
		expected.put(0, String.class);
		expected.put(1, Integer.class);
		assertEquals(expected, EssentiaMod.PACKET_HANDLER.messages);
	}

}
