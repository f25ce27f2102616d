/*
 * Declares the Forge mod curiosquarkobp; the class itself is empty.
 */
package cn.almevan.curiosquarkobp;

import net.minecraftforge.fml.common.Mod;

@Mod("curiosquarkobp")
public class CuriosQuarkObp {
}
