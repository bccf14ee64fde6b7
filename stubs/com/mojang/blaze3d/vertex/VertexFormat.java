/* Stand-in for Blaze3D's VertexFormat: the size of one vertex, its draw mode and index type. */
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    private final int vertexSize;

    public VertexFormat(int vertexSize) {
        this.vertexSize = vertexSize;
    }

    public int getVertexSize() {
        return vertexSize;
    }

    /** Draw mode; field_27382 is QUADS: four vertices, six indices. */
    public enum class_5596 {
        field_27382(4, 6);

        public final int vertices;
        public final int indices;

        class_5596(int vertices, int indices) {
            this.vertices = vertices;
            this.indices = indices;
        }
    }

    /** Index type. */
    public enum class_5595 {
        SHORT
    }
}
