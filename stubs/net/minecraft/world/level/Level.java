// Stand-in for the game's level: its blocks and the particles added.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;

public class Level {
    public final Set<BlockPos> blocks = new HashSet<>();
    public final List<double[]> particles = new ArrayList<>();

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(!blocks.contains(pos));
    }

    /**
     * Only the position is kept; the type and speed are dropped.
     */
    public void m_7106_(ParticleTypes type, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new double[] {x, y, z});
    }

    public record BlockState(boolean m_60795_) {
    }
}
