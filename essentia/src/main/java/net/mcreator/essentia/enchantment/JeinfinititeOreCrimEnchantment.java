/*
 * Declares a very rare enchantment for breakable items held in the main hand and queues it for
 * registration, after which Forge fills the static holder field with the registered instance.
 */
package net.mcreator.essentia.enchantment;

import net.mcreator.essentia.EssentiaModElements;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.registries.ObjectHolder;

@EssentiaModElements.ModElement.Tag
public class JeinfinititeOreCrimEnchantment extends EssentiaModElements.ModElement {
	/**
	 * Stays null until Forge injects the registered enchantment, so reading it earlier yields
	 * null.
	 */
	@ObjectHolder("essentia:jeinfinitite_ore_crim")
	public static final Enchantment enchantment = null;
	public JeinfinititeOreCrimEnchantment(EssentiaModElements instance) {
		super(instance, 697);
	}

	@Override
	public void initElements() {
		// The registry name must match the holder's path, or the field is never filled.
		elements.enchantments.add(() -> new CustomEnchantment(EquipmentSlotType.MAINHAND).setRegistryName("jeinfinitite_ore_crim"));
	}

	public static class CustomEnchantment extends Enchantment {
		public CustomEnchantment(EquipmentSlotType... slots) {
			super(Enchantment.Rarity.VERY_RARE, EnchantmentType.BREAKABLE, slots);
		}

		@Override
		public int func_77319_d() {
			return 1;
		}

		@Override
		public int func_77325_b() {
			return 2;
		}

		@Override
		public boolean func_185261_e() {
			return true;
		}

		@Override
		public boolean func_190936_d() {
			return false;
		}

		@Override
		public boolean isAllowedOnBooks() {
			return true;
		}
	}

}
