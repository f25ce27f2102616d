// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public static class Abilities { public boolean f_35937_; }
    private final Abilities abilities = new Abilities();
    public final Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);
    public final List<ItemStack> inventory = new ArrayList<>();

    public Player(net.minecraft.world.level.Level level) { super(new EntityType<>(), level); }
    public Abilities m_150110_() { return abilities; }
    public ItemStack m_6844_(EquipmentSlot slot) { return worn.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { worn.put(slot, stack); }
    /**
     * Fails once 36 stacks are held and, unlike Minecraft, never merges into existing stacks.
     */
    public boolean m_36356_(ItemStack stack) { return inventory.size() < 36 && inventory.add(stack); }
}
