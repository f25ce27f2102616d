/*
 * Replaces the totem entity's collision handler so that a player touching it gets a batch of
 * stored stacks equipped where possible. Each call takes three to six stacks from the front of
 * storedItems, fewer if fewer are stored. Each stack is tried in turn: first an empty Curios slot
 * of a matching identifier, then an armor slot or the empty offhand, then the player's inventory,
 * and last it is dropped at the totem. The work runs only when the level's f_46443_ flag is false,
 * and every path returns false.
 */
package cn.almevan.curiosquarkobp.mixin;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

import vazkii.quark.addons.oddities.entity.TotemOfHoldingEntity;
import vazkii.quark.addons.oddities.module.TotemOfHoldingModule;

@Mixin(TotemOfHoldingEntity.class)
public abstract class TotemOfHoldingEntityMixin extends Entity {

    /**
     * Shadows the target's list of held stacks; entries are taken from index 0, so stacks leave in
     * list order.
     */
    @Shadow private List<ItemStack> storedItems = new LinkedList<>();

    public TotemOfHoldingEntityMixin(EntityType<?> entityType, Level world) {
        super(entityType, world);
    }

    @Overwrite(remap = false)
    public boolean m_7313_(@NotNull Entity collidedEntity) {
        // Only players trigger collection; any other entity falls through to the false return.
        if(!this.f_19853_.f_46443_ && collidedEntity instanceof Player _player) {
            // When allowAnyoneToCollect is off and the player's f_35937_ ability flag is false,
            // only the entity from getOwnerEntity may collect; anyone else gets false and nothing
            // is removed.
            if(!TotemOfHoldingModule.allowAnyoneToCollect && !_player.m_150110_().f_35937_) {
                if(collidedEntity != getOwnerEntity())
                    return false;
            }
            // Batch size is 3 plus nextInt(4), so 3 to 6, capped by the list size: with 2 stored
            // stacks and a roll of 5, dropCount is 2, so remove(0) never runs on an empty list.
            int dropCount = Math.min(this.storedItems.size(), 3 + this.f_19853_.f_46441_.nextInt(4));
            for (int i = 0; i < dropCount; i++) {
                // held in an array so the lambdas below can clear it once the stack is placed
                ItemStack[] _curios = new ItemStack[]{this.storedItems.remove(0)};
                if(isCurios(_curios[0]))
                    CuriosApi.getCuriosHelper().getCuriosHandler(_player).ifPresent((handler) -> {
                        // Each curio tag of the item names a slot type to try, in the order
                        // getCurioTags returns them.
                        for (String identifier : CuriosApi.getCuriosHelper().getCurioTags(_curios[0].m_41720_())) {
                            // Skips the remaining identifiers once an earlier one has placed the
                            // stack and cleared the holder.
                            if (_curios[0] == null) break;
                            handler.getStacksHandler(identifier).ifPresent((stacksHandler) -> {
                                IDynamicStackHandler dynamicStacks = stacksHandler.getStacks();
                                // Only empty slots are considered, and the first one that passes
                                // the canEquip check takes the stack.
                                for (int index = 0; index < dynamicStacks.getSlots(); index++) {
                                    if (dynamicStacks.getStackInSlot(index).m_41619_()) {
                                        boolean canEquip = true;
                                        SlotContext slotContext = null;
                                        LazyOptional<ICurio> curioLazyOptional = CuriosApi.getCuriosHelper().getCurio(_curios[0]);
                                        // With no ICurio present, canEquip stays true and the stack is
                                        // placed without a canEquip check.
                                        if(curioLazyOptional.isPresent()) {
                                            NonNullList<Boolean> renderStates = stacksHandler.getRenders();
                                            // The render flag is read only when the list has an
                                            // entry for this index; otherwise it is false.
                                            slotContext = new SlotContext(identifier, _player, index, false,renderStates.size() > index && renderStates.get(index));
                                            canEquip = curioLazyOptional.resolve().get().canEquip(slotContext);
                                        }
                                        if (canEquip) {
                                            dynamicStacks.setStackInSlot(index, _curios[0]);
                                            _curios[0] = null;
                                            if(curioLazyOptional.isPresent() && slotContext != null) {
                                                // onEquip is given ItemStack.f_41583_ as the prior
                                                // stack, because the slot was empty before
                                                // placement.
                                                curioLazyOptional.resolve().get().onEquip(slotContext, ItemStack.f_41583_);
                                            }
                                            // Leaves only this identifier's lambda; the null check
                                            // above then ends the identifier loop.
                                            return;
                                        }
                                    }
                                }
                            });
                        }
                    });
                // Stacks with no curio tags, or ones no curio slot accepted, fall back to
                // equipment slots.
                if (_curios[0] != null) {
                    if (_curios[0].m_41720_() instanceof ArmorItem _ai) {
                        EquipmentSlot _es = _ai.m_40402_();
                        ItemStack _previousitem = _player.m_6844_(_es);
                        // An empty armor slot simply takes the stack; otherwise the two are
                        // swapped only when EnchantmentHelper.m_44920_ is false for both, and the
                        // displaced piece continues below in place of the stored one.
                        if (_previousitem.m_41619_()) {
                            _player.m_8061_(_es, _curios[0]);
                            _curios[0] = null;
                        } else if (!EnchantmentHelper.m_44920_(_previousitem) && !EnchantmentHelper.m_44920_(_curios[0])) {
                            _player.m_8061_(_es, _curios[0]);
                            _curios[0] = _previousitem;
                        }
                    } else if (_curios[0].m_41720_() instanceof ShieldItem) {
                        // A shield goes to the offhand only when that slot is empty; it is never
                        // swapped.
                        if (_player.m_6844_(EquipmentSlot.OFFHAND).m_41619_()) {
                            _player.m_8061_(EquipmentSlot.OFFHAND, _curios[0]);
                            _curios[0] = null;
                        }
                    }
                }
                // Whatever is still held, an unplaced stack or a swapped-out armor piece, goes to
                // m_36356_, and if that returns false it is spawned at the totem with m_5552_.
                if (_curios[0] != null) {
                    if (!_player.m_36356_(_curios[0])) {
                        this.m_5552_(_curios[0], 0);
                    }
                }
            }
            if(this.f_19853_ instanceof ServerLevel _level) {
                // Particle counts follow dropCount, so a batch of 4 emits 4 of each kind, centred
                // half a block above the totem.
                _level.m_8767_(ParticleTypes.f_123798_, this.m_20185_(), (this.m_20186_() + 0.5D), this.m_20189_(), dropCount, 0.1D, 0.5D, 0.1D, 0);
                _level.m_8767_(ParticleTypes.f_123808_, this.m_20185_(), (this.m_20186_() + 0.5D), this.m_20189_(), dropCount, 0.4D, 0.5D, 0.4D, 0);
            }
        }
        return false;
    }

    /**
     * A stack counts as a curio when its item has at least one curio tag, whether or not an ICurio
     * is present.
     */
    private boolean isCurios(ItemStack itemstack) {
        return !CuriosApi.getCuriosHelper().getCurioTags(itemstack.m_41720_()).isEmpty();
    }

    @Shadow
    protected abstract Player getOwnerEntity();
}
