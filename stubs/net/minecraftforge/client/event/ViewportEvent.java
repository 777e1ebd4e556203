// Stand-in for Forge's camera events.
package net.minecraftforge.client.event;

public class ViewportEvent {
    /**
     * Forge's event also carries roll, camera and partial tick.
     */
    public static class ComputeCameraAngles {
        private float yaw, pitch;

        public ComputeCameraAngles(float yaw, float pitch) {
            this.yaw = yaw;
            this.pitch = pitch;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }
    }
}
