// Stand-in for the Curios API.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    public record Slots(IDynamicStackHandler getStacks, NonNullList<Boolean> getRenders) {}

    public static class Inventory extends LinkedHashMap<String, Slots> {
        public Optional<Slots> getStacksHandler(String identifier) { return Optional.ofNullable(get(identifier)); }
        public Inventory with(String type, int count) { put(type, new Slots(new IDynamicStackHandler(count), new NonNullList<>(count, true))); return this; }
    }

    private static final CuriosApi HELPER = new CuriosApi();
    /**
     * Tags, curios and inventories come only from these hand-filled maps, not from item tags and
     * capabilities as in Curios.
     */
    public final Map<Item, List<String>> tags = new HashMap<>();
    public final Map<Item, ICurio> curios = new HashMap<>();
    public final Map<Player, Inventory> inventories = new HashMap<>();

    public static CuriosApi getCuriosHelper() { return HELPER; }
    public LazyOptional<Inventory> getCuriosHandler(Player player) { return new LazyOptional<>(inventories.get(player)); }
    public List<String> getCurioTags(Item item) { return tags.getOrDefault(item, List.of()); }
    public LazyOptional<ICurio> getCurio(ItemStack stack) { return new LazyOptional<>(curios.get(stack.m_41720_())); }
}
