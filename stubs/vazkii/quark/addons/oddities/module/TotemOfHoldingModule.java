// Stand-in for Quark's Totem of Holding module.
package vazkii.quark.addons.oddities.module;

public class TotemOfHoldingModule {
    public static boolean allowAnyoneToCollect;
}
