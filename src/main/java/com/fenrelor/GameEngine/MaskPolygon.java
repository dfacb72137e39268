package com.fenrelor.GameEngine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.fenrelor.GameWorld.GameRenderer;
import com.fenrelor.Utils.Method;
import com.fenrelor.Utils.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a polygonal mask part, which consists of vertices in a polygon.
 * TODO: Add acceleration structures 
 * 
 */
public class MaskPolygon extends MaskPart {
	/**
	 * The child surfaces of this mask. Without acceleration structures, this is simply how the shape is represented.
	 */
	private List<MaskSurface> surfaces = null;
	
	/**
	 * The polygon representing this mask.
	 */
	private Polygon polygon = null;
	
	/**
	 * This is the class of MaskSurface which will be used as this mask's surfaces. This reference is needed for defining new MaskSurface objects in the java code using reflection.
	 */
	private Class surfaceClass = MaskSurface.class;
	
	/**
	 * Creates an empty MaskPolygon with no vertices and no surfaces.
	 * @param masterEntity
	 * 					The Entity to which this MaskPart is a child
	 * @param surfaceClass
	 * 					The class of the surfaces used for this MaskPolygon
	 */
	public MaskPolygon(Entity masterEntity, Class surfaceClass) {
		// The surfaces list stays empty and is only filled by the vertex constructors, so this
		// shape has no edges until vertices are given some other way.
		super(masterEntity);
		this.surfaceClass = surfaceClass;
		polygon = new Polygon();
		surfaces = new ArrayList<MaskSurface>();
	}

	/**
	 * Creates a new MaskPolygon based on a flat array of floats. Assumes sequential pairs as points.
	 * @param vertices
	 * 					The flat float array of the vertices of the polygon
	 * @param masterEntity
	 * 					The master Entity to which this MaskPart is a child
	 * @param surfaceClass
	 * 					The surface class which will be used to create this MaskPolygon
	 */
	public MaskPolygon(float[] vertices, Entity masterEntity, Class surfaceClass) {
		super(masterEntity);
		this.surfaceClass = surfaceClass;
		polygon = new Polygon(vertices);
		surfaces = new ArrayList<MaskSurface>();
		
		//Add each surface
		vertices = polygon.getVertices();
		// Each vertex starts one surface to the next vertex, so n points give n surfaces. For
		// example, 6 floats (3 points) give (v0,v1), (v1,v2) and (v2,v0).
		for (int i = 0; i < vertices.length; i+=2) {
			//If the last point, add a surface from that vertex back to the first
			if (i == vertices.length - 2) {
				// The last vertex closes the outline back to the first point.
				try {
					// The surface class must declare a public (float, float, float, float, Entity)
					// constructor and be a MaskSurface subclass.
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
				catch (Exception e) {
					// Any failure in the reflective call falls back to a plain MaskSurface with
					// the same points. This includes a missing constructor, a null class or a
					// failed cast.
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
			}
			else {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}			
			}
		}
	}
	
	/**
	 * Creates a new MaskPolygon given a flat float array (assuming each pair of floats is a point), but passes a list as well indicating the surface type for each surface.
	 * Surfaces without an entry in the list keep their default type.
	 * @param vertices
	 * 					The flat float array of this MaskPolygon
	 * @param masterEntity
	 * 					The master Entity to which this part is attached
	 * @param surfaceTypes
	 * 					The list of surface types, one per surface in vertex order
	 * @param surfaceClass
	 * 					The surface class which will be used for this MaskPolygon
	 */
	public MaskPolygon(float[] vertices, Entity masterEntity, List<Integer> surfaceTypes, Class surfaceClass) {
		super(masterEntity);
		this.surfaceClass = surfaceClass;
		polygon = new Polygon(vertices);
		surfaces = new ArrayList<MaskSurface>();
		
		//Add each surface
		vertices = polygon.getVertices();
		// Surfaces are built in vertex order, so surface k starts at vertex k. Entry k of
		// surfaceTypes is matched to surface k.
		for (int i = 0; i < vertices.length; i+=2) {
			//If the last point, add a surface from that vertex back to the first
			if (i == vertices.length - 2) {
				// If surfaceTypes is shorter than the surface count, the later surfaces keep their
				// default type. For example, 4 vertices with a list of 2 types only set surfaces 0
				// and 1.
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
			}
			else {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}			
			}
			
			//Assign attributes if they're set
			//At this point, i/2 essentially represents the associated surface of the surfaceTypes list
			if(i/2 < surfaceTypes.size()) {
				//set the surface type
				surfaces.get(surfaces.size()-1).setSurfaceType(surfaceTypes.get(i/2));
			}
		}
	}
	/**
	 * Creates a new MaskPolygon given a flat float array (assuming each pair of floats is a point), but passes a list of lists as well indicating custom attributes for each surface. This allows the polygon to receive custom attributes if their associated method was set
	 * in the java code. These attributes MUST have the same type as the setter method, which must also be void and have a single parameter. This is critical, and the validity is not checked until the call to invoke() is made, so if this is set up incorrectly, the
	 * corresponding surface will simply not receive that attribute.
	 * @param vertices
	 * 					The flat float array of this MaskPolygon
	 * @param masterEntity
	 * 					The master Entity to which this part is attached
	 * @param surfaceClass
	 * 					The surface class which will be used for this MaskPolygon
	 * @param extraAttributes
	 * 					The List of List of values for the attributes of the surfaces. Each List represents the custom attributes for a specific surface.
	 */
	public MaskPolygon(float[] vertices, Entity masterEntity, Class surfaceClass, List<List<Object> > extraAttributes) {
		super(masterEntity);
		this.surfaceClass = surfaceClass;
		polygon = new Polygon(vertices);
		surfaces = new ArrayList<MaskSurface>();
		
		//Add each surface
		vertices = polygon.getVertices();
		for (int i = 0; i < vertices.length; i+=2) {
			//If the last point, add a surface from that vertex back to the first
			if (i == vertices.length - 2) {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
			}
			else {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}			
			}
			
			//Assign attributes if they're set
			//At this point, i/2 essentially represents the associated surface of the extraAttributes list
			if(i/2 < extraAttributes.size()) {
				// Attribute j of a surface is passed to the j-th level editor method pair's key.
				// The order of extraAttributes entries must match the order of those methods.
				for (int j = 0; j < surfaces.get(surfaces.size()-1).getLevelEditorMethods().size(); j++) {
					try {
						// getLevelEditorMethods returns a new list on each call.
						surfaces.get(surfaces.size()-1).getLevelEditorMethods().get(j).getKey().getBaseMethod().invoke(surfaces.get(surfaces.size()-1), extraAttributes.get(i/2).get(j));
					}
					catch (Exception e) {
						// A wrong value type or a missing value skips only that one attribute. A
						// missing value means the inner list is shorter than the methods list. The
						// remaining attributes are still tried.
						continue;
					}
				}
			}
		}
	}
	
	/**
	 * Creates a new MaskPolygon given a flat float array (assuming each pair of floats is a point), but also gives a base surface type to all surfaces in this MaskPolygon
	 * @param vertices
	 * 					The flat float array of this part's vertices
	 * @param masterEntity
	 * 					The master Entity to which this MaskPart is attached
	 * @param surfaceType
	 * 					The type that should be given to all surfaces of this mask
	 * @param surfaceClass
	 * 					The class of surface that will be used for this MaskPolygon
	 */
	public MaskPolygon(float[] vertices, Entity masterEntity, int surfaceType, Class surfaceClass) {
		super(masterEntity);
		this.surfaceClass = surfaceClass;
		
		polygon = new Polygon(vertices);
		surfaces = new ArrayList<MaskSurface>();
		
		//Add each surface
		vertices = polygon.getVertices();
		// Every surface gets the same surfaceType once it has been created.
		for (int i = 0; i < vertices.length; i+=2) {
			//If the last point, add a surface from that vertex back to the first
			if (i == vertices.length - 2) {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[0], vertices[1], masterEntity));
				}			}
			else {
				try {
					surfaces.add((MaskSurface)surfaceClass.getConstructor(float.class, float.class, float.class, float.class, Entity.class).newInstance(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}
				catch (Exception e) {
					surfaces.add(new MaskSurface(vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], masterEntity));
				}			}
			
			//Set the surface type
			surfaces.get(surfaces.size()-1).setSurfaceType(surfaceType);
		}
	}
	
	/**
	 * Reused polygon holding the transformed vertices during collision checks.
	 */
	Polygon tempPolygon = new Polygon();
	/**
	 * Checks whether this mask collides with another MaskPart. Circles are tested by their center, surfaces by their end points.
	 * @return
	 * 		Returns whether the MaskParts collided
	 */
	@Override
	public boolean collides(MaskPart otherPart, float xOffset, float yOffset) {
		// This field is reused on each call to avoid allocating a polygon. It takes the scaled and
		// rotated vertices, but not the master Entity's position.
		tempPolygon.setVertices(polygon.getTransformedVertices());
		if (otherPart instanceof MaskCircle) {
			// Only the circle's center is tested. A circle that overlaps an edge while its center
			// lies outside does not collide.
			return tempPolygon.contains(((MaskCircle)otherPart).getCircle().x+xOffset, ((MaskCircle)otherPart).getCircle().y+yOffset);
		}
		else if (otherPart instanceof MaskPolygon) {
			// The polygons collide when a vertex of either lies inside the other.
			Polygon otherPolygon = ((MaskPolygon)otherPart).getPolygon();
			float[] otherVertices = otherPolygon.getTransformedVertices();
			for (int i = 0; i < otherVertices.length; i+=2) {
				if (tempPolygon.contains(otherVertices[i]+xOffset, otherVertices[i+1]+yOffset))
					return true;
			}
			float[] vertices = tempPolygon.getVertices();
			for (int i = 0; i < vertices.length; i+=2) {
				if (otherPolygon.contains(vertices[i]-xOffset, vertices[i+1]-yOffset))
					return true;
			}
			return false;
		}
		else if (otherPart instanceof MaskSurface) {
			// The other surface collides when at least one of its end points lies inside. The
			// offset shifts the other part, not this polygon.
			if (tempPolygon.contains(((MaskSurface)otherPart).getPoint1().x+xOffset, ((MaskSurface)otherPart).getPoint1().y+yOffset) || tempPolygon.contains(((MaskSurface)otherPart).getPoint2().x+xOffset, ((MaskSurface)otherPart).getPoint2().y+yOffset)) {
				return true;
			}
			else {
				return false;
			}
		}
		// Any part type not handled above never collides.
		return false;
	}

	/**
	 * Draw the polygon mask
	 * @param renderer
	 * 					The GameRenderer using the ShapeRenderer
	 */
	@Override
	public void draw(GameRenderer renderer, Color color) {
		renderer.getShapeRenderer().setColor(color);
		
		// A fresh polygon is used here, so drawing does not disturb the shared tempPolygon used by
		// collides.
		Polygon drawnPolygon = new Polygon(polygon.getTransformedVertices());
		
		// The mask vertices are relative to the master Entity, so they are shifted to its position
		// for drawing.
		drawnPolygon.setPosition(getMaster().getPos(false).x, getMaster().getPos(false).y);
		
		renderer.getShapeRenderer().polygon(drawnPolygon.getTransformedVertices());
	}

	/**
	 * Returns a copy of this MaskPolygon's surfaces as a List.
	 * @return
	 * 			The Polygon's surfaces
	 */
	public List<MaskSurface> getParts() { return new ArrayList<MaskSurface>(surfaces); }
	
	/**
	 * Returns the polygon representing this MaskPolygon.
	 * @return
	 * 			The MaskPolygon's polygon
	 */
	public Polygon getPolygon() { return polygon; }
	
	/**
	 * Applies the transformations for this MaskPolygon object to this object
	 * @return
	 * 					This object
	 */
	@Override
	public MaskPart setTransformations() {
		// The origin must be set before scale and rotation so that both are applied about the
		// pivot. Rotation is in degrees.
		polygon.setOrigin(pivot.x, pivot.y);
		polygon.setScale(scale, scale);
		polygon.setRotation(rotation);
		return this;
	}

	/**
	 * Checks if the point is within this object's polygon. If it is, this collides.
	 * @param point
	 * 					The point to check whether collision has occurred
	 * @return
	 * 					Whether this object has contain the point
	 */
	@Override
	public boolean collidesWithPoint(Vector2 point) {
		//Convert to local space
		Vector2 tempVector = point.cpy().sub(getMaster().getPos(false));
		// The polygon's own vertices are tested in the master Entity's local space.
		return polygon.contains(tempVector.x, tempVector.y);
	}

	/**
	 * Checks if the circle's centre is within this object's polygon, or if the circle touches one of its surfaces.
	 */
	@Override
	public boolean collidesWithCircle(Vector2 point, float radius) {
		if (collidesWithPoint(point))
			return true;
		for (MaskSurface surface : surfaces) {
			if (surface.collidesWithCircle(point, radius))
				return true;
		}
		return false;
	}

	@Override
	public MaskPart offset(float x, float y) {
		// The base vertices are shifted in place.
		float[] vertices = polygon.getVertices();
		for (int i = 0; i < vertices.length; i+=2) {
			vertices[i] += x;
			vertices[i+1] += y;
		}
		// The origin, scale and rotation stay, and the surfaces move with the vertices.
		polygon.dirty();
		for (MaskSurface surface : surfaces)
			surface.offset(x, y);
		return this;
	}
}
