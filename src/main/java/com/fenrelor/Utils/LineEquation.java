package com.fenrelor.Utils;

import com.badlogic.gdx.math.Vector2;

/**
 * A line stored as y = mx + b. Vertical lines also keep their x position in verticalX.
 */
public class LineEquation {
	
	//The slope-intercept form of a line, y = mx + b, is saved
	//with the next three member variables as follows;
	//
	//m (slope)
	//b (offset)
	//point on line (x-coordinate)
	protected float m = 0;
	protected float b = 0;
	protected float verticalX = 0;
	
	//Record if the line is vertical or not
	protected boolean vertical = false;
	
	//constructor that creates the slope-intercept form of a line if the user passes in two
	//points that are on the line.  It finds the equation y = mx + b and sets the m and b
	//variables of the class.  If the line is vertical (parallel to 
	//the y-axis), it sets m to be the largest float
	public LineEquation(Vector2 p1, Vector2 p2){
		
		//First find out what the slope, m is
		if(p2.x == p1.x){
			// For a vertical line b stays 0; verticalX carries the position instead.
			m = Float.MAX_VALUE;
		}else{
			//Only calculate m when the two points don't have the same x-value (otherwise
			//they're going up the y-axis and the slope is infinite)
			m = (p2.y - p1.y)/(p2.x - p1.x);
			
			//Now find b at a place where x = 0 (the y-intercept).  This is pretty simple.
			//Set y = m*x + b, and then shifting variables
			//to the left side gives b = y - m*x 
			b = p1.y - m*p1.x;
		
		}
		
		//Determine if the line is vertical (or so steep it is treated as vertical)
		if(p1.x == p2.x || m > 1000000 || m < -1000000){
			// Steep lines count as vertical. For example, (0,0) and (0.000001,2) give slope
			// 2,000,000.
			vertical = true;
		}else{
			vertical = false;
		}
		
		//Now set the x-position of the line
		verticalX = p1.x;
		
		
	}
	
	//Create constructor to set the line equation when a point and angle is given.  When we're
	//given a point/angle combo, we use this equation:
	//
	//tan(theta) = (y-y1)/(x-x1) where theta is the direction and (x,y) is the other point
	//and (x1,y1) is the known point on the line
	//
	//Rearranging this gives y  = (tan(theta))x + y1 - (tan(theta))x1
	//
	//Therefore the constructors takes in the point and uses this equation to find
	//the value of m and b.
	//
	//Also notice that tan(pi/2) and tan(-pi/2) (and any angle in the form of
	//pi/2 + n*pi, which is equivalent in terms of the angles it represents) will 
	//go to positive or negative infinity, which is weird in terms of a line.
	//Therefore, if the angle is exactly pi/2 or 3pi/2 we treat the line
	//as vertical.
	public LineEquation(Vector2 p1, float theta){
		
		//Make sure the number is on the unit circle
		theta = FenrelorMath.fixAngle(theta);
		
		//Calculate m and b, then check if theta is pi/2 or 3pi/2
		m = (float) Math.tan(theta);
		// b is computed even for vertical angles, because tan of the float pi/2 is large but
		// finite.
		b = p1.y - m*p1.x;
		
		// Exact float comparison. An angle only near these values gives a huge finite slope and is
		// not marked vertical.
		if(theta == (float) Math.PI/2 || theta == ((float) Math.PI/2) + (float) Math.PI){
			vertical = true;
		}else{
			vertical = false;
		}
		
		//Now set the x-position of the line
		verticalX = p1.x;
		
	}
	
	//Method that returns the current line's direction in radians
	public float getDirection(){
		//This is pretty simple.  Since m is equal to tan(direction),
		//we can use atan to solve for the direction
		float direction = (float) Math.atan(m);
		
		//If the line is vertical, set the direction to be pi/2 or 3pi/2, depending on the 
		//direction the line is heading (up or down)
		if(vertical){
			//Adjust the angle to be positive
			if(direction < 0)
				direction += 2*Math.PI;
			
			//If direction is greater than pi, the line is heading up, therefore
			//translate it to 3pi/2 (heading north), otherwise, it's heading
			//down and therefore I translate it to pi/2 (heading south)
			if(direction < Math.PI)
				direction = (float) Math.PI/2;
			else
				direction = 3*(float) Math.PI/2;
		}
		
		// For non-vertical lines, atan returns a value in (-pi/2, pi/2), so the result can be
		// negative. For example, m = -1 gives -pi/4.
		return direction;
	}
	
	//This method receives another line equation and then finds and returns a vector
	//which describes the intersection point between the two lines.  If the two 
	//lines are parallel, this method returns null
	public Vector2 intersectionPointWith(LineEquation line2){
		
		//Record the x and y values of the point
		float x;
		float y;
		
		//It's easy to solve the intersection point if one or no
		//lines are vertical.  Just see if either are vertical
		if(!vertical && !line2.vertical){
			//If the slopes aren't the same, then solve the equations
			//and express them in the form x = ...()
			if(line2.getSlope() != m){
				// Setting mx + b equal to m2x + b2 gives x = (b2 - b)/(m - m2). For example, y = x
				// and y = -x + 2 meet at (1,1).
				x = (line2.getOffset() - b)/(m - line2.getSlope());
				y = m*x + b;
				return new Vector2(x,y);
			}
			
			//If the slopes were the same, they're parallel, therefore there's
			//no intersection point
			return null;
			
		}
		//The equations are easy to solve if one of the two lines are vertical
		else{
			//Two vertical lines are parallel
			if(vertical && line2.vertical)
				return null;
			if(vertical){
				return new Vector2(verticalX,line2.m*verticalX + line2.b);
			}
			return new Vector2(line2.verticalX, m*line2.verticalX + b);
		}
		
	}
	
	//getSlope() returns the slope of the line
	public float getSlope(){
		return m;
	}
	
	//This method returns the offset of the line.  That's b for y = mx + b
	public float getOffset(){
		return b;
	}
	
	/**
	 * Compares against the line's y at p.x. A point exactly on the line is neither above nor
	 * below. With the y-down camera, "above" means a larger y.
	 */
	public boolean pointAbove(Vector2 p){
		if(p.y > m*p.x + b) return true;
		return false;
	}
	
	public boolean pointBelow(Vector2 p){
		if(p.y < m*p.x + b) return true;
		return false;
	}
	
	
	
}
