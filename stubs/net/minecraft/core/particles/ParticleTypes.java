// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public enum ParticleTypes { f_123798_, f_123808_ }
