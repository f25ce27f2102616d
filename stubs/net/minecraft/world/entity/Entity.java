// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;

    public Entity(EntityType<?> type, Level level) { f_19853_ = level; }
    public double m_20185_() { return 0; }
    public double m_20186_() { return 0; }
    public double m_20189_() { return 0; }
    /**
     * Only records the stack in the level's list; no item entity spawns.
     */
    public void m_5552_(ItemStack stack, float yOffset) { f_19853_.drops.add(stack); }
}
