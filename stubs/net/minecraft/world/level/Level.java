// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

public class Level {
    public boolean f_46443_;
    public Random f_46441_ = new Random();
    /**
     * Gathers the stacks that entities drop.
     */
    public final List<net.minecraft.world.item.ItemStack> drops = new ArrayList<>();
}
