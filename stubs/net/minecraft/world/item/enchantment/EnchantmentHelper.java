// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

public class EnchantmentHelper {
    /**
     * Reads a flag, not the stack's enchantments.
     */
    public static boolean m_44920_(net.minecraft.world.item.ItemStack stack) { return stack.bindingCurse; }
}
