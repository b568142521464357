/*
 * Loads named physics body outlines from an XML asset and builds Box2D bodies from them for
 * sprites. open must run first: it fills a map from each body element's name attribute to that
 * element. createBody later looks the name up there, places the body at the sprite's centre and
 * turns each polygon into a fixture. Pixel points are shifted to be relative to that centre and
 * divided by the pixel-to-meter ratio.
 */
package com.solrivia.ratrocket.util;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Physics shapes by name, read from data/objects.xml: each body holds fixtures (density, friction,
 * restitution) made of convex polygons whose points are pixels on the sprite, origin top left.
 */
public class ShapeLibrary {
	/**
	 * Filled by open; a later body with a name already present replaces the earlier one.
	 */
	private HashMap<String, Element> bodies = new HashMap<String, Element>();

	public void open(Context context, String path) {
		try {
			InputStream is = context.getAssets().open(path);
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is, null);
			is.close();
			NodeList nodelist = doc.getElementsByTagName("body");
			for (int i = 0; i < nodelist.getLength(); i++) {
				Element body = (Element) nodelist.item(i);
				bodies.put(body.getAttribute("name"), body);
			}
		} catch (Exception e) {
			// A read or parse failure is only logged, so names that were not yet added stay absent
			// from the map.
			Log.e("error at class ShapeLibrary", e.toString());
		}
	}

	/**
	 * Makes the named body, static until the game changes its type, at the sprite's centre and
	 * turned by rotation degrees.
	 */
	public Body createBody(String name, IEntity sprite, float rotation, PhysicsWorld world) {
		final float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set((sprite.getX() + sprite.getWidth() / 2) / ratio, (sprite.getY() + sprite.getHeight() / 2) / ratio);
		bodyDef.angle = MathUtils.degToRad(rotation);
		Body body = world.createBody(bodyDef);
		// The name must have been loaded by open; an unknown name gives null here and a
		// NullPointerException.
		NodeList fixtures = bodies.get(name).getElementsByTagName("fixture");
		for (int i = 0; i < fixtures.getLength(); i++) {
			Element fixture = (Element) fixtures.item(i);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.density = Float.parseFloat(fixture.getAttribute("density"));
			fixtureDef.friction = Float.parseFloat(fixture.getAttribute("friction"));
			fixtureDef.restitution = Float.parseFloat(fixture.getAttribute("restitution"));
			NodeList polygons = fixture.getElementsByTagName("polygon");
			for (int j = 0; j < polygons.getLength(); j++) {
				// A polygon's text is whitespace-separated x,y pairs in sprite pixels. With a
				// 64x64 sprite and a ratio of 32, the point 0,0 becomes (-32, -32) px from the
				// centre, i.e. (-1, -1) m.
				String[] points = polygons.item(j).getTextContent().trim().split("\\s+");
				Vector2[] vertices = new Vector2[points.length];
				for (int k = 0; k < points.length; k++) {
					String[] xy = points[k].split(",");
					vertices[k] = new Vector2((Float.parseFloat(xy[0]) - sprite.getWidth() / 2) / ratio,
							(Float.parseFloat(xy[1]) - sprite.getHeight() / 2) / ratio);
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				fixtureDef.shape = shape;
				// Each polygon becomes its own fixture sharing this fixture element's density,
				// friction and restitution; the body keeps its own copy of the shape, so the
				// shape's native memory is freed right after.
				body.createFixture(fixtureDef);
				shape.dispose();
			}
		}
		return body;
	}
}
