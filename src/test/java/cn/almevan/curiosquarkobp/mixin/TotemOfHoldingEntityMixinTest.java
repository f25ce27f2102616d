/*
 * Checks how the mixin handles a hit, building each totem through Example.totem and reading what
 * stays in its list. JUnit builds the fixture fresh for each test, but
 * TotemOfHoldingModule.allowAnyoneToCollect is static, so a test that sets it must reset it.
 */
package cn.almevan.curiosquarkobp.mixin;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;

import cn.almevan.curiosquarkobp.example.Example;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.Test;
import vazkii.quark.addons.oddities.module.TotemOfHoldingModule;

public class TotemOfHoldingEntityMixinTest {
    private final ServerLevel level = new ServerLevel();
    private final Player owner = new Player(level);
    private final Item[] items = new Item[7];

    {
        // The items are named 0 to 6, so a printed list shows which stacks remain.
        Arrays.setAll(items, i -> new Item("" + i));
    }

    // What the owner's totem of the items keeps once hit.
    private String hit(Entity hitter, Item... held) throws ReflectiveOperationException {
        List<ItemStack> stored = new LinkedList<>();
        for (Item item : held) stored.add(new ItemStack(item));
        // Every hit is expected to return false, whoever hits.
        assertFalse(Example.totem(level, owner, stored).m_7313_(hitter));
        return stored.toString();
    }

    @Test
    public void theExamplesPlayerGetsEachStackBackWhereItWasWorn() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Example.main(new String[0]);
        System.setOut(stdout);
        assertTrue(out.toString().contains("ring equipped"));
        // This is the state after the last hit: both ring slots filled and rendered, shield and
        // new helmet worn, old helmet, third ring and apple in the inventory, nothing dropped.
        assertTrue(out.toString().endsWith("[ring, ring], getRenders=[true, true]]}\nworn {OFFHAND=shield, HEAD=helmet}\n"
                + "inventory [old helmet, ring, apple]\ndropped []\ntotem holds []\n\n"));
    }

    @Test
    public void onlyTheOwnerTakesOnTheServerUnlessAnyoneMayOrThePlayerBuildsInstantly() throws Exception {
        Player other = new Player(level);
        assertEquals("[0]", hit(other, items[0]));
        other.m_150110_().f_35937_ = true;
        assertEquals("[]", hit(other, items[0]));
        other.m_150110_().f_35937_ = false;
        TotemOfHoldingModule.allowAnyoneToCollect = true;
        assertEquals("[]", hit(other, items[0]));
        TotemOfHoldingModule.allowAnyoneToCollect = false;
        assertEquals("[0]", hit(new Entity(null, level), items[0]));
        level.f_46443_ = true;
        assertEquals("[0]", hit(owner, items[0]));
    }

    @Test
    public void aHitTakesAtMostSixStacksFromTheFrontAndDropsWhatTheFullInventoryRefuses() throws Exception {
        level.f_46441_ = new Random() {
            public int nextInt(int bound) { return bound == 4 ? 3 : -1; }
        };
        while (owner.inventory.size() < 35) owner.inventory.add(ItemStack.f_41583_);
        // Stacks 0 to 5 are taken and 6 stays; 0 fills the one free slot and 1 to 5 are dropped in
        // order.
        assertEquals("[6]", hit(owner, items));
        assertEquals("[1, 2, 3, 4, 5]", level.drops.toString());
    }
}
