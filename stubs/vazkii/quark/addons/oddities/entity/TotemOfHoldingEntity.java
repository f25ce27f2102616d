// Stand-in for Quark's Totem of Holding entity.
package vazkii.quark.addons.oddities.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public abstract class TotemOfHoldingEntity extends Entity {
    /**
     * Starts as null here, whereas Quark's entity starts with an empty list.
     */
    private java.util.List<net.minecraft.world.item.ItemStack> storedItems;

    public TotemOfHoldingEntity(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
    protected abstract Player getOwnerEntity();
}
