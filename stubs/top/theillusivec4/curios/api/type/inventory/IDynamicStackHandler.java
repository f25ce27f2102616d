// Stand-in for Curios' IDynamicStackHandler.
package top.theillusivec4.curios.api.type.inventory;

import net.minecraft.world.item.ItemStack;

/**
 * A fixed-size list class here, unlike Curios' interface.
 */
public class IDynamicStackHandler extends net.minecraft.core.NonNullList<ItemStack> {
    public IDynamicStackHandler(int slots) { super(slots, ItemStack.f_41583_); }
    public int getSlots() { return size(); }
    public ItemStack getStackInSlot(int slot) { return get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { set(slot, stack); }
}
