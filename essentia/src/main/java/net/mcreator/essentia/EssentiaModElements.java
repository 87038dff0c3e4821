/*
 * Collects the mod's content and registers its sounds and network messages. It holds a static
 * table of sound events keyed by resource location, shared lists of block, item, entity and
 * enchantment suppliers, and element objects found by scanning the mod file for the Tag
 * annotation. The constructor fills the sound table, creates each tagged direct subclass of
 * ModElement with itself as the argument, sorts the elements by sortid and then calls initElements
 * on each. registerSounds later copies the sound table into a registry event. addNetworkMessage
 * gives each message the next consecutive id on the shared packet handler.
 */
package net.mcreator.essentia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class EssentiaModElements {

	/**
	 * Filled only by the constructor's annotation scan, and in ascending sortid order once the
	 * constructor returns.
	 */
	public final List<ModElement> elements = new ArrayList<>();

	/**
	 * This class never adds to the supplier lists itself; they are public and their getters return
	 * the same list objects, so anything holding this instance can fill them.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();

	public final List<Supplier<Item>> items = new ArrayList<>();

	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();

	public final List<Supplier<Enchantment>> enchantments = new ArrayList<>();

	/**
	 * Static and not final, so every construction puts the same keys again; being a HashMap, a
	 * repeated key replaces its value instead of adding an entry, and iteration order is not
	 * defined.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public EssentiaModElements() {
		// Each key and the SoundEvent's own location are built separately from the same namespace
		// and path, so they stay equal; registerSounds later sets the registry name from the key.
		sounds.put(new ResourceLocation("essentia", "absolute_destruction"),
				new SoundEvent(new ResourceLocation("essentia", "absolute_destruction")));
		sounds.put(new ResourceLocation("essentia", "jeriginal_soundtrack_disc"),
				new SoundEvent(new ResourceLocation("essentia", "jeriginal_soundtrack_disc")));
		sounds.put(new ResourceLocation("essentia", "je_hemian_je_rhapsody"),
				new SoundEvent(new ResourceLocation("essentia", "je_hemian_je_rhapsody")));
		sounds.put(new ResourceLocation("essentia", "nelson_haha"), new SoundEvent(new ResourceLocation("essentia", "nelson_haha")));
		sounds.put(new ResourceLocation("essentia", "success"), new SoundEvent(new ResourceLocation("essentia", "success")));
		sounds.put(new ResourceLocation("essentia", "long_oof"), new SoundEvent(new ResourceLocation("essentia", "long_oof")));
		sounds.put(new ResourceLocation("essentia", "swaggity_swigger"),
				new SoundEvent(new ResourceLocation("essentia", "swaggity_swigger")));
		sounds.put(new ResourceLocation("essentia", "allstarcover"), new SoundEvent(new ResourceLocation("essentia", "allstarcover")));
		sounds.put(new ResourceLocation("essentia", "dun_dun_dun_dun_dun"),
				new SoundEvent(new ResourceLocation("essentia", "dun_dun_dun_dun_dun")));
		sounds.put(new ResourceLocation("essentia", "piano_satisfaction_1"),
				new SoundEvent(new ResourceLocation("essentia", "piano_satisfaction_1")));
		sounds.put(new ResourceLocation("essentia", "perfect_harmony"), new SoundEvent(new ResourceLocation("essentia", "perfect_harmony")));
		sounds.put(new ResourceLocation("essentia", "jont_stop_jelievin"),
				new SoundEvent(new ResourceLocation("essentia", "jont_stop_jelievin")));
		sounds.put(new ResourceLocation("essentia", "piano_satisfaction_2"),
				new SoundEvent(new ResourceLocation("essentia", "piano_satisfaction_2")));
		sounds.put(new ResourceLocation("essentia", "perfect_harmony_og"),
				new SoundEvent(new ResourceLocation("essentia", "perfect_harmony_og")));
		sounds.put(new ResourceLocation("essentia", "jeankie"), new SoundEvent(new ResourceLocation("essentia", "jeankie")));
		sounds.put(new ResourceLocation("essentia", "better_at_redstone"),
				new SoundEvent(new ResourceLocation("essentia", "better_at_redstone")));
		sounds.put(new ResourceLocation("essentia", "ot_pcket_ogg"), new SoundEvent(new ResourceLocation("essentia", "ot_pcket_ogg")));
		sounds.put(new ResourceLocation("essentia", "jeall_night"), new SoundEvent(new ResourceLocation("essentia", "jeall_night")));
		sounds.put(new ResourceLocation("essentia", "jeall_night_full_cover"),
				new SoundEvent(new ResourceLocation("essentia", "jeall_night_full_cover")));
		sounds.put(new ResourceLocation("essentia", "fart_jedowned"), new SoundEvent(new ResourceLocation("essentia", "fart_jedowned")));
		sounds.put(new ResourceLocation("essentia", "jesad_paradise"),
				new SoundEvent(new ResourceLocation("essentia", "jesad_paradise")));
		sounds.put(new ResourceLocation("essentia", "jesad_paradise_revamped"),
				new SoundEvent(new ResourceLocation("essentia", "jesad_paradise_revamped")));
		sounds.put(new ResourceLocation("essentia", "bullet_time"), new SoundEvent(new ResourceLocation("essentia", "bullet_time")));
		sounds.put(new ResourceLocation("essentia", "huge_explosion"),
				new SoundEvent(new ResourceLocation("essentia", "huge_explosion")));
		sounds.put(new ResourceLocation("essentia", "old_creeper_explosion"),
				new SoundEvent(new ResourceLocation("essentia", "old_creeper_explosion")));
		sounds.put(new ResourceLocation("essentia", "jeall_night_revamp"),
				new SoundEvent(new ResourceLocation("essentia", "jeall_night_revamp")));
		sounds.put(new ResourceLocation("essentia", "classic_hurt_og"), new SoundEvent(new ResourceLocation("essentia", "classic_hurt_og")));
		sounds.put(new ResourceLocation("essentia", "ttfaf_the_1st"), new SoundEvent(new ResourceLocation("essentia", "ttfaf_the_1st")));
		sounds.put(new ResourceLocation("essentia", "finality_jankie"), new SoundEvent(new ResourceLocation("essentia", "finality_jankie")));
		sounds.put(new ResourceLocation("essentia", "ttfatf_full_cover"),
				new SoundEvent(new ResourceLocation("essentia", "ttfatf_full_cover")));
		sounds.put(new ResourceLocation("essentia", "jebulaambientsound"),
				new SoundEvent(new ResourceLocation("essentia", "jebulaambientsound")));
		sounds.put(new ResourceLocation("essentia", "bossfight_nockem"),
				new SoundEvent(new ResourceLocation("essentia", "bossfight_nockem")));
		sounds.put(new ResourceLocation("essentia", "jebuladiessound"),
				new SoundEvent(new ResourceLocation("essentia", "jebuladiessound")));
		sounds.put(new ResourceLocation("essentia", "jebulastepsound"),
				new SoundEvent(new ResourceLocation("essentia", "jebulastepsound")));
		sounds.put(new ResourceLocation("essentia", "chariots_of_fire_lol"),
				new SoundEvent(new ResourceLocation("essentia", "chariots_of_fire_lol")));
		sounds.put(new ResourceLocation("essentia", "theend_music"), new SoundEvent(new ResourceLocation("essentia", "theend_music")));
		sounds.put(new ResourceLocation("essentia", "bass_slow_down"), new SoundEvent(new ResourceLocation("essentia", "bass_slow_down")));
		sounds.put(new ResourceLocation("essentia", "bass_boop"), new SoundEvent(new ResourceLocation("essentia", "bass_boop")));
		sounds.put(new ResourceLocation("essentia", "graves_animation"),
				new SoundEvent(new ResourceLocation("essentia", "graves_animation")));
		sounds.put(new ResourceLocation("essentia", "tacobell"), new SoundEvent(new ResourceLocation("essentia", "tacobell")));
		sounds.put(new ResourceLocation("essentia", "winter_effects"), new SoundEvent(new ResourceLocation("essentia", "winter_effects")));
		sounds.put(new ResourceLocation("essentia", "jencklace_activation_sound"),
				new SoundEvent(new ResourceLocation("essentia", "jencklace_activation_sound")));
		sounds.put(new ResourceLocation("essentia", "osm1"), new SoundEvent(new ResourceLocation("essentia", "osm1")));
		sounds.put(new ResourceLocation("essentia", "jenerdspawnfromdeathofyt"),
				new SoundEvent(new ResourceLocation("essentia", "jenerdspawnfromdeathofyt")));
		sounds.put(new ResourceLocation("essentia", "eejoffsound"), new SoundEvent(new ResourceLocation("essentia", "eejoffsound")));
		sounds.put(new ResourceLocation("essentia", "jeppliceswordafterhitsound"),
				new SoundEvent(new ResourceLocation("essentia", "jeppliceswordafterhitsound")));
		sounds.put(new ResourceLocation("essentia", "jedagontojebokbow_official_impact"),
				new SoundEvent(new ResourceLocation("essentia", "jedagontojebokbow_official_impact")));
		sounds.put(new ResourceLocation("essentia", "jestopedo_ambient"),
				new SoundEvent(new ResourceLocation("essentia", "jestopedo_ambient")));
		sounds.put(new ResourceLocation("essentia", "jeding"), new SoundEvent(new ResourceLocation("essentia", "jeding")));
		// Instantiate every class annotated with @ModElement.Tag that directly extends ModElement
		try {
			// If no mod file with this id is loaded, the chained calls throw, and the catch below
			// ends the scan with no elements added.
			ModFileScanData scanData = ModList.get().getModFileById("essentia").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = scanData.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				// Matches by comparing class-name strings, so only the nested Tag annotation
				// counts, not another annotation with the same simple name.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					// Loads and initializes the annotated class by name; a failure here jumps to
					// the catch and skips every annotation not yet visited.
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only classes whose immediate superclass is ModElement are created; a tagged
					// class that extends a subclass of ModElement is skipped. The constructor
					// lookup needs a public constructor taking exactly this object's runtime class
					// as its one parameter.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any failure is only printed; construction goes on and sorts and initializes whatever
			// elements were collected before it.
			e.printStackTrace();
		}
		// Collections.sort is stable, so elements with equal sortid keep the order in which the
		// annotation Set returned them, which has no defined order.
		Collections.sort(elements);
		// Runs after sorting so a lower sortid initializes first; for example an element with
		// sortid 2 runs before one with sortid 10.
		elements.forEach(ModElement::initElements);
	}

	/**
	 * setRegistryName returns the same SoundEvent, so each map entry is named from its key and
	 * registered in one step.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	/**
	 * Per-instance counter starting at 0, so ids depend only on call order; under Forge's
	 * SimpleChannel, client and server must register messages in the same order for ids to match.
	 */
	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Registers with the current id before incrementing, so the first call gets 0 and the
		// third gets 2.
		EssentiaMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by callers are seen here.
	 */
	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	public List<Supplier<Enchantment>> getEnchantments() {
		return enchantments;
	}

	/**
	 * Base class for content units: subclasses receive the shared container and a sort key, and
	 * override the hooks they need.
	 */
	public static class ModElement implements Comparable<ModElement> {

		/**
		 * A marker with no members; its presence on a class is what the constructor's scan selects
		 * on.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		/**
		 * The shared container that created this element, through which a subclass can reach the
		 * supplier lists and addNetworkMessage.
		 */
		protected final EssentiaModElements elements;
		/**
		 * Sort key used by compareTo; smaller values initialize earlier.
		 */
		protected final int sortid;

		public ModElement(EssentiaModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * The only hook this file calls, once per element from the container's constructor after
		 * sorting.
		 */
		public void initElements() {
		}

		/**
		 * Left empty here; nothing in this file calls init, serverLoad or clientLoad.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * Marked client-only, so the method is left out on a dedicated server and overrides must
		 * not be called from server code.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ordering by subtraction is correct only while the difference fits in an int; for
			// example sortid 3 against 7 gives -4, so 3 sorts first.
			return this.sortid - other.sortid;
		}

	}

}
