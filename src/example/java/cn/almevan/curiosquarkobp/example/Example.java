/*
 * Runs the mixin against the stub classes: a player wearing an old helmet, with two Curios ring
 * slots and a ring whose curio prints when equipped, owns a totem of six stacks. totem gives the
 * mixin a fixed owner and the caller's own list, and main hits that totem until the list is empty,
 * printing the player's state after each hit.
 */
package cn.almevan.curiosquarkobp.example;

import static net.minecraft.world.entity.EquipmentSlot.HEAD;

import java.lang.reflect.Field;
import java.util.*;

import cn.almevan.curiosquarkobp.mixin.TotemOfHoldingEntityMixin;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import top.theillusivec4.curios.api.CuriosApi;

// Runs the mod without the game: a player hits their totem until it is empty.
public class Example {

    // Mixin's and Quark's part: the mixin as the owner's totem, holding the stacks.
    public static TotemOfHoldingEntityMixin totem(Level level, Player owner, List<ItemStack> stored) throws ReflectiveOperationException {
        TotemOfHoldingEntityMixin totem = new TotemOfHoldingEntityMixin(new EntityType<>(), level) {
            @Override
            protected Player getOwnerEntity() { return owner; }
        };
        // getDeclaredField finds only fields declared on the mixin class itself, and Field.set
        // stores this very list, so the caller's list shows what each hit takes out.
        Field storedItems = TotemOfHoldingEntityMixin.class.getDeclaredField("storedItems");
        storedItems.setAccessible(true);
        storedItems.set(totem, stored);
        return totem;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        // The old helmet already fills HEAD, so the stored helmet has to displace it; the test
        // expects the old one in the inventory afterwards.
        player.m_8061_(HEAD, new ItemStack(new ArmorItem("old helmet", HEAD)));
        CuriosApi curios = CuriosApi.getCuriosHelper();
        Item ring = new Item("ring");
        // Two ring slots for three stored rings, so one ring cannot go to Curios and is expected
        // in the inventory.
        curios.inventories.put(player, new CuriosApi.Inventory().with("ring", 2));
        curios.tags.put(ring, List.of("ring"));
        curios.curios.put(ring, (slotContext, previousStack) -> System.out.println("ring equipped"));
        List<ItemStack> stored = new LinkedList<>();
        for (Item item : List.of(ring, new ArmorItem("helmet", HEAD), new ShieldItem("shield"), ring, ring, new Item("apple")))
            stored.add(new ItemStack(item));
        TotemOfHoldingEntityMixin totem = totem(level, player, stored);
        while (!stored.isEmpty()) {
            totem.m_7313_(player);
            System.out.println("curios " + curios.inventories.get(player) + "\nworn " + player.worn
                    + "\ninventory " + player.inventory + "\ndropped " + level.drops + "\ntotem holds " + stored + "\n");
        }
    }
}
