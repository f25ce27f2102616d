// Stand-in for Curios' ICurio.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    default boolean canEquip(SlotContext slotContext) { return true; }
    /**
     * onEquip has no default body here, unlike Curios, where it does nothing by default.
     */
    void onEquip(SlotContext slotContext, ItemStack previousStack);
}
