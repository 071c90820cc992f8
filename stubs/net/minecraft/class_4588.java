// Stand-in for Minecraft's VertexConsumer: it records each vertex as x, y, z, red, green, blue, alpha.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<double[]> vertices = new ArrayList<>();

    public void vertex(double x, double y, double z, float red, float green, float blue, float alpha) {
        vertices.add(new double[] {x, y, z, red, green, blue, alpha});
    }
}
