package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: there is no OpenGL here, so no buffer memory is held. */
public class VertexBufferObjectManager {
	public int getHeapMemoryByteSize() { return 0; }
	public int getGPUHeapMemoryByteSize() { return 0; }
	public int getNativeHeapMemoryByteSize() { return 0; }
}
