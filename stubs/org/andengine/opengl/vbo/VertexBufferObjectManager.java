// Stand-in for AndEngine (GLES2-AnchorCenter): would hold vertex buffers; empty. Nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
