// Stand-in for Minecraft's PoseStack (a stack of joml matrices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.add(new Pose(new Matrix4f()));
    }

    public void translate(float x, float y, float z) {
        last().pose().translate(x, y, z);
    }

    public void mulPose(Quaternionf quaternion) {
        last().pose().rotate(quaternion);
    }

    public void pushPose() {
        poseStack.addLast(new Pose(new Matrix4f(last().pose())));
    }

    public void popPose() {
        poseStack.removeLast();
    }

    public Pose last() {
        return poseStack.getLast();
    }

    /**
     * Minecraft's Pose also carries a normal matrix that mulPose rotates; this one holds only the
     * position matrix, so there is no normal to read.
     */
    public record Pose(Matrix4f pose) {
    }
}
