/* Stand-in for AndEngine's Vector2Pool: reuses Vector2 objects. */

package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public class Vector2Pool {
	private static final ArrayDeque<Vector2> sPool = new ArrayDeque<Vector2>();

	public static Vector2 obtain(final float pX, final float pY) {
		final Vector2 vector = sPool.isEmpty() ? new Vector2() : sPool.pop();
		return vector.set(pX, pY);
	}

	public static void recycle(final Vector2 pVector) {
		sPool.push(pVector);
	}
}
