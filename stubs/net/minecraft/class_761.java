// Stand-in for Minecraft's WorldRenderer: a box is drawn as its 12 edges, 24 line vertices.
package net.minecraft;

public class class_761 {
    /**
     * The matrices are ignored here; Minecraft transforms each vertex by their top matrix.
     */
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        double[][] corners = new double[8][];
        for (int i = 0; i < 8; i++) {
            corners[i] = new double[] {(i & 1) == 0 ? box.minX : box.maxX, (i & 2) == 0 ? box.minY : box.maxY, (i & 4) == 0 ? box.minZ : box.maxZ};
        }
        for (int i = 0; i < 8; i++) {
            for (int axis = 1; axis < 8; axis <<= 1) {
                if ((i & axis) == 0) {
                    for (double[] corner : new double[][] {corners[i], corners[i | axis]}) {
                        vertexConsumer.vertex(corner[0], corner[1], corner[2], red, green, blue, alpha);
                    }
                }
            }
        }
    }
}
