/* Stand-in for AndEngine's VertexBufferObjectManager: there is no OpenGL here, so no buffer memory is held. */

package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
	/**
	 * Always 0 here; AndEngine reports the buffers' actual sizes.
	 */
	public int getHeapMemoryByteSize() { return 0; }
	public int getGPUHeapMemoryByteSize() { return 0; }
	public int getNativeHeapMemoryByteSize() { return 0; }
}
