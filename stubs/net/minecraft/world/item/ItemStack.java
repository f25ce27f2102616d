// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    public boolean bindingCurse;

    public ItemStack(Item item) { this.item = item; }
    /**
     * Empty only when the item is null; stack count is not checked.
     */
    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    @Override public String toString() { return item == null ? "empty" : item.toString(); }
}
